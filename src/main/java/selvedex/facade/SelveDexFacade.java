/*
 * Acts as the SDK's static entry point. initialize creates the shared core and registers one
 * observer on each of five publishers, and every tracking method afterwards reads that static
 * core. Lifecycle hooks keep core.a_5 pointing at an application context, and isDisabled gates the
 * tracking calls. sendAbxEvent, trackCustomEvent and sendCommerceEvent turn JSON attributes into
 * events that are passed to core.b.a. Nested builder and value classes (AttrModel,
 * UserPropertiesBuilder, CommerceProduct, CommerceCategories, PaymentMethod, SignUpChannel,
 * Currency) prepare the data these methods send. Nearly every method catches and logs exceptions
 * instead of throwing, so calls made before initialize fail quietly.
 */
package selvedex.facade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import handler.AutoFetchResult;
import handler.ClickAction;
import handler.DeeplinkHandler;
import handler.DeferredDeeplinkHandler;
import handler.InAppMessage;
import handler.PushEnableState;
import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.component.IObserver;
import io.selvedex.sdk.domain.function.Completion;
import io.selvedex.sdk.domain.model.ActionHistoryError;
import io.selvedex.sdk.domain.model.Result;
import io.selvedex.sdk.utils.CommonUtils;
import lifecycle.ActivityLifecycleTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SelveDexFacade {

    /**
     * Event names: the commerce names are sent through sendCommerceEvent, and SIGN_UP through
     * sendAbxEvent.
     */
    public static final String ADD_TO_CART = "add_to_cart";
    public static final String PRODUCT_VIEW = "product_view";
    public static final String PURCHASE = "purchase";
    public static final String SIGN_UP = "sign_up";

    /**
     * Set by setDeeplinkListener and read only by DeferredDeeplinkObserver, which passes deferred
     * deep-link strings to it.
     */
    private static DeeplinkListener deeplinkListener = null;

    /**
     * Becomes true before core is constructed; after the first run, initialize only refreshes
     * core.a_5 and returns.
     */
    public static Boolean initialized = false;

    /**
     * config and autoTracking are passed to the core constructor inside initialize, with whatever
     * values they hold at that moment.
     */
    static io.selvedex.sdk.c.p_2 config = null;
    static boolean sandbox = false;
    static boolean autoTracking = true;
    /**
     * Shared core created by initialize; it is null until then, and isDisabled treats that state
     * as enabled.
     */
    static io.selvedex.sdk.f.b_2 core = null;

    /**
     * Always returns null; InAppAutoFetchObserver calls it and then only logs that the listener is
     * null.
     */
    public static InAppMessageAutoFetchListener getInAppMessageAutoFetchListener() {
        return null;
    }

    public static DeeplinkListener getDeeplinkListener() {
        return deeplinkListener;
    }

    public static DeferredDeeplinkHandlerListener getDeferredDeeplinkHandlerListener() {
        return null;
    }

    public static DeeplinkUriListener getDeeplinkUriListener() {
        return null;
    }

    public static DeeplinkHandlerListener getDeeplinkHandlerListener() {
        return null;
    }

    public static InAppMessageClickListener getInAppMessageClickListener() {
        return null;
    }

    public static SdkEventListener getSdkEventListener() {
        return null;
    }

    /**
     * 테마 색상
     */
    public enum ThemeColor {
        WHITE, BLACK, BLUE, YELLOW, RED, GREEN
    }

    /**
     * SDK 사용을 위해 초기화합니다.
     * <p>
     * 초기화 중 오류가 발생하면 에러 로그가 기록됩니다.
     *
     * @param application   Application
     * @param appKey       발급받은 appKey
     * @param secretKey    발급받은 secretKey
     */
    @SuppressWarnings("unused")
    public static void initialize(Application application, String appKey, String secretKey) {
        // The application's own context becomes the core context; a null application throws a
        // NullPointerException here, before the internal try block is entered.
        initializeInternal(application, application.getApplicationContext(), appKey, secretKey);
    }

    /**
     * @param application Application
     * @param context     Application 의 Context
     * @param appKey      발급받은 appKey
     * @param secretKey   발급받은 secretKey
     */
    private static void initializeInternal(Application application, Context context, String appKey, String secretKey) {

        try {
            AbxLog.checkDebugAppInstalled(context);

            // On a repeated call the existing core still receives the new context, and then the
            // guard below returns before anything is rebuilt.
            if (CommonUtils.notNull(core)) {
                core.a_5 = context;
            }

            if (initialized) {
                Log.d("abxrm","SelveDexRm is already initialized");
                return;
            }

            // The lifecycle tracker is registered at most once, because the initialized guard
            // above stops any second pass.
            if (CommonUtils.notNull(application)) {
                application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            }

            initialized = true;
            core = new io.selvedex.sdk.f.b_2(context, appKey, secretKey, config, autoTracking);

            // Register deeplink & deferred deeplink observers
            DeferredDeeplinkObserver deferredDeeplinkObserver = new DeferredDeeplinkObserver();
            // Each publisher's a collection is cleared before the new observer is added, so every
            // publisher holds only the observer created here.
            io.selvedex.sdk.c.h_2 deferredDeeplinkPublisher = io.selvedex.sdk.c.h_2.a_2.a;
            deferredDeeplinkPublisher.a.clear();
            deferredDeeplinkPublisher.a.add(deferredDeeplinkObserver);

            DeeplinkObserver deeplinkObserver = new DeeplinkObserver();
            io.selvedex.sdk.c.b_2 deeplinkPublisher = io.selvedex.sdk.c.b_2.a_2.a;
            deeplinkPublisher.a.clear();
            deeplinkPublisher.a.add(deeplinkObserver);

            // Register in-app message & push observers
            InAppMessageClickObserver inAppMessageClickObserver = new InAppMessageClickObserver();
            io.selvedex.sdk.c.u_2 inAppMessageClickPublisher = io.selvedex.sdk.c.u_2.a_2.a;
            inAppMessageClickPublisher.a.clear();
            inAppMessageClickPublisher.a.add(inAppMessageClickObserver);

            InAppAutoFetchObserver inAppAutoFetchObserver = new InAppAutoFetchObserver();
            io.selvedex.sdk.c.t_2 inAppAutoFetchPublisher = io.selvedex.sdk.c.t_2.a_2.a;
            inAppAutoFetchPublisher.a.clear();
            inAppAutoFetchPublisher.a.add(inAppAutoFetchObserver);

            PushEnableObserver pushEnableObserver = new PushEnableObserver();
            io.selvedex.sdk.c.v_2 pushEnablePublisher = io.selvedex.sdk.c.v_2.a_2.a;
            pushEnablePublisher.a.clear();
            pushEnablePublisher.a.add(pushEnableObserver);

        } catch (Exception e){
            // Setup failures are logged rather than thrown, so initialize returns normally even if
            // observer registration did not finish.
            AbxLog.e("init fail >> Error: ", e, false);
        }

    }

    /**
     * Points core.a_5 at the activity's application context; before initialize, core is null and
     * the resulting exception is only logged.
     */
    public static void updateActivityContext(Activity activity) {

        try {
            core.a_5 = activity.getApplicationContext();
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * @param activity 처리할 activity 객체입니다.
     */
    @SuppressWarnings("unused")
    public static void onActivityResumed(Activity activity) {

        try {
            // The disabled check comes before core is touched, so while suspended the stored
            // context is left unchanged.
            if (isDisabled()) return;
            core.a_5 = activity.getApplicationContext();
            if (!core.g()) {
                core.b.a(15, activity);
            }

        } catch (Exception e) {
            AbxLog.e(e, false);
        }

    }

    /**
     * Unlike onActivityResumed, the start and stop hooks skip the isDisabled check and always
     * forward the activity to core.
     */
    public static void onActivityStart(Activity activity){
        try{
            core.b(activity);
        }
        catch (Exception e){
            AbxLog.e(e, false);
        }
    }

    public static void onActivityStop(Activity activity){
        try{
            core.a(activity);
        }catch (Exception e){
            AbxLog.e(e, false);
        }
    }

    /**
     * 유저 식별 정보를 가져옵니다. <br>
     */
    public static String getUserId() {
        // Starts as the empty string, so an exception anywhere below still returns "".
        String userId = "";

        try {
            String id = core.a().a(io.selvedex.sdk.j.a_2.STRING_USER_ID, "");
            // When the stored id is non-empty, the result comes from core.c.h.b(); when it is
            // empty, that empty stored value is returned.
            userId = !CommonUtils.isNullOrEmpty(id) ? core.c.h.b() : id;

        } catch (Exception e) {
            AbxLog.e(e, false);
        }

        return userId;
    }

    /**
     * Returns false while core is null, so tracking calls made before initialize go ahead and then
     * fail inside their own try blocks. Once core exists, the answer is core.e(); an exception
     * from that call is logged and treated as not disabled.
     */
    public static boolean isDisabled() {

        if (CommonUtils.isNull(core)) {
            return false;
        }

        boolean appSuspended = false;

        try {
            appSuspended = core.e();
        } catch (Exception e) {
            AbxLog.e(e, false);
        }

        return appSuspended;
    }

    public interface ListCallback {
        void onResult(List list);
    }

    public interface AutoFetchCallback {
        void onAutoFetch(AutoFetchResult result);
    }

    public interface ClickCallback {
        void onClick(ClickAction clickAction);
    }

    public interface PushEnableCallback {
        void onPushEnable(PushEnableState state);
    }

    public interface InAppMessageCallback {
        void onInAppMessage(InAppMessage inAppMessage);
    }

    /**
     * When the SDK is disabled, or when core.b.a throws (including before initialize, when core is
     * null), the completion receives an error result directly rather than being dropped.
     */
    public static void fetchInAppMessages(Completion completion) {

        try {

            if (isDisabled()) {
                completion.handle(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError());
                return;
            }

            core.b.a(31, false, completion);

        } catch (Exception e) {
            AbxLog.e(e, false);
            completion.handle(Result.failure(e.toString()));
        }
    }

    /**
     * Uses the same error handling as fetchInAppMessages, and passes the key along with code 34.
     */
    public static void fetchSetting(String key, Completion completion) {

        try {

            if (isDisabled()) {
                completion.handle(ActionHistoryError.SDK_DISABLED_STATE_ERROR.getError());
                return;
            }

            core.b.a(34, key, completion);

        } catch (Exception e) {

            AbxLog.e(e, false);
            completion.handle(Result.failure(e.toString()));

        }
    }

    /**
     * Sends under the abx category with the properties converted by
     * CommonUtils.getMapFromJSONObject. It does no isDisabled check itself, so callers such as
     * trackSignUp check first.
     */
    public static void sendAbxEvent(String eventName, JSONObject properties) {

        try {

            io.selvedex.sdk.s.v_2 event = new io.selvedex.sdk.s.v_2("abx", eventName, CommonUtils.getMapFromJSONObject(properties), 0, 0);
            core.b.a(event);

        } catch (Exception e) {

            AbxLog.e(e, false);

        }
    }

    public static void sendCommerceEvent(List<SelveDexFacade.CommerceProduct> products, String eventName, JSONObject attrs) {

        try {
            // Each sublist from CommonUtils.split(products, 100) becomes one payload; for example,
            // if 250 products come back as 100, 100 and 50, three payloads go out in the single
            // call below.
            List<List<SelveDexFacade.CommerceProduct>> splittedProductList = CommonUtils.split(products, 100);
            List<JSONArray> productAttrsList = new ArrayList<>();

            // Convert each chunk of products to a JSONArray.
            for (List<SelveDexFacade.CommerceProduct> splittedProducts : splittedProductList) {
                // A chunk that fails JSON conversion is logged and left out, while the other
                // chunks are still sent.
                try {
                    productAttrsList.add(io.selvedex.sdk.utils.a_2.a(splittedProducts));
                } catch (JSONException e) {
                    AbxLog.e(e, false);
                }
            }

            List<JSONObject> commerceAttrs = new ArrayList<>();

            for (JSONArray productAttr : productAttrsList) {
                // The shared attrs are prefix-converted again for every chunk, so each payload
                // carries the same event attributes next to its own product array.
                commerceAttrs.add(io.selvedex.sdk.utils.a_2.a(productAttr, CommonUtils.parseValueWithDataType(attrs, CommonUtils.FixType.PREFIX)));
            }

            core.b.a(11, eventName, "abx", commerceAttrs);

        } catch (Exception e) {

            AbxLog.e(e, false);

        }

    }

    /**
     * Replaces any earlier listener; passing null stops the delivery of deferred deep links.
     */
    public static void setDeeplinkListener(DeeplinkListener deeplinkListener) {

        try {
            SelveDexFacade.deeplinkListener = deeplinkListener;
        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Custom event 함수입니다.
     *
     * @param eventName 이벤트 이름을 전달합니다.
     * @param attrModels  사용자 지정 속성을 key/value 형태로 설정합니다.
     */
    public static void trackCustomEvent(String eventName, AttrModel attrModels) {
        try {
            // A disabled SDK returns silently, while a null eventName is logged as an error; the
            // attribute model is defaulted only after both checks pass.
            if (isDisabled()) {

                return;

            } else if (eventName == null) {
                AbxLog.e("event:: null value for eventName. Cancel event logging.", true);

                return;
            }

            if (attrModels == null) {
                AbxLog.e("event:: null value for attrModel. Auto change null to Empty AttrModel.", false);
                attrModels = new AttrModel();
            }

            // Attributes are converted with "custom event" as the event type, then
            // prefix-converted before being sent under the custom category.
            JSONObject convertedAttrs = CommonUtils.parseValueWithDataType(attrModels.toJson("custom event"), CommonUtils.FixType.PREFIX);

            io.selvedex.sdk.s.v_2 event = new io.selvedex.sdk.s.v_2("custom", eventName, CommonUtils.getMapFromJSONObject(convertedAttrs), 0, 0);
            core.b.a(event);

        } catch (Exception e) {
            AbxLog.e(e, false);
        }
    }

    /**
     * Marker interfaces with no methods; among these listener types, only DeeplinkListener
     * declares a callback.
     */
    public interface InAppMessageAutoFetchListener {
    }

    public interface InAppMessageClickListener {
    }

    public interface DeeplinkHandlerListener {
    }

    public interface DeeplinkUriListener {
    }

    public interface DeferredDeeplinkHandlerListener {
    }

    public interface DeeplinkListener {
        void onReceiveDeeplink(String deeplink);
    }

    public interface SdkEventListener {
    }

    public interface HandlerMarker {
    }

    public interface CallbackMarker {
    }

    public abstract static class PushNotificationModel extends io.selvedex.sdk.ui.push.models.b_2 {
    }

    public abstract static class PushContentModel extends io.selvedex.sdk.ui.push.models.a_2 {
    }

    /**
     * Registered by initialize on the deferred deep-link publisher; update casts each notification
     * to io.selvedex.sdk.s.h_2, so any other payload type throws a ClassCastException.
     */
    public static class DeferredDeeplinkObserver implements IObserver {

        private DeferredDeeplinkObserver() {
        }

        public void onDeferredDeeplink(io.selvedex.sdk.s.h_2 deferredDeeplink) {
            // A payload whose a field is null is logged and ignored, so the listener never
            // receives null.
            if (deferredDeeplink.a == null) {
                AbxLog.d("deferredDeeplink is null", true);
                return;
            }
            // Only the string field a reaches the listener; field b is used only by the handler
            // branch below.
            if (CommonUtils.notNull(getDeeplinkListener())) {
                getDeeplinkListener().onReceiveDeeplink(deferredDeeplink.a);
            }
            // The handler listener getter always returns null, so this branch is not taken.
            if (CommonUtils.notNull(getDeferredDeeplinkHandlerListener())) {
                if (!CommonUtils.isNull(core)) {
                    getDeferredDeeplinkHandlerListener();
                    new DeferredDeeplinkHandler(core.a_5, deferredDeeplink.a, deferredDeeplink.b);
                    throw null;
                }
                AbxLog.d("abxFacade is null", true);
                return;
            }
        }

        @Override
        public void update(Object o) {
            onDeferredDeeplink((io.selvedex.sdk.s.h_2) o);
        }
    }

    /**
     * Registered by initialize on the deep-link publisher; update casts each notification to
     * String.
     */
    public static class DeeplinkObserver implements IObserver {

        private DeeplinkObserver() {
        }

        public void onDeeplink(String deeplink) {
            // Null, empty and the literal text "null" all return before any listener lookup.
            if (CommonUtils.isNullOrEmpty(deeplink)) {
                AbxLog.d("deeplink is null or empty", true);
                return;
            }
            if ("null".equals(deeplink)) {
                return;
            }
            // The listener getters always return null, so only the early returns are reached.
            if (!CommonUtils.notNull(getDeeplinkUriListener())) {
                if (CommonUtils.notNull(getDeeplinkHandlerListener())) {
                    if (!CommonUtils.isNull(core)) {
                        getDeeplinkHandlerListener();
                        new DeeplinkHandler(core.a_5, deeplink);
                        throw null;
                    }
                    AbxLog.d("abxFacade is null", true);
                    return;
                }
                return;
            }
            try {
                Uri.parse(Uri.decode(deeplink)).toString();
            } catch (Exception e) {
            }
            getDeeplinkUriListener();
            throw null;
        }

        @Override
        public void update(Object o) {
            onDeeplink((String) o);
        }
    }

    public static class InAppMessageClickObserver implements IObserver {
        private final String actionIdKey;
        private final String actionTypeKey;
        private final String actionArgKey;
        private final String isClosedKey;

        private InAppMessageClickObserver() {
            actionIdKey = "actionId";
            actionTypeKey = "actionType";
            actionArgKey = "actionArg";
            isClosedKey = "isClosed";
        }

        public void onClick(HashMap clickData) {
            getInAppMessageClickListener();
            AbxLog.w("inAppMessageClickListener is null", true);
        }

        @Override
        public void update(Object o) {
            onClick((HashMap) o);
        }
    }

    public static class InAppAutoFetchObserver implements IObserver {

        private InAppAutoFetchObserver() {
        }

        public void onAutoFetchResult(Result result) {
            getInAppMessageAutoFetchListener();
            AbxLog.w("dfnInAppMessageAutoFetchListener is null", true);
        }

        @Override
        public void update(Object o) {
            onAutoFetchResult((Result) o);
        }
    }

    public static class PushEnableObserver implements IObserver {

        private PushEnableObserver() {
        }

        public void onPushEnableChanged(Boolean enabled) {
            // Acts only when the reported OS push state differs from core.b(); an unchanged value
            // causes no write and no event.
            if (core.b() != enabled) {
                try {
                    // The new state is written through core.a() first; if that throws, the method
                    // returns, and the set_push event below is not sent.
                    core.a().a(new io.selvedex.sdk.j.b_2(io.selvedex.sdk.j.a_2.BOOLEAN_IS_PUSH_ENABLE_OS, enabled, 5,
                            "com.igaworks.v2.core.push.PushController", true));
                } catch (Exception e) {
                    AbxLog.w("getDataRegistry is called before controller.startcontroller", e, true);
                    return;
                }
                // The set_push event carries no properties and is sent only after the write
                // succeeded.
                io.selvedex.sdk.s.v_2 event = new io.selvedex.sdk.s.v_2("abx", "set_push", null, 0L, 0L);
                core.b.a(event);
                AbxLog.d("CoreWrapper.updateOsPushEnable is called", true);
            }
        }

        @Override
        public void update(Object o) {
            onPushEnableChanged((Boolean) o);
        }
    }

    /**
     * 디바이스나 앱 내에 저장되어 있는 속성을 추가하거나 변경합니다.
     */
    public static class UserPropertiesBuilder {

        public JSONObject _properties;

        public UserPropertiesBuilder() {
            this._properties = new JSONObject();
        }

        /**
         * 인수로 들어온 키를 가진 유저 속성의 값을 추가하거나 변경합니다.
         *
         * @param propertyName  속성 key
         * @param propertyValue 속성 value
         * @return this user property builder.
         */
        public UserPropertiesBuilder addProperty(String propertyName, Object propertyValue) {
            validateAndPut(propertyName, propertyValue);
            return this;
        }

        /**
         * Does nothing while the SDK is disabled; a null or empty name, or a null value, is logged
         * as a warning and skipped.
         */
        private void validateAndPut(String propertyName, Object propertyValue) {
            if (SelveDexFacade.isDisabled()) return;

            if (CommonUtils.isNullOrEmpty(propertyName)) {
                AbxLog.w("Ignore addToUserProperties function :: property is null or empty string", true);
                return;
            } else if (propertyValue == null) {
                AbxLog.w(String.format("Ignore addToUserProperties function :: null value for property %s", propertyName), true);
                return;
            }
            try {
                // The name is converted first and then checked: an empty result, or one longer
                // than 50 characters such as a 51-character key, is dropped without a log.
                String key = io.selvedex.sdk.utils.a_2.a(propertyName);

                if (CommonUtils.isNullOrEmpty(key)) {
                    return;
                } else if (key.length() > 50) {
                    return;
                }

                // The key is stored only when io.selvedex.sdk.utils.a_2.b returns true for it;
                // otherwise it is dropped silently.
                boolean isAllowDataType = io.selvedex.sdk.utils.a_2.b(key);

                if (isAllowDataType) {
                    // The keys user_id, age and gender get a "c:" prefix, so "age" is stored as
                    // "c:age"; all other keys are stored as converted.
                    if (key.equals("user_id")) {
                        key = "c:".concat(key);
                    }

                    if (key.equals("age")) {
                        key = "c:".concat(key);
                    }

                    if (key.equals("gender")) {
                        key = "c:".concat(key);
                    }

                    // A later addProperty with the same resulting key overwrites the earlier
                    // value, because JSONObject.put replaces existing mappings.
                    _properties.put(key, propertyValue);
                }

            } catch (JSONException e) {
                AbxLog.e(e, true);
            }
        }


    }

    /**
     * 로그나 캠페인에서 사용할 파라미터를 추가할 때 사용합니다.
     */
    public static class AttrModel {

        protected JSONObject attributes;

        public AttrModel() {
            attributes = new JSONObject();
        }

        /**
         * Applies the same key conversion, 50-character limit and a_2.b check as
         * UserPropertiesBuilder, but has no reserved-key prefixes and no disabled check. A null
         * data value removes any earlier mapping for the key, and every path returns this so calls
         * can be chained.
         */
        public AttrModel addAttribute(String name, Object data) {
            try {
                String key = io.selvedex.sdk.utils.a_2.a(name);

                if (CommonUtils.isNullOrEmpty(key)){
                    return this;
                } else if (key.length() > 50){
                    return this;
                }

                boolean isAllowDataType = io.selvedex.sdk.utils.a_2.b(key);

                if (isAllowDataType) {
                    attributes.put(key, data);
                }

            } catch (JSONException e) {
                AbxLog.e(e, true);
            }

            return this;
        }

        /**
         * Both conversion steps use core.c(). Before initialize, core is null, so the exception is
         * logged and the attributes object itself is returned unconverted.
         */
        public JSONObject toJson(String eventType) {

            JSONObject converted = new JSONObject();

            try {
                converted = attributes == null ? converted : attributes;

                converted = CommonUtils.truncate(io.selvedex.sdk.utils.a_2.a(io.selvedex.sdk.utils.a_2.a(converted), eventType, core.c()), core.c());

            } catch (Exception e) {
                AbxLog.e(e, false);
            }

            return converted;
        }

    }
    /**
     * 회원가입 관련된 액션을 추적 시 사용하는 회원가입 채널에 값을 제한하기 위한 타입입니다. (예를 들어, "Kakao", "Naver").
     */
    public static class SignUpChannel {
        /**
         * Predefined channels; toString returns the stored value exactly as given, including null,
         * and trackSignUp sends that value under abx:sign_channel.
         */
        public static final SignUpChannel KAKAO = new SignUpChannel("Kakao");
        public static final SignUpChannel NAVER = new SignUpChannel("Naver");
        public static final SignUpChannel LINE = new SignUpChannel("Line");
        public static final SignUpChannel GOOGLE = new SignUpChannel("Google");
        public static final SignUpChannel FACEBOOK = new SignUpChannel("Facebook");
        public static final SignUpChannel TWITTER = new SignUpChannel("Twitter");
        public static final SignUpChannel WHATSAPP = new SignUpChannel("whatsApp");
        public static final SignUpChannel QQ = new SignUpChannel("QQ");
        public static final SignUpChannel WECHAT = new SignUpChannel("WeChat");
        public static final SignUpChannel USER_ID = new SignUpChannel("UserId");
        public static final SignUpChannel ETC = new SignUpChannel("ETC");
        public static final SignUpChannel SK_TID = new SignUpChannel("SkTid");
        public static final SignUpChannel APPLE_ID = new SignUpChannel("AppleId");

        public String value;

        public SignUpChannel(String signUpChannel) {
            this.value = signUpChannel;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }
    /**
     * 상품 구매 결제 수단에 값을 제한하기 위한 타입입니다.
     */
    public static class PaymentMethod {
        /**
         * toString returns the raw value, which trackPurchase writes under abx:payment_method.
         */
        public static final PaymentMethod CREDIT_CARD = new PaymentMethod("CreditCard");
        public static final PaymentMethod BANK_TRANSFER = new PaymentMethod("BankTransfer");
        public static final PaymentMethod MOBILE_PAYMENT = new PaymentMethod("MobilePayment");
        public static final PaymentMethod ETC = new PaymentMethod("ETC");

        public PaymentMethod(String commercePaymentMethod) {
            this.value = commercePaymentMethod;
        }

        public String value;

        @Override
        public String toString() {
            return value;
        }
    }
    /**
     * 화폐 단위에 값을 제한하기 위한 타입입니다.
     */
    public static class Currency {
        /**
         * Each constant pairs a country code with a currency code; toString returns only the
         * currency code, so GBP prints as GBP and its country code UK does not appear.
         */
        public static final Currency KRW = new Currency("KR", "KRW");
        public static final Currency USD = new Currency("US", "USD");
        public static final Currency JPY = new Currency("JP", "JPY");
        public static final Currency EUR = new Currency("EU", "EUR");
        public static final Currency GBP = new Currency("UK", "GBP");
        public static final Currency CNY = new Currency("CH", "CNY");
        public static final Currency TWD = new Currency("TW", "TWD");
        public static final Currency HKD = new Currency("HK", "HKD");
        public static final Currency IDR = new Currency("ID", "IDR");
        public static final Currency INR = new Currency("IN", "INR");
        public static final Currency RUB = new Currency("RU", "RUB");
        public static final Currency THB = new Currency("TH", "THB");
        public static final Currency VND = new Currency("VN", "VND");
        public static final Currency MYR = new Currency("MY", "MYR");

        public String countryCode;
        public String currencyCode;

        public Currency(String countryCode, String currencyCode) {
            this.countryCode = countryCode;
            this.currencyCode = currencyCode;
        }

        @Override
        public String toString() {
            return this.currencyCode;
        }
    }
    /**
     * 상품 구매 시 사용자의 카테고리 선택에 관한 정보를 가지고 있는 카테고리 클래스입니다.
     */
    // category1 >> category5
    public static class CommerceCategories {

        public LinkedList<String> categories;

        public CommerceCategories() {
            categories = new LinkedList<>();
        }

        /**
         * Keeps at most five categories in insertion order. Null or empty strings are skipped
         * without using a slot, and a sixth call only logs; for example, adding A, "", B keeps [A,
         * B].
         */
        public CommerceCategories addCategory(String category) {

            if (categories.size() < 5) {
                if (!CommonUtils.isNullOrEmpty(category)) {
                    this.categories.add(category);
                }

            } else {
                AbxLog.d("Skip adding more categories, MAX_COMMERCE_CATEGORY_NUMBER is 5", true);
            }

            return this;
        }

    }
    /**
     * 상품 구매 시 정보를 가지고 있는 모델 클래스입니다.
     */
    public static class CommerceProduct {
        // product id
        protected String productId;
        // product name
        protected String name;
        // brand name
        protected String brand;
        // unit price : price
        protected double price;
        // order quantity : quantity
        protected int quantity;
        // discount amount : discount
        protected double discount;
        protected CommerceCategories categories;
        protected Currency currency;

        // attributes
        protected double tax = 0;
        protected JSONObject attributes;

        /**
         * Defaults are empty strings for id, name and brand, quantity 1, zero price and discount,
         * and an empty attributes object; categories and currency stay null until they are set.
         */
        public CommerceProduct() {
            productId = "";
            name = "";
            brand = "";
            price = 0;
            quantity = 1;
            discount = 0;
            attributes = new JSONObject();
        }

        public CommerceProduct setCurrency(Currency currency) {
            this.currency = currency;

            return this;
        }

        public CommerceProduct setProductId(String productId) {
            this.productId = productId;

            return this;
        }

        public CommerceProduct setPrice(double price) {
            this.price = price;

            return this;
        }

        public CommerceProduct setName(String name) {
            this.name = name;

            return this;
        }

        public CommerceProduct setBrand(String brand) {
            this.brand = brand;

            return this;
        }

        public CommerceProduct setQuantity(int quantity) {
            this.quantity = quantity;

            return this;
        }

        public CommerceProduct setCategories(CommerceCategories categories) {
            this.categories = categories;

            return this;
        }

        /**
         * 추가 속성을 설정합니다.
         *
         * @param attributes - 추가 속성 값
         * @return this
         */
        public CommerceProduct setAttributes(AttrModel attributes) {
            // A null model keeps the current attributes; otherwise they are replaced by the model
            // converted with "CommerceProductModel" as the event type.
            if (attributes == null) return this;
            this.attributes = attributes.toJson("CommerceProductModel");
            return this;
        }

        /**
         * Returns the held JSONObject itself, so a caller that changes it changes this product's
         * attributes.
         */
        public JSONObject getAttributes() {
            return attributes;
        }

        public CommerceCategories getCategories() {
            return categories;
        }

        public Currency getCurrency() {
            return currency;
        }

        public double getDiscount() {
            return discount;
        }

        public double getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getBrand() {
            return brand;
        }

        public int getQuantity() {
            return quantity;
        }
    }

}
