/*
 * Robolectric tests for SelveDexFacade. Before each test, the events, messages, settings and
 * suspended flag in Backend are reset and the facade is initialised afresh, so each test sees only
 * what it triggers. The tests cover lifecycle sessions, how event attributes are built, user id
 * reads, the suspended state, fetch answers, the hand-off from the SDK's publishers to listeners,
 * and the key rules for properties, attributes and categories.
 */
package selvedex.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.selvedex.sdk.Backend;
import io.selvedex.sdk.domain.model.ActionHistoryError;
import io.selvedex.sdk.domain.model.Result;
import io.selvedex.sdk.s.v_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SelveDexFacadeTest {

    /**
     * Collects every Result handed to a fetch callback, in call order, because the tests index the
     * answers by position.
     */
    private final List<Result> answers = new ArrayList<>();

    @Before
    public void initialize() {
        Backend.events.clear();
        Backend.inAppMessages.clear();
        Backend.settings.clear();
        Backend.suspended = false;
        SelveDexFacade.initialized = false;
        SelveDexFacade.initialize(RuntimeEnvironment.getApplication(), "app-key", "secret-key");
    }

    /**
     * Unlike the bridge test's helper, this one scans all events and fails on a second match or on
     * none, without checking the group.
     */
    private static v_2 sentOnce(String name) {
        v_2 found = null;
        for (v_2 event : Backend.events) {
            if (event.name.equals(name)) {
                assertNull("sent twice: " + name, found);
                found = event;
            }
        }
        assertTrue("not sent: " + name, found != null);
        return found;
    }

    private static List<SelveDexFacade.CommerceProduct> shirt() {
        return Collections.singletonList(new SelveDexFacade.CommerceProduct().setProductId("A-1").setName("Shirt"));
    }

    @Test
    public void lifecycleReachesSdkThroughTracker() {
        // setup() runs create, start and resume on the activity, and initialize in @Before
        // registered the tracker, so the facade has seen the whole start.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals("abx", sentOnce("start_session").group);
        assertSame(controller.get(), SelveDexFacade.core.b.resumedActivity);

        // Only the stop matters here, since the tracker's pause callback is empty.
        controller.pause().stop();
        sentOnce("end_session");

        // Calling initialize again while the facade is already initialised must keep the same core
        // instance.
        io.selvedex.sdk.f.b_2 first = SelveDexFacade.core;
        SelveDexFacade.initialize(RuntimeEnvironment.getApplication(), "app-key", "secret-key");
        assertSame(first, SelveDexFacade.core);
    }

    @Test
    public void customAndAbxEventsCarryTheirAttributes() throws Exception {
        // The key " Item " is expected back as item, so keys are trimmed and lower-cased; the
        // event with a null name is expected to be dropped, which is why the count below is two.
        SelveDexFacade.trackCustomEvent("share", new SelveDexFacade.AttrModel().addAttribute(" Item ", "A-1"));
        SelveDexFacade.trackCustomEvent(null, new SelveDexFacade.AttrModel().addAttribute("item", "B-2"));
        SelveDexFacade.sendAbxEvent("login", new JSONObject().put("method", "mail"));

        v_2 share = sentOnce("share");
        assertEquals("custom", share.group);
        assertEquals("A-1", share.attributes.get("item"));
        assertEquals("mail", sentOnce("login").attributes.get("method"));
        assertEquals(2, Backend.events.size());
    }

    @Test
    public void commerceAndOrderEventsCarryTheirModels() throws Exception {
        CommerceEvents.productViewWithAttributes(shirt(), new SelveDexFacade.AttrModel().addAttribute("page", "home"));
        // A null product list still gives an add_to_cart event, with an empty products array.
        CommerceEvents.addToCartWithAttributes(null, new SelveDexFacade.AttrModel().addAttribute("page", "cart"));
        // After the products come order sales, discount and delivery charge (30000, 2000 and
        // 2500); they are recorded as doubles, as the 30000.0-style expectations show.
        OrderEvents.trackPurchase("O-1", shirt(), 30000, 2000, 2500, SelveDexFacade.PaymentMethod.CREDIT_CARD, null);
        OrderEvents.trackSignUp(SelveDexFacade.SignUpChannel.KAKAO,
                new SignUpModel().withAttributes(new SelveDexFacade.AttrModel().addAttribute("age", 30)));

        v_2 view = sentOnce("product_view");
        assertEquals("home", view.attributes.get("page"));
        assertEquals("A-1", ((JSONArray) view.attributes.get("products")).getJSONObject(0).getString("product_id"));
        v_2 cart = sentOnce("add_to_cart");
        assertEquals("cart", cart.attributes.get("page"));
        assertEquals(0, ((JSONArray) cart.attributes.get("products")).length());
        v_2 purchase = sentOnce("purchase");
        assertEquals("O-1", purchase.attributes.get("abx:order_id"));
        assertEquals(2000.0, purchase.attributes.get("abx:discount"));
        assertEquals(2500.0, purchase.attributes.get("abx:delivery_charge"));
        // CREDIT_CARD is recorded by the display name CreditCard, and KAKAO below as Kakao.
        assertEquals("CreditCard", purchase.attributes.get("abx:payment_method"));
        assertEquals(30000.0, purchase.attributes.get("abx:order_sales"));
        v_2 signUp = sentOnce("sign_up");
        assertEquals("Kakao", signUp.attributes.get("abx:sign_channel"));
        assertEquals(30, signUp.attributes.get("age"));

        Backend.events.clear();
        // With nulls everywhere, both events are still sent, with JSONObject.NULL in place of the
        // missing payment method and sign channel.
        OrderEvents.trackPurchase("O-2", null, 0, 0, 0, null, null);
        OrderEvents.trackSignUp(null, null);
        assertEquals(JSONObject.NULL, sentOnce("purchase").attributes.get("abx:payment_method"));
        assertEquals(JSONObject.NULL, sentOnce("sign_up").attributes.get("abx:sign_channel"));
    }

    @Test
    public void userIdIsTheStoredOne() {
        // Before any id is stored, getUserId gives the registry's default.
        assertEquals("", SelveDexFacade.getUserId());

        // Writes a user id straight into the core's registry, bypassing the facade, to show that
        // getUserId reads the stored value.
        SelveDexFacade.core.a().a(new io.selvedex.sdk.j.b_2(io.selvedex.sdk.j.a_2.STRING_USER_ID, "user-9", 5, "test", true));
        assertEquals("user-9", SelveDexFacade.getUserId());
    }

    @Test
    public void suspendedAppSendsNothingAndFetchesFail() {
        // The flag is set after initialize, yet isDisabled must already report it, so suspension
        // is checked on each call rather than at start-up.
        Backend.suspended = true;
        // The setting exists, so the failed fetch below is caused by suspension and not by a
        // missing key.
        Backend.settings.put("theme", "dark");
        assertTrue(SelveDexFacade.isDisabled());

        SelveDexFacade.trackCustomEvent("share", null);
        CommerceEvents.addToCart(shirt());
        OrderEvents.purchase("O-1", shirt(), 0, 0, SelveDexFacade.PaymentMethod.ETC);
        OrderEvents.trackSignUp(SelveDexFacade.SignUpChannel.ETC, null);
        // Both fetches must still answer, each with a failed Result that carries the disabled
        // error's message.
        SelveDexFacade.fetchInAppMessages(answers::add);
        SelveDexFacade.fetchSetting("theme", answers::add);

        assertTrue(Backend.events.isEmpty());
        String disabled = ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError().message;
        assertEquals(2, answers.size());
        for (Result answer : answers) {
            assertFalse(answer.success);
            assertEquals(disabled, answer.message);
        }
    }

    @Test
    public void fetchesAnswerWhatTheBackendServes() {
        Backend.inAppMessages.add("welcome");
        Backend.settings.put("theme", "dark");

        // Answers come back in call order: the message list, then the theme value, then a failure
        // for the missing key.
        SelveDexFacade.fetchInAppMessages(answers::add);
        SelveDexFacade.fetchSetting("theme", answers::add);
        SelveDexFacade.fetchSetting("missing", answers::add);

        assertEquals(Collections.singletonList("welcome"), answers.get(0).value);
        assertEquals("dark", answers.get(1).value);
        assertFalse(answers.get(2).success);

        // With the facade uninitialised and its core gone, the fetches must still call back with
        // failures instead of throwing, which brings the count to five.
        SelveDexFacade.initialized = false;
        SelveDexFacade.core = null;
        SelveDexFacade.fetchInAppMessages(answers::add);
        SelveDexFacade.fetchSetting("theme", answers::add);
        assertEquals(5, answers.size());
        assertFalse(answers.get(3).success || answers.get(4).success);
    }

    @Test
    public void deferredDeeplinkReachesListener() {
        List<String> received = new ArrayList<>();
        // Publishing on the shared deferred-deeplink publisher hands each value to the observer
        // the facade registered; only the first value, whose link is non-null, may reach the
        // listener.
        SelveDexFacade.setDeeplinkListener(received::add);

        io.selvedex.sdk.c.h_2.a_2.a.publish(new io.selvedex.sdk.s.h_2("shop://item/A-1", ""));
        io.selvedex.sdk.c.h_2.a_2.a.publish(new io.selvedex.sdk.s.h_2(null, ""));

        assertEquals(Collections.singletonList("shop://item/A-1"), received);
    }

    @Test
    public void pushEnableChangeIsStoredAndSentOnce() {
        // True is published twice: the core must end up with push enabled, yet set_push is
        // recorded only once, so repeating the same value sends nothing.
        io.selvedex.sdk.c.v_2.a_2.a.publish(true);
        io.selvedex.sdk.c.v_2.a_2.a.publish(true);

        assertTrue(SelveDexFacade.core.b());
        sentOnce("set_push");
    }

    @Test
    public void keyRulesOfPropertiesAttributesAndCategories() throws Exception {
        // A 51-character key, which is expected to be rejected as too long.
        String tooLong = "k".repeat(51);
        // Of the eight properties only four survive: the known keys user_id, age and gender are
        // lower-cased and prefixed with c:, level is kept as it is, and the empty, null-valued,
        // too-long and hyphenated keys are dropped.
        JSONObject properties = new SelveDexFacade.UserPropertiesBuilder()
                .addProperty("User_ID", "u-1").addProperty("age", 30).addProperty("gender", "f")
                .addProperty("level", 3).addProperty("", 1).addProperty("city", null)
                .addProperty(tooLong, 1).addProperty("bad-key", 1)._properties;
        assertEquals("u-1", properties.get("c:user_id"));
        assertEquals(30, properties.get("c:age"));
        assertEquals("f", properties.get("c:gender"));
        assertEquals(3, properties.get("level"));
        assertEquals(4, properties.length());

        // Attributes follow similar rules without a prefix: Color becomes color, and the empty,
        // too-long and space-containing keys are dropped.
        JSONObject attributes = new SelveDexFacade.AttrModel().addAttribute("Color", "red")
                .addAttribute("", 1).addAttribute(tooLong, 1).addAttribute("bad key", 1).attributes;
        assertEquals("red", attributes.get("color"));
        assertEquals(1, attributes.length());

        // The empty category is skipped, and only the first five of the six others are kept.
        SelveDexFacade.CommerceCategories categories = new SelveDexFacade.CommerceCategories().addCategory("")
                .addCategory("1").addCategory("2").addCategory("3").addCategory("4").addCategory("5").addCategory("6");
        assertEquals(List.of("1", "2", "3", "4", "5"), categories.categories);
    }
}
