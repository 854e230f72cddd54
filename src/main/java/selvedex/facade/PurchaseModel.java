/*
 * Holds optional purchase attributes as a JSONObject and converts them for
 * OrderEvents.trackPurchase, passing in the facade core's c() value.
 */
package selvedex.facade;

import io.selvedex.sdk.component.AbxLog;

import org.json.JSONObject;

/**
 * 사용자 구매 이벤트 셋팅값을 설정합니다. <br>
 */
public class PurchaseModel {

    protected JSONObject attributes;

    public PurchaseModel() {
        this.attributes = new JSONObject();
    }

    public JSONObject toJson() {
        JSONObject converted = new JSONObject();
        try {
            converted = this.attributes == null ? converted : this.attributes;

            converted = io.selvedex.sdk.utils.a_2.a(converted);
            // SelveDexFacade.core must be set by initialize first; otherwise the
            // NullPointerException is caught and the first conversion's result is returned.
            converted = io.selvedex.sdk.utils.a_2.a(converted, "Purchase", SelveDexFacade.core.c());

        } catch (Exception e) {
            AbxLog.e(e, false);
        }

        return converted;
    }

}
