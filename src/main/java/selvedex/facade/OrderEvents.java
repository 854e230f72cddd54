/*
 * Tracks purchases and sign-ups. Both purchase overloads funnel into trackPurchase, which builds
 * one attribute object from the PurchaseModel, adds the abx:-prefixed order fields and passes
 * everything to SelveDexFacade.sendCommerceEvent. trackSignUp follows the same pattern with a
 * SignUpModel and the abx:sign_channel key, but sends a plain event through
 * SelveDexFacade.sendAbxEvent. Every entry point returns early while the SDK reports itself
 * disabled, and replaces null inputs with empty defaults instead of failing.
 */
package selvedex.facade;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 주문과 관련된 정보를 사용할 수 있는 메소드 모음입니다.
 */
public abstract class OrderEvents {

    /**
     * 사용자가 장바구니에 담은 상품을 구매했을 때 호출합니다.
     *
     * @param orderId             주문 id
     * @param purchaseList        상품 구매 리스트
     * @param discountAmount      할인 금액
     * @param deliveryCharge      배송 금액
     * @param paymentMethod       결제 수단
     */
    public static void purchase(String orderId, List<SelveDexFacade.CommerceProduct> purchaseList, double discountAmount,
                                double deliveryCharge, SelveDexFacade.PaymentMethod paymentMethod) {

        purchaseWithAttributes(orderId, purchaseList, discountAmount, deliveryCharge, paymentMethod, null);

    }

    /**
     * 사용자가 장바구니에 담은 상품을 구매했을 때 호출합니다.
     *
     * @param orderId             주문 id
     * @param purchaseList        상품 구매 리스트
     * @param discountAmount      할인 금액
     * @param deliveryCharge      배송 금액
     * @param paymentMethod       결제 수단
     * @param attrModels          속성
     */
    public static void purchaseWithAttributes(String orderId, List<SelveDexFacade.CommerceProduct> purchaseList,
                                              double discountAmount, double deliveryCharge,
                                              SelveDexFacade.PaymentMethod paymentMethod, PurchaseModel attrModels) {

        // Order sales are fixed at 0 here, so only direct callers of trackPurchase can report a
        // nonzero order_sales value.
        trackPurchase(orderId, purchaseList, 0, discountAmount, deliveryCharge, paymentMethod, attrModels);

    }

    /**
     * 사용자가 장바구니에 담은 상품을 구매했을 때 호출합니다.
     *
     * @param orderId             주문 id
     * @param products            상품 구매 리스트
     * @param orderSales          주문 매출
     * @param discount            할인 금액
     * @param deliveryCharge      배송 금액
     * @param paymentMethod       결제 수단
     * @param purchaseModel       구매 정보
     */
    public static void trackPurchase(String orderId, List<SelveDexFacade.CommerceProduct> products, double orderSales, double discount,
                                     double deliveryCharge, SelveDexFacade.PaymentMethod paymentMethod, PurchaseModel purchaseModel) {
        if (SelveDexFacade.isDisabled()) return;

        if (products == null) {
            AbxLog.i("purchase: purchaseList is null >> Auto change null to empty list", true);
            products = new ArrayList<>();
        }

        if (purchaseModel == null) {
            purchaseModel = new PurchaseModel();
        }

        // The model's own attributes are converted first, so any of its keys that collide with the
        // abx: order fields below are overwritten by JSONObject.put.
        JSONObject customAttr = io.selvedex.sdk.utils.a_2.a(purchaseModel.toJson());

        if (customAttr == null) {
            customAttr = new JSONObject();
        }

        try {
            // All order keys are written in one try block; a JSONException skips the remaining
            // puts, but the event is still sent after the catch with whatever was already added.
            customAttr.put("abx:order_id", CommonUtils.replaceWithJSONNull(orderId));
            customAttr.put("abx:discount", discount);
            customAttr.put("abx:delivery_charge", deliveryCharge);

            // A null payment method becomes one holding a null value, so the toString call below
            // returns null instead of throwing.
            if (paymentMethod == null) {
                paymentMethod = new SelveDexFacade.PaymentMethod(null);
                AbxLog.i("purchase: paymentMethod is null >> Auto change null to empty CommercePaymentMethod", true);
            }

            customAttr.put("abx:payment_method", CommonUtils.replaceWithJSONNull(paymentMethod.toString()));
            customAttr.put("abx:order_sales", orderSales);
        } catch (JSONException e) {
            AbxLog.e(e, true);
        }

        SelveDexFacade.sendCommerceEvent(products, SelveDexFacade.PURCHASE, customAttr);
    }

    /**
     * 사용자의 회원가입을 추적합니다.
     *
     * @param signUpChannel 회원가입 채널
     * @param signUpModel   회원가입 정보
     */
    public static void trackSignUp(SelveDexFacade.SignUpChannel signUpChannel, SignUpModel signUpModel) {
        if (SelveDexFacade.isDisabled()) return;

        if (signUpChannel == null) {
            AbxLog.i("signup: signUpChannel is null >> Auto change null to empty CommonSignUpChannel", true);
            signUpChannel = new SelveDexFacade.SignUpChannel(null);
        }

        if (signUpModel == null) {
            signUpModel = new SignUpModel();
        }

        JSONObject signUpAttrs = io.selvedex.sdk.utils.a_2.a(signUpModel.toJson());

        if (signUpAttrs == null) {
            signUpAttrs = new JSONObject();
        }

        try {
            // The channel is stored by its toString value; a null channel was replaced above by
            // one whose value is null.
            signUpAttrs.put("abx:sign_channel", CommonUtils.replaceWithJSONNull(signUpChannel.toString()));

            // The send is inside the try block, so a JSONException thrown above means no sign-up
            // event is sent at all, unlike trackPurchase, which sends regardless.
            SelveDexFacade.sendAbxEvent(SelveDexFacade.SIGN_UP, CommonUtils.parseValueWithDataType(signUpAttrs, CommonUtils.FixType.PREFIX));

        } catch (JSONException e) {
            AbxLog.e(e, true);
        }
    }
}
