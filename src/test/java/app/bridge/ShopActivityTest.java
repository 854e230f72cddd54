/*
 * Robolectric tests that drive the shop screen the way its page would. Each test starts
 * ShopActivity, takes the ShopBridge registered on its WebView, calls one bridge method with
 * URL-encoded JSON, and then inspects what arrived in Backend.events. The helpers filter those
 * events by name and assert a single match with the expected group. Because setup rebuilds the
 * activity, every test starts with just the start_session recorded during setup.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import io.selvedex.sdk.Backend;
import io.selvedex.sdk.s.v_2;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selvedex.facade.SelveDexFacade;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    /**
     * Shirt's quantity is the string '2' while Cap's is the number 1, so both forms are covered;
     * checkout expects the Integer 2 for the shirt, so the string has to be converted.
     */
    private static final String SHIRT = "{'productId':'A-1','productName':'Shirt','unitPrice':12000,'quantity':'2',"
            + "'currencyCode':'KRW','option':'red','category':'tops'}";
    private static final String CAP = "{'productId':'B-2','productName':'Cap','unitPrice':5000,'quantity':1,"
            + "'currencyCode':'KRW','option':'blue','category':'hats'}";

    private WebView webView;
    private ShopBridge bridge;

    @Before
    public void startApp() {
        // Both resets happen before the activity is built, so onCreate initialises a fresh facade
        // and the only event recorded before a test's call is its own start_session.
        SelveDexFacade.initialized = false;
        Backend.events.clear();
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        // setContentView puts the WebView as the only child of android.R.id.content, so child 0 is
        // that WebView.
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Robolectric's WebView shadow records what addJavascriptInterface received, so this is
        // the exact ShopBridge instance the page would call.
        bridge = (ShopBridge) shadowOf(webView).getJavascriptInterface("ShopBridge");
    }

    /** The page's argument: URL-encoded JSON, with ' standing for ". */
    private static String encoded(String json) {
        // URLEncoder escapes the quotes, braces and colons; for example {'id':'b-1'} becomes
        // %7B%22id%22%3A%22b-1%22%7D.
        return URLEncoder.encode(json.replace('\'', '"'), StandardCharsets.UTF_8);
    }

    /**
     * Keeps the order of Backend.events, which the checkout test relies on when it reads items 0
     * and 1.
     */
    private static List<v_2> sent(String name) {
        List<v_2> events = new ArrayList<>();
        for (v_2 event : Backend.events) {
            if (event.name.equals(name)) events.add(event);
        }
        return events;
    }

    /**
     * Fails unless exactly one event has the name, then checks its group, which is "abx" or
     * "custom" in these tests.
     */
    private static v_2 sentOnce(String name, String group) {
        List<v_2> events = sent(name);
        assertEquals(1, events.size());
        assertEquals(group, events.get(0).group);
        return events.get(0);
    }

    @Test
    public void startLoadsShopWithBridgeAndStartsSession() {
        assertEquals("http://localhost:8080/shop.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(bridge != null);
        sentOnce("start_session", "abx");
    }

    @Test
    public void addToCartSendsOneEventWithEveryItem() throws Exception {
        // Two items give one event: the whole array goes into a single products attribute, with
        // productId renamed to product_id, unitPrice to price and currencyCode to currency, and
        // option moved under attributes.
        bridge.addToCart(encoded("[" + SHIRT + "," + CAP + "]"));

        JSONArray products = (JSONArray) sentOnce("add_to_cart", "abx").attributes.get("products");
        assertEquals(2, products.length());
        JSONObject shirt = products.getJSONObject(0);
        assertEquals("A-1", shirt.getString("product_id"));
        assertEquals("Shirt", shirt.getString("product_name"));
        assertEquals(12000, shirt.getDouble("price"), 0);
        assertEquals(2, shirt.getInt("quantity"));
        assertEquals("KRW", shirt.getString("currency"));
        assertEquals("red", shirt.getJSONObject("attributes").getString("option"));
        assertEquals("B-2", products.getJSONObject(1).getString("product_id"));
        assertEquals(1, products.getJSONObject(1).getInt("quantity"));
    }

    @Test
    public void checkoutSendsOneCustomEventPerItem() {
        // Unlike addToCart, checkout records one custom event per item, with lower-cased keys such
        // as productid and unitprice and the values kept as Integer, so 12000 compares equal to an
        // int.
        bridge.checkout(encoded("[" + SHIRT + "," + CAP + "]"));

        List<v_2> events = sent("checkout");
        assertEquals(2, events.size());
        assertEquals("custom", events.get(0).group);
        assertEquals("A-1", events.get(0).attributes.get("productid"));
        assertEquals("Shirt", events.get(0).attributes.get("productname"));
        assertEquals(12000, events.get(0).attributes.get("unitprice"));
        assertEquals(2, events.get(0).attributes.get("quantity"));
        assertEquals("B-2", events.get(1).attributes.get("productid"));
        assertEquals("blue", events.get(1).attributes.get("option"));
    }

    @Test
    public void completeRegistrationSendsSignUpWithRawPayload() {
        // The payload lacks its closing brace and is not valid JSON; it is still expected to be
        // sent unparsed under completeregistration, with the sign channel ETC.
        bridge.completeregistration(encoded("{'name':'Kim'"));

        v_2 signUp = sentOnce("sign_up", "abx");
        assertEquals("{\"name\":\"Kim\"", signUp.attributes.get("completeregistration"));
        assertEquals("ETC", signUp.attributes.get("abx:sign_channel"));
    }

    @Test
    public void eventBannerSendsCustomEvent() {
        // The expected idb1 is the decoded {"id":"b-1"} with every character that is not a letter
        // or digit removed.
        bridge.eventBanner(encoded("{'id':'b-1'}"));

        assertEquals("idb1", sentOnce("eventBanner", "custom").attributes.get("eventbanner"));
    }

    @Test
    public void productViewSendsFirstItem() throws Exception {
        // Only the first of the two items is sent, and its category string becomes a one-element
        // categories array.
        bridge.productView(encoded("[" + SHIRT + "," + CAP + "]"));

        JSONArray products = (JSONArray) sentOnce("product_view", "abx").attributes.get("products");
        assertEquals(1, products.length());
        JSONObject shirt = products.getJSONObject(0);
        assertEquals("A-1", shirt.getString("product_id"));
        assertEquals("Shirt", shirt.getString("product_name"));
        assertEquals(2, shirt.getInt("quantity"));
        assertEquals("tops", shirt.getJSONArray("categories").getString(0));
    }

    @Test
    public void purchaseSendsOrderWithItsProducts() throws Exception {
        // Each array element is an order: its orderId becomes abx:order_id and its product list
        // becomes the products attribute; the page sends no payment method, and ETC is recorded.
        bridge.purchase(encoded("[{'orderId':'O-7','product':[" + SHIRT + "," + CAP + "]}]"));

        v_2 purchase = sentOnce("purchase", "abx");
        assertEquals("O-7", purchase.attributes.get("abx:order_id"));
        assertEquals("ETC", purchase.attributes.get("abx:payment_method"));
        JSONArray products = (JSONArray) purchase.attributes.get("products");
        assertEquals(2, products.length());
        assertEquals("tops", products.getJSONObject(0).getJSONArray("categories").getString(0));
        assertEquals("B-2", products.getJSONObject(1).getString("product_id"));
        assertEquals(5000, products.getJSONObject(1).getDouble("price"), 0);
        assertEquals("blue", products.getJSONObject(1).getJSONObject("attributes").getString("option"));
    }

    @Test
    public void searchSendsKeywordWithoutPunctuation() {
        // The hyphen is removed and the keyword is recorded as a custom keyword_click event.
        bridge.search(encoded("t-shirt"));

        assertEquals("tshirt", sentOnce("keyword_click", "custom").attributes.get("keyword"));
    }

    @Test
    public void badInputIsSwallowedAndSendsNothing() {
        // Cleared again because setup has already recorded start_session, which would otherwise
        // make the final isEmpty check fail.
        Backend.events.clear();
        // %zz is not a valid percent escape, so URL decoding fails for every method; each call
        // must return without throwing and record nothing.
        String malformed = "%zz";
        bridge.addToCart(malformed);
        bridge.checkout(malformed);
        bridge.completeregistration(malformed);
        bridge.eventBanner(malformed);
        bridge.productView(malformed);
        bridge.purchase(malformed);
        bridge.search(malformed);

        // An array holding a non-object item, or an item missing fields, must record nothing at
        // all, so even the valid SHIRT before it is not sent.
        bridge.addToCart(encoded("[" + SHIRT + ",1]"));
        bridge.addToCart(encoded("[" + SHIRT + ",{'productId':'C-3'}]"));
        bridge.checkout(encoded("[1]"));
        bridge.productView(encoded("[{'productId':'C-3'}]"));
        bridge.purchase(encoded("[1]"));
        bridge.purchase(encoded("[{'orderId':'O-8','product':[1]}]"));

        assertTrue(Backend.events.isEmpty());
    }
}
