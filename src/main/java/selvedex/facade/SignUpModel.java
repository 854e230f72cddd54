/*
 * Carries sign-up attributes taken from an AttrModel and converts them for
 * OrderEvents.trackSignUp.
 */
package selvedex.facade;

import io.selvedex.sdk.component.AbxLog;

import org.json.JSONObject;

/**
 * 사용자 회원 가입 이벤트 설정값입니다.
 */
public class SignUpModel {

    protected JSONObject attributes;

    public SignUpModel() {
        this.attributes = new JSONObject();
    }

    public SignUpModel withAttributes(SelveDexFacade.AttrModel attributes) {
        if (attributes == null) {
            return this;
        } else {
            // The AttrModel is converted immediately and replaces any attributes set earlier; a
            // null argument keeps the current ones.
            this.attributes = attributes.toJson("SignUp");
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject converted = new JSONObject();
        try {
            converted = this.attributes == null ? converted : this.attributes;

            converted = io.selvedex.sdk.utils.a_2.a(converted);
            // Requires SelveDexFacade.core from initialize; without it, the exception is caught
            // and the first conversion's result is returned.
            converted = io.selvedex.sdk.utils.a_2.a(converted, "SignUp", SelveDexFacade.core.c());
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
        return converted;
    }
}
