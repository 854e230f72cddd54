package app.bridge;

import android.webkit.JavascriptInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import Z0.a_2;
import Z0.b_2;
import Z0.c_2;
import Z0.e_2;
import logging.AppLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Methods here can be called from page JavaScript. Each takes URL-encoded JSON. Encoding and JSON
 * errors are printed and swallowed, so the page never sees a failure.
 */
public class ShopBridge {
    @JavascriptInterface
    public void addToCart(String json) {
        AppLog.log(AppLog.LogLevel.INFO, "addToCart : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "addToCart 1 : "+URLDecoder.decode(json,"UTF-8"));
            //분석 이벤트 정의
            final List<c_2.g_2> addToCartProduct = new ArrayList<>();
            c_2.g_2 product;

            // URLDecoder turns '+' into a space. A malformed %-escape throws
            // IllegalArgumentException, which this method does not catch.
            String jjson = URLDecoder.decode(json,"UTF-8");

            JSONArray jsonArray = new JSONArray(jjson);
            int array_length = jsonArray.length();

            for (int i = 0; i < array_length; i++) {
                // Each element must be a JSON object, or the cast throws ClassCastException and it
                // leaves this method.
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                String productId = jsonObject.getString("productId");
                String productName = jsonObject.getString("productName");
                int unitPrice = jsonObject.getInt("unitPrice");

                int quantity = 0;

                // quantity may arrive as a string or as a number; falls back to 0
                try {
                    quantity = Integer.parseInt(jsonObject.getString("quantity"));
                }
                catch (Exception e) {
                    try{
                        quantity = jsonObject.getInt("quantity");
                    }catch (Exception f) {
                        f.printStackTrace();
                    }
                }

                // A missing key on any item throws JSONException and skips the send below, so
                // nothing from the batch is reported.
                String currencyCode = jsonObject.getString("currencyCode");
                String option = jsonObject.getString("option");

                c_2.b_2 attrModel = new c_2.b_2().a("option",option);

                product = new c_2.g_2()
                        .m(productId)
                        .n(productName)
                        .l(unitPrice)
                        .o(quantity)
                        .k(c_2.i_2.c)
                        .i(attrModel);

                addToCartProduct.add(product);
            }

            // Sent once with every item. An empty array sends an empty list.
            a_2.a(addToCartProduct);
            json = URLDecoder.decode(json,"UTF-8");
            // Strips ASCII punctuation for the log line only, e.g. [{"productId":"A-1"}] becomes
            // productIdA1.
            json = json.replaceAll("\\p{Punct}", "");

            AppLog.log(AppLog.LogLevel.INFO, "addToCart 2 : "+json);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }catch (JSONException f){
            f.printStackTrace();
        }
    }


    @JavascriptInterface
    public void checkout(String json) {
        AppLog.log(AppLog.LogLevel.INFO, "checkout  : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "checkout  : "+URLDecoder.decode(json,"UTF-8"));

            json = URLDecoder.decode(json,"UTF-8");

            JSONArray jsonArray = new JSONArray(json);
            int array_length = jsonArray.length();
            for (int i = 0; i < array_length; i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                String productId = jsonObject.getString("productId");
                String productName = jsonObject.getString("productName");
                int unitPrice = jsonObject.getInt("unitPrice");
                int quantity = jsonObject.getInt("quantity");
                String currencyCode = jsonObject.getString("currencyCode");
                String option = jsonObject.getString("option");

                c_2.b_2 checkoutAttr = new c_2.b_2()
                        .a("productid", productId)
                        .a("productname", productName)
                        .a("unitprice", unitPrice)
                        .a("quantity", quantity)
                        .a("currencycode", currencyCode)
                        .a("option", option);
                // One event per item is sent. If item 3 fails to parse, items 1 and 2 have already
                // been sent.
                c_2.h("checkout", checkoutAttr);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }catch (JSONException f){
            f.printStackTrace();
        }
    }


    @JavascriptInterface
    public void completeregistration(String json) {
        AppLog.log(AppLog.LogLevel.INFO, "completeregistration  : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "checkout  : "+URLDecoder.decode(json,"UTF-8"));
            // The payload is passed on as a raw string and never parsed, so malformed JSON still
            // gets through.
            String mjson = URLDecoder.decode(json,"UTF-8");


            c_2.b_2 attrModel = new c_2.b_2().a("completeregistration",mjson);
            e_2 signUpModel = new e_2().a(attrModel);

            b_2.d(c_2.h_2.l , signUpModel);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void eventBanner(String json){
        AppLog.log(AppLog.LogLevel.INFO, "eventBanner : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "eventBanner : "+URLDecoder.decode(json,"UTF-8"));
            String mjson = URLDecoder.decode(json,"UTF-8");
            // Punctuation removal merges keys and values, e.g. {"id":"b-1"} becomes idb1.
            mjson = mjson.replaceAll("\\p{Punct}", "");

            AppLog.log(AppLog.LogLevel.INFO, "mjson : "+mjson);


            c_2.b_2 attrModel = new c_2.b_2()
                    .a("eventbanner",mjson);

            c_2.h("eventBanner",attrModel);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void productView(String json) {
        AppLog.log(AppLog.LogLevel.INFO, "productView : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "productView : "+URLDecoder.decode(json,"UTF-8"));
            String jjson = URLDecoder.decode(json,"UTF-8");

            JSONArray jsonArray = new JSONArray(jjson);
            // Only the first element is used. An empty array throws JSONException and nothing is
            // sent.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String productId = jsonObject.getString("productId");
            String productName = jsonObject.getString("productName");
            int unitPrice = jsonObject.getInt("unitPrice");
            int quantity = jsonObject.getInt("quantity");

            String currencyCode = jsonObject.getString("currencyCode");
            String category = jsonObject.getString("category");


            c_2.e_2 categories = new c_2.e_2()
                    .a(category);

            c_2.g_2 commerceProduct = new c_2.g_2()
                    .m(productId)
                    .n(productName)
                    .l(unitPrice)
                    .o(quantity)
                    .k(c_2.i_2.c)
                    .j(categories);

            a_2.c(commerceProduct);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }catch (JSONException f){
            f.printStackTrace();
        }
    }


    @JavascriptInterface
    public void purchase(String json) {
        AppLog.log(AppLog.LogLevel.INFO, "purchase : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "purchase : "+URLDecoder.decode(json,"UTF-8"));

            String jjson = URLDecoder.decode(json,"UTF-8");

            JSONArray jsonArray = new JSONArray(jjson);
            // The first element must hold orderId plus a "product" array. Any other elements are
            // ignored.
            JSONObject jsonObject = (JSONObject) jsonArray.get(0);

            String orderId = jsonObject.getString("orderId");

            JSONArray productJson = jsonObject.getJSONArray("product");
            int array_length = productJson.length();

            List<c_2.g_2> orderProduct = new ArrayList<>();

            for (int i = 0; i < array_length; i++) {
                JSONObject mjsonObject = (JSONObject) productJson.get(i);
                String productId = mjsonObject.getString("productId");
                String productName = mjsonObject.getString("productName");
                int unitPrice = mjsonObject.getInt("unitPrice");
                int quantity = mjsonObject.getInt("quantity");
                String currencyCode = mjsonObject.getString("currencyCode");
                String option = mjsonObject.getString("option");
                String category = mjsonObject.getString("category");

                c_2.e_2 commerceCategories = new c_2.e_2()
                        .a(category);
                c_2.b_2 productAttr = new c_2.b_2()
                        .a("option",option);

                c_2.g_2 commerceProduct = new c_2.g_2()
                        .m(productId)
                        .n(productName)
                        .l(unitPrice)
                        .o(quantity)
                        .k(c_2.i_2.c)
                        .j(commerceCategories)
                        .i(productAttr);
                orderProduct.add(commerceProduct);
            }

            b_2.b(orderId,orderProduct, 0.0, 0.0, c_2.f_2.e);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void search(String json) {
        AppLog.log(AppLog.LogLevel.INFO, "search : "+json);
        try {
            AppLog.log(AppLog.LogLevel.INFO, "search : "+URLDecoder.decode(json,"UTF-8"));
            String mjson = URLDecoder.decode(json,"UTF-8");
            // The keyword is sent without punctuation, e.g. t-shirt becomes tshirt.
            mjson = mjson.replaceAll("\\p{Punct}", "");

            AppLog.log(AppLog.LogLevel.INFO ,"search : "+mjson );

            c_2.b_2 attrModel = new c_2.b_2()
                    .a("keyword",mjson);


            c_2.h("keyword_click",attrModel);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
