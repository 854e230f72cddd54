/*
 * Records product views and add-to-cart actions and hands each one to
 * SelveDexFacade.sendCommerceEvent as a product list plus attribute JSON. The single-product and
 * no-attribute overloads wrap their arguments and delegate to the ...WithAttributes variants.
 * Those variants return early when SelveDexFacade.isDisabled() is true. They replace a null
 * AttrModel with an empty one and a null product list with an empty list, so nothing null reaches
 * the send step.
 */
package selvedex.facade;

import io.selvedex.sdk.component.AbxLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 상품 이벤트를 추적합니다. <br>
 */
public abstract class CommerceEvents {

    /**
     * productView 이벤트를 전송합니다.
     *
     * @param product productView 상품 정보
     */
    public static void productView(SelveDexFacade.CommerceProduct product) {

        // A single product is wrapped in a one-element list because the shared send path only
        // accepts lists.
        List<SelveDexFacade.CommerceProduct> products = new ArrayList<>();

        products.add(product);

        productViewWithAttributes(products, null);
    }

    /**
     * productView 이벤트를 전송합니다.
     *
     * @param products   productView 상품 리스트
     * @param attrModels 속성 정보
     */
    public static void productViewWithAttributes(List<SelveDexFacade.CommerceProduct> products, SelveDexFacade.AttrModel attrModels) {

        if (SelveDexFacade.isDisabled()) return;

        if (attrModels == null) {
            attrModels = new SelveDexFacade.AttrModel();
        }

        // The attributes are converted with "productView" as the event type; if the conversion
        // yields null, an empty object is used below.
        JSONObject attrs = io.selvedex.sdk.utils.a_2.a(attrModels.toJson("productView"));

        if (attrs == null) {
            attrs = new JSONObject();
        }

        // A null list is logged and replaced rather than rejected, so the event is still sent,
        // with no products.
        if (products == null) {
            AbxLog.i("productView: product list is null >> Auto change null to empty CommerceProductModel list", true);
            products = new ArrayList<>();
        }

        SelveDexFacade.sendCommerceEvent(products, SelveDexFacade.PRODUCT_VIEW, attrs);

    }

    /**
     * addToCart 이벤트를 전송합니다.
     *
     * @param products addToCart 상품 리스트
     */
    public static void addToCart(List<SelveDexFacade.CommerceProduct> products) {
        addToCartWithAttributes(products, null);
    }

    /**
     * addToCart 이벤트를 전송합니다.
     *
     * @param products   addToCart 상품 리스트
     * @param attrModels 속성 정보
     */
    public static void addToCartWithAttributes(List<SelveDexFacade.CommerceProduct> products, SelveDexFacade.AttrModel attrModels) {

        if (SelveDexFacade.isDisabled()) return;

        if (attrModels == null) {
            attrModels = new SelveDexFacade.AttrModel();
        }

        // Same conversion as productView, but with "addToCart" as the event type.
        JSONObject attrs = io.selvedex.sdk.utils.a_2.a(attrModels.toJson("addToCart"));

        if (attrs == null) {
            attrs = new JSONObject();
        }

        if (products == null) {
            AbxLog.i("addToCart: product list is null >> Auto change null to empty CommerceProductModel list", true);
            products = new ArrayList<>();
        }

        SelveDexFacade.sendCommerceEvent(products, SelveDexFacade.ADD_TO_CART, attrs);

    }

}
