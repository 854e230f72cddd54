package io.selvedex.sdk.utils;

import io.selvedex.sdk.component.AbxLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selvedex.facade.SelveDexFacade;

/**
 * Stand-in for the SelveDex SDK core's attribute and product helpers.
 */
public class a_2 {

    /** The attribute key: trimmed and lower-cased. */
    public static String a(String name) {
        return name == null ? null : name.trim().toLowerCase();
    }

    /** True when the key holds only a-z, 0-9 and '_'. */
    public static boolean b(String key) {
        return key.matches("[a-z0-9_]+");
    }

    /** A copy; null for null. */
    public static JSONObject a(JSONObject json) {
        return json == null ? null : CommonUtils.truncate(json, Integer.MAX_VALUE);
    }

    /** The same object; warns when it holds more than max attributes. */
    public static JSONObject a(JSONObject json, String eventType, int max) {
        if (json != null && json.length() > max) {
            AbxLog.w(eventType + ": more than " + max + " attributes", true);
        }
        return json;
    }

    /** One JSON object a product. */
    public static JSONArray a(List<SelveDexFacade.CommerceProduct> products) throws JSONException {
        JSONArray array = new JSONArray();
        for (SelveDexFacade.CommerceProduct product : products) {
            JSONArray categories = new JSONArray();
            if (product.getCategories() != null) {
                for (String category : product.getCategories().categories) {
                    categories.put(category);
                }
            }
            array.put(new JSONObject()
                    .put("product_id", product.getProductId())
                    .put("product_name", product.getName())
                    .put("brand", product.getBrand())
                    .put("price", product.getPrice())
                    .put("quantity", product.getQuantity())
                    .put("discount", product.getDiscount())
                    .put("currency", product.getCurrency() == null ? JSONObject.NULL : product.getCurrency().currencyCode)
                    .put("categories", categories)
                    .put("attributes", product.getAttributes()));
        }
        return array;
    }

    /** A copy of attrs with the products under one key. */
    public static JSONObject a(JSONArray products, JSONObject attrs) {
        JSONObject event = a(attrs);
        try {
            event.put("products", products);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return event;
    }
}
