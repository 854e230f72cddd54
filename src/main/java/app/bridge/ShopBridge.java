/*
 * Receives shop activity from web page JavaScript through methods exposed with Android's
 * @JavascriptInterface, and forwards it as analytics events. Each method logs its URL-encoded
 * argument both raw and decoded, then decodes it with URLDecoder. It then either parses the text
 * as a JSON array of product objects or uses it as a single attribute value. Products become
 * CommerceProduct or AttrModel objects sent through CommerceEvents, OrderEvents or SelveDexFacade.
 * The class has no fields, so calls share no state and may come in any order; decoding and JSON
 * exceptions are printed and swallowed, so the page never sees an error.
 */
package app.bridge;

import android.webkit.JavascriptInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import logging.AppLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selvedex.facade.CommerceEvents;
import selvedex.facade.OrderEvents;
import selvedex.facade.SelveDexFacade;
import selvedex.facade.SignUpModel;

public class ShopBridge {
    /**
     * Builds one CommerceProduct per array element and sends them together in a single addToCart
     * call after the loop, so if any element lacks a key (say element 2 of 3 has no "option"), the
     * JSONException fires first and no product is reported at all.
     */
    @JavascriptInterface
    public void addToCart(String json) {
        AppLog.log(AppLog.LogLevel.INFO, "addToCart : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "addToCart 1 : "+URLDecoder.decode(json,"UTF-8"));
            //분석 이벤트 정의
            final List<SelveDexFacade.CommerceProduct> addToCartProduct = new ArrayList<>();
            SelveDexFacade.CommerceProduct product;

            // URLDecoder turns '+' into a space.
            String jjson = URLDecoder.decode(json,"UTF-8");

            JSONArray jsonArray = new JSONArray(jjson);
            int array_length = jsonArray.length();

            for (int i = 0; i < array_length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String productId = jsonObject.getString("productId");
                String productName = jsonObject.getString("productName");
                // getInt throws JSONException when unitPrice is absent or not numeric, which
                // aborts the whole call; a numeric string such as "1500" is accepted by org.json's
                // coercion.
                int unitPrice = jsonObject.getInt("unitPrice");

                int quantity = 0;

                // quantity may arrive as a string or as a number; falls back to 0
                try {
                    // A JSON number such as 3 comes back from getString as "3" and parses here;
                    // 2.5 comes back as "2.5", fails parseInt, and getInt below truncates it to 2.
                    quantity = Integer.parseInt(jsonObject.getString("quantity"));
                }
                catch (Exception e) {
                    try{
                        quantity = jsonObject.getInt("quantity");
                    }catch (Exception f) {
                        f.printStackTrace();
                    }
                }

                // currencyCode must be present because getString throws when it is absent, but
                // each product is given Currency.KRW below regardless of this value.
                String currencyCode = jsonObject.getString("currencyCode");
                String option = jsonObject.getString("option");

                SelveDexFacade.AttrModel attrModel = new SelveDexFacade.AttrModel().addAttribute("option",option);

                product = new SelveDexFacade.CommerceProduct()
                        .setProductId(productId)
                        .setName(productName)
                        .setPrice(unitPrice)
                        .setQuantity(quantity)
                        .setCurrency(SelveDexFacade.Currency.KRW)
                        .setAttributes(attrModel);

                addToCartProduct.add(product);
            }

            CommerceEvents.addToCart(addToCartProduct);
            // The second decode and the removal of ASCII punctuation only feed the log line below;
            // for example [{"productId":"A1"}] is logged as productIdA1.
            json = URLDecoder.decode(json,"UTF-8");
            json = json.replaceAll("\\p{Punct}", "");

            AppLog.log(AppLog.LogLevel.INFO, "addToCart 2 : "+json);

        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }catch (JSONException f){
            f.printStackTrace();
        }
    }


    /**
     * Unlike addToCart, sends one "checkout" custom event per element inside the loop, so with
     * three items where the third lacks "option", the first two events are already tracked when
     * the JSONException stops the loop. All six fields are copied under lowercase attribute keys,
     * and quantity has no string fallback here.
     */
    @JavascriptInterface
    public void checkout(String json) {
        AppLog.log(AppLog.LogLevel.INFO, "checkout  : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "checkout  : "+URLDecoder.decode(json,"UTF-8"));

            json = URLDecoder.decode(json,"UTF-8");

            JSONArray jsonArray = new JSONArray(json);
            int array_length = jsonArray.length();
            for (int i = 0; i < array_length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String productId = jsonObject.getString("productId");
                String productName = jsonObject.getString("productName");
                int unitPrice = jsonObject.getInt("unitPrice");
                int quantity = jsonObject.getInt("quantity");
                String currencyCode = jsonObject.getString("currencyCode");
                String option = jsonObject.getString("option");

                SelveDexFacade.AttrModel checkoutAttr = new SelveDexFacade.AttrModel()
                        .addAttribute("productid", productId)
                        .addAttribute("productname", productName)
                        .addAttribute("unitprice", unitPrice)
                        .addAttribute("quantity", quantity)
                        .addAttribute("currencycode", currencyCode)
                        .addAttribute("option", option);
                SelveDexFacade.trackCustomEvent("checkout", checkoutAttr);
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }catch (JSONException f){
            f.printStackTrace();
        }
    }


    /**
     * Does no JSON parsing: the whole decoded text, braces and quotes included, becomes the value
     * of the single completeregistration attribute of a sign-up tracked with channel ETC, so only
     * a malformed escape can stop the event.
     */
    @JavascriptInterface
    public void completeregistration(String json) {
        AppLog.log(AppLog.LogLevel.INFO, "completeregistration  : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "completeregistration  : "+URLDecoder.decode(json,"UTF-8"));
            String mjson = URLDecoder.decode(json,"UTF-8");


            SelveDexFacade.AttrModel attrModel = new SelveDexFacade.AttrModel().addAttribute("completeregistration",mjson);
            SignUpModel signUpModel = new SignUpModel().withAttributes(attrModel);

            OrderEvents.trackSignUp(SelveDexFacade.SignUpChannel.ETC , signUpModel);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the decoded text with all ASCII punctuation removed as the eventbanner attribute; for
     * example %7B%22id%22%3A7%7D decodes to {"id":7} and is tracked as id7.
     */
    @JavascriptInterface
    public void eventBanner(String json){
        AppLog.log(AppLog.LogLevel.INFO, "eventBanner : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "eventBanner : "+URLDecoder.decode(json,"UTF-8"));
            String mjson = URLDecoder.decode(json,"UTF-8");
            mjson = mjson.replaceAll("\\p{Punct}", "");

            AppLog.log(AppLog.LogLevel.INFO, "mjson : "+mjson);


            SelveDexFacade.AttrModel attrModel = new SelveDexFacade.AttrModel()
                    .addAttribute("eventbanner",mjson);

            SelveDexFacade.trackCustomEvent("eventBanner",attrModel);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports only the first array element; further elements are ignored, and an empty array makes
     * getJSONObject(0) throw, so no event is sent. The product carries one category and no option
     * attribute.
     */
    @JavascriptInterface
    public void productView(String json) {
        AppLog.log(AppLog.LogLevel.INFO, "productView : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "productView : "+URLDecoder.decode(json,"UTF-8"));
            String jjson = URLDecoder.decode(json,"UTF-8");

            JSONArray jsonArray = new JSONArray(jjson);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String productId = jsonObject.getString("productId");
            String productName = jsonObject.getString("productName");
            int unitPrice = jsonObject.getInt("unitPrice");
            int quantity = jsonObject.getInt("quantity");

            String currencyCode = jsonObject.getString("currencyCode");
            String category = jsonObject.getString("category");


            SelveDexFacade.CommerceCategories categories = new SelveDexFacade.CommerceCategories()
                    .addCategory(category);

            SelveDexFacade.CommerceProduct commerceProduct = new SelveDexFacade.CommerceProduct()
                    .setProductId(productId)
                    .setName(productName)
                    .setPrice(unitPrice)
                    .setQuantity(quantity)
                    .setCurrency(SelveDexFacade.Currency.KRW)
                    .setCategories(categories);

            CommerceEvents.productView(commerceProduct);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }catch (JSONException f){
            f.printStackTrace();
        }
    }


    /**
     * Expects an array whose first object holds orderId and a nested "product" array, as in
     * [{"orderId":"O1","product":[...]}], where each nested entry needs all seven fields. The
     * order is passed to OrderEvents.purchase with both amounts 0.0 and PaymentMethod ETC.
     */
    @JavascriptInterface
    public void purchase(String json) {
        AppLog.log(AppLog.LogLevel.INFO, "purchase : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "purchase : "+URLDecoder.decode(json,"UTF-8"));

            String jjson = URLDecoder.decode(json,"UTF-8");

            JSONArray jsonArray = new JSONArray(jjson);
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            String orderId = jsonObject.getString("orderId");

            JSONArray productJson = jsonObject.getJSONArray("product");
            int array_length = productJson.length();

            List<SelveDexFacade.CommerceProduct> orderProduct = new ArrayList<>();

            for (int i = 0; i < array_length; i++) {
                JSONObject mjsonObject = productJson.getJSONObject(i);
                String productId = mjsonObject.getString("productId");
                String productName = mjsonObject.getString("productName");
                int unitPrice = mjsonObject.getInt("unitPrice");
                int quantity = mjsonObject.getInt("quantity");
                String currencyCode = mjsonObject.getString("currencyCode");
                String option = mjsonObject.getString("option");
                String category = mjsonObject.getString("category");

                SelveDexFacade.CommerceCategories commerceCategories = new SelveDexFacade.CommerceCategories()
                        .addCategory(category);
                SelveDexFacade.AttrModel productAttr = new SelveDexFacade.AttrModel()
                        .addAttribute("option",option);

                SelveDexFacade.CommerceProduct commerceProduct = new SelveDexFacade.CommerceProduct()
                        .setProductId(productId)
                        .setName(productName)
                        .setPrice(unitPrice)
                        .setQuantity(quantity)
                        .setCurrency(SelveDexFacade.Currency.KRW)
                        .setCategories(commerceCategories)
                        .setAttributes(productAttr);
                orderProduct.add(commerceProduct);
            }

            OrderEvents.purchase(orderId,orderProduct, 0.0, 0.0, SelveDexFacade.PaymentMethod.ETC);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The keyword is the whole decoded text with punctuation stripped, not a JSON field:
     * %7B%22keyword%22%3A%22red+shoes%22%7D decodes to {"keyword":"red shoes"} and is tracked as
     * "keywordred shoes" under the keyword_click event.
     */
    @JavascriptInterface
    public void search(String json) {
        AppLog.log(AppLog.LogLevel.INFO, "search : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "search : "+URLDecoder.decode(json,"UTF-8"));
            String mjson = URLDecoder.decode(json,"UTF-8");
            mjson = mjson.replaceAll("\\p{Punct}", "");

            AppLog.log(AppLog.LogLevel.INFO ,"search : "+mjson );

            SelveDexFacade.AttrModel attrModel = new SelveDexFacade.AttrModel()
                    .addAttribute("keyword",mjson);


            SelveDexFacade.trackCustomEvent("keyword_click",attrModel);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
