/*
 * Collects analytics events and user properties from the analytics bus, turns each event's
 * parameter map into a Firebase Bundle and logs it to Firebase Analytics. When an enabled consent
 * config is set, each event is also sent through EventSender. One lazily created instance holds
 * session-wide values (brand, market, user and device ids, flags) that the bundle builders and the
 * app-instance-id callback read. initialize must run before anything reaches Firebase: it starts
 * both RxJava subscriptions on the io scheduler, gets the Firebase instance and requests the app
 * instance id and session id, whose callbacks fill shared fields. track(AnalyticsEvent) only
 * publishes to the bus; the event subscription then maps the event through mapToEvent and calls
 * sendEvent.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import bus.AnalyticsBus;
import app.logging.Logger;
import app.analytics7.AnalyticsEvent;
import app.analytics7.UserProperty;
import app.analytics.FirebaseEvents;
import app.analytics.KafkaConfigModel;
import observers.EventObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.events.EventSender;
import source.EventSource;
import source.UserPropertySource;
import app.analytics8.AnalyticsUtils;

/**
 * Implements the success and failure listener interfaces so initialize can pass this object
 * straight to the app instance id task; onSuccess then pushes the stored identity fields as user
 * properties.
 */
public final class AnalyticsTracker implements OnSuccessListener<String>, OnFailureListener {

    /**
     * Created by the first getInstance call; every later call returns this object whatever context
     * it passes.
     */
    private static AnalyticsTracker instance;
    /**
     * Null until initialize runs. track(UserProperty) checks it, but sendEvent, setUserProperty
     * and setUserId call it directly, so those rely on initialize having run first.
     */
    private FirebaseAnalytics analytics;
    private String brand;
    private String currency;
    private String appInstanceId;
    private String sessionId;
    private String userId;
    private String deviceId;
    private String market;
    private String loggedInStatus;
    private String scanGo;
    private String cMain;
    /**
     * Set together with consentProvider by setConsent and passed to EventSender with every
     * forwarded event.
     */
    private String pageContext;

    private EventSource eventSource;
    private AnalyticsBus eventBus;
    private UserPropertySource userPropertySource;

    /**
     * Holds the observer returned by subscribeWith; initialize treats non-null as "already
     * subscribed", and the same holds for the user property observer below.
     */
    EventObserver<FirebaseEvents> eventDisposable;
    EventObserver<UserProperty> userPropertyDisposable;

    /**
     * When non-null and isEnabled(), sendEvent also posts each event as JSON through EventSender
     * with this config's API key.
     */
    private KafkaConfigModel consentProvider;

    /**
     * Private; getInstance supplies the sources. Every field not assigned here starts as null,
     * which the getters map to "".
     */
    private AnalyticsTracker(EventSource eventSource, UserPropertySource userPropertySource) {
        this.analytics = null;
        this.appInstanceId = null;
        this.sessionId = null;
        this.consentProvider = null;
        this.pageContext = null;
        this.eventSource = eventSource;
        this.userPropertySource = userPropertySource;
    }

    /**
     * Used by buildProductEvent to keep these keys in the event bundle, not the item bundle, for
     * add_to_cart, remove_from_cart, select_content and view_item.
     */
    private boolean isScreenParamKey(String key) {
        return key.equals("screen_name") || key.equals("event_category") || key.equals("event_action") || key.equals("event_label") || key.equals("list") || key.equals("delivery_area_code") || key.equals("delivery_city") || key.equals("logged_in_status");
    }

    /**
     * Both subscription guards return true, so initialize always subscribes to both streams.
     */
    private boolean shouldObserveEvents() {
        return true;
    }

    private boolean shouldObserveUserProperties() {
        return true;
    }

    /**
     * True only when params exist and their event_action value equals "product_impressions"; null
     * params, a missing key or a null value give false. A non-String event_action throws
     * ClassCastException, which buildProductEvent catches.
     */
    private boolean isProductImpression(AnalyticsEvent analyticsEvent) {
        if (analyticsEvent.params != null && analyticsEvent.params.containsKey("event_action")) {
            String event_action = (String) analyticsEvent.params.get("event_action");
            if (event_action != null && event_action.equals("product_impressions")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as isProductImpression, but for "promotion_click".
     */
    private boolean isPromotionClick(AnalyticsEvent analyticsEvent) {
        if (analyticsEvent.params != null && analyticsEvent.params.containsKey("event_action")) {
            String event_action = (String) analyticsEvent.params.get("event_action");
            if (event_action != null && event_action.equals("promotion_click")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test for "promotion_impression"; buildProductEvent uses all three together to pick its
     * promotion branch.
     */
    private boolean isPromotionImpression(AnalyticsEvent analyticsEvent) {
        if (analyticsEvent.params != null && analyticsEvent.params.containsKey("event_action")) {
            String event_action = (String) analyticsEvent.params.get("event_action");
            if (event_action != null && event_action.equals("promotion_impression")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Completion callback registered in initialize. On success the Long id is stored as its
     * decimal string. On failure or a null result it only logs, so sessionId stays null and
     * getSessionId keeps returning "".
     */
    private void onSessionIdResult(Task<Long> task) {
        if (task.isSuccessful()) {
            Long result = task.getResult();
            if (result != null) {
                this.sessionId = result.toString();
            } else {
                Logger.log("session id Result is null. Unable to get session ID.");
            }
        } else {
            Exception e = task.getException();
            Logger.log("session id", "Failed to get session ID: " + e);
        }
    }

    private void logEventForDebug(FirebaseEvents firebaseEvent) {
        Logger.log("FE::" + firebaseEvent.toString());
    }

    private void logRawEventForDebug(AnalyticsEvent analyticsEvent) {
        Logger.debug("GA before transform ::" + analyticsEvent.toString());
    }

    private void logUserPropertyForDebug(UserProperty userProperty) {
        Logger.log("GA::" + userProperty.toString());
    }

    /**
     * Drops an event whose name is null or empty or whose bundle is null or empty. This drops the
     * empty fallback event that mapToEventSafely returns after a mapping error. EventSender is
     * called before Firebase logging.
     */
    public void sendEvent(FirebaseEvents firebaseEvent) {
        if ((firebaseEvent.getEvent() != null && !firebaseEvent.getEvent().isEmpty()) && (firebaseEvent.getBundle() != null && !firebaseEvent.getBundle().isEmpty())) {
            if (this.consentProvider != null && this.consentProvider.isEnabled()) {
                EventSender eventSender = EventSender.INSTANCE;
                eventSender.sendEvent(
                        eventSender.bundleToJson(firebaseEvent.getBundle()),
                        this.consentProvider.getApiKey(),
                        this.pageContext,
                        null,
                        null,
                        null);
            }
            this.analytics.logEvent(firebaseEvent.getEvent(), firebaseEvent.getBundle());
        }
    }

    /** Sets a user property at once; before initialize there is no Firebase to set it on. */
    public void track(UserProperty userProperty) {
        if (this.analytics != null) setUserProperty(userProperty);
    }

    private void setUserProperty(UserProperty userProperty) {
        this.analytics.setUserProperty(userProperty.key, (String) userProperty.value);
    }

    /**
     * Pipeline order: move to the io scheduler, filter with acceptEvent (always true), log the raw
     * event, map it to a bundle, log the result, then send. The mapping step cannot throw because
     * mapToEventSafely catches errors, so a bad event does not reach onError.
     */
    private void subscribeEvents() {
        this.eventDisposable = this.eventSource.events().observeOn(Schedulers.io()).filter(this::acceptEvent).doOnNext(this::logRawEventForDebug).map(this::mapToEventSafely).doOnNext(this::logEventForDebug).subscribeWith(new EventObserver<FirebaseEvents>() {
            @Override
            public void onNext(FirebaseEvents firebaseEvent) {
                AnalyticsTracker.this.sendEvent(firebaseEvent);
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Same pipeline as subscribeEvents but with no mapping step; each property goes straight to
     * setUserProperty, which casts its value to String.
     */
    private void subscribeUserProperties() {
        this.userPropertyDisposable = this.userPropertySource.userProperties().observeOn(Schedulers.io()).filter(this::acceptUserProperty).doOnNext(this::logUserPropertyForDebug).subscribeWith(new EventObserver<UserProperty>() {
            @Override
            public void onNext(UserProperty userProperty) {
                AnalyticsTracker.this.setUserProperty(userProperty);
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Turns any exception from mapToEvent into FirebaseEvents("", empty Bundle). sendEvent then
     * ignores that event, and the stream keeps running.
     */
    private FirebaseEvents mapToEventSafely(AnalyticsEvent analyticsEvent) {
        try {
            return mapToEvent(analyticsEvent);
        } catch (Exception e) {
            e.printStackTrace();
            return new FirebaseEvents("", new Bundle());
        }
    }

    // Picks the bundle layout for an event by its module and name
    private FirebaseEvents mapToEvent(AnalyticsEvent analyticsEvent) {
        // The scan_go check runs before the name switch, so a scan_go event named "purchase" still
        // gets the scan_go layout. A null name makes the switch throw, and mapToEventSafely
        // catches it.
        Map<String, Object> map = analyticsEvent.params;
        if (map != null && "scan_go".equals(map.get("module_name"))) {
            return buildScanGoEvent(analyticsEvent);
        }

        String name = analyticsEvent.name;
        switch (name) {
            case "view_item":
            case "view_promotion":
            case "promotion_impression":
            case "select_content":
            case "add_to_cart":
            case "promotion_click":
            case "select_promotion":
            case "view_item_list":
            case "remove_from_cart":
                return buildProductEvent(analyticsEvent);
            case "loyalty_select_promotion":
                // The rewritten event shares the original params map, so the market entry that
                // buildGenericEvent adds also lands in the caller's map.
                return buildGenericEvent(new AnalyticsEvent("select_promotion", analyticsEvent.params));
            case "loyalty_view_promotion":
                return buildGenericEvent(new AnalyticsEvent("view_promotion", analyticsEvent.params));
            case "view_search_results":
                return buildSearchResultsEvent(analyticsEvent);
            case "ecommerce_purchase":
            case "purchase":
                return buildPurchaseEvent(analyticsEvent);
            case "begin_checkout":
            case "checkout_progress":
                return buildCheckoutEvent(analyticsEvent);
            default:
                // Unlisted names whose event_action is search_results or search_no_results get the
                // search layout, where search_results_count stays an int.
                if (map != null && ("search_results".equals(map.get("event_action")) || "search_no_results".equals(analyticsEvent.params.get("event_action")))) {
                    return buildSearchEvent(analyticsEvent);
                }
                return buildGenericEvent(analyticsEvent);
        }
    }

    /**
     * Adds market to the caller's params map before copying. "data" becomes an "items" bundle list
     * through toPriceBundles; value, tax and shipping must be Double; every other value must be a
     * String. The loop has a single try, so the first bad entry stops the copy, and the partly
     * filled bundle is still returned.
     */
    private FirebaseEvents buildPurchaseEvent(AnalyticsEvent event) {
        Bundle baggage = new Bundle();
        event.params.put("market", this.market);
        try {
            for (Map.Entry<String, Object> entry : event.params.entrySet()) {
                switch (entry.getKey()) {
                    case "data": {
                        baggage.putParcelableArrayList("items", toPriceBundles((List) entry.getValue()));
                        break;
                    }
                    case "value":
                    case "tax":
                    case "shipping":
                        baggage.putDouble(entry.getKey(), (Double) entry.getValue());
                        break;
                    default:
                        baggage.putString(entry.getKey(), (String) entry.getValue());
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new FirebaseEvents(AnalyticsUtils.buildEventLabel(event, this.brand), baggage);
    }

    private FirebaseEvents buildCheckoutEvent(AnalyticsEvent event) {
        Bundle baggage = new Bundle();
        event.params.put("market", this.market);
        try {
            for (Map.Entry<String, Object> entry : event.params.entrySet()) {
                // 65535 stays when the key is neither "data" nor "checkout_step", which sends the
                // entry to the string branch. The hash test only narrows the choice before equals
                // confirms the key.
                char keyType = 65535;
                int hashCode = entry.getKey().hashCode();
                if (hashCode != -1890529755) {
                    if (hashCode == 3076010 && entry.getKey().equals("data")) {
                        keyType = 0;
                    }
                } else if (entry.getKey().equals("checkout_step")) {
                    keyType = 1;
                }
                if (keyType == 0) {
                    baggage.putParcelableArrayList("items", toItemBundles((List) entry.getValue()));
                } else if (keyType != 1) {
                    baggage.putString(entry.getKey(), (String) entry.getValue());
                } else {
                    // checkout_step must be boxed as an Integer for this unboxing cast; any other
                    // type throws and ends the loop.
                    baggage.putInt(entry.getKey(), (int) entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new FirebaseEvents(AnalyticsUtils.buildEventLabel(event, this.brand), baggage);
    }

    /**
     * With null params the bundle stays empty, but a name is still built. Each entry has its own
     * try, so one non-String value is skipped and the remaining entries are copied. Null values
     * are logged and left out.
     */
    private FirebaseEvents buildGenericEvent(AnalyticsEvent event) {
        Bundle baggage = new Bundle();
        Map<String, Object> map = event.params;
        if (map != null) {
            event.params.put("market", this.market);
            for (Map.Entry<String, Object> entry : event.params.entrySet()) {
                try {
                    if (entry.getValue() != null) {
                        baggage.putString(entry.getKey(), (String) entry.getValue());
                    } else {
                        Logger.log("Value is null for key " + entry.getKey());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log(e.getMessage());
                }
            }
        }
        String eventName = AnalyticsUtils.buildEventLabel(event, this.brand);
        Map param = event.params;
        if (param != null && "mftg".equals(param.get("module_name"))) {
            // A module_name of "mftg" prefixes the label, so a label "x" becomes "mftg_x".
            eventName = "mftg" + "_" + eventName;
        }
        return new FirebaseEvents(eventName, baggage);
    }

    private FirebaseEvents buildScanGoEvent(AnalyticsEvent event) {
        Bundle baggage = new Bundle();
        // Currency goes in first, so a "currency" entry in params overwrites it. Unlike the other
        // builders, this one adds no market.
        baggage.putString("currency", getCurrency());

        try {
            for (Map.Entry<String, Object> entry : event.params.entrySet()) {
                // Nested Bundle and ArrayList values are kept as structured values; all other
                // values must be Strings or the loop stops. The name comes from buildScreenKey,
                // not buildEventLabel.
                if (entry.getValue() instanceof Bundle) {
                    baggage.putBundle(entry.getKey(), (Bundle) entry.getValue());
                } else if (entry.getValue() instanceof ArrayList) {
                    baggage.putParcelableArrayList(entry.getKey(), (ArrayList) entry.getValue());
                } else {
                    baggage.putString(entry.getKey(), (String) entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String eventLabel = AnalyticsUtils.buildScreenKey(event, this.brand);
        return new FirebaseEvents(eventLabel, baggage);
    }

    private FirebaseEvents buildSearchEvent(AnalyticsEvent event) {
        String eventName;
        Bundle baggage = new Bundle();
        Map<String, Object> map = event.params;
        if (map != null) {
            event.params.put("market", this.market);
            for (Map.Entry<String, Object> entry : event.params.entrySet()) {
                try {
                    // search_results_count must be an Integer. Other values are cast to String,
                    // and a failing entry is skipped because the try covers one entry at a time.
                    if (entry.getKey().equals("search_results_count")) {
                        baggage.putInt(entry.getKey(), (int) entry.getValue());
                    } else {
                        baggage.putString(entry.getKey(), (String) entry.getValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        eventName = AnalyticsUtils.buildEventLabel(event, this.brand);
        return new FirebaseEvents(eventName, baggage);
    }

    // Numeric product fields go into a nested item bundle, the rest into the event bundle
    private FirebaseEvents buildProductEvent(AnalyticsEvent event) {
        Bundle itemBundle = new Bundle();
        Bundle baggage = new Bundle();
        // market is added to params before the loop, so it is sorted like any other key: for
        // non-promotion events it lands in the item bundle, and for promotion or impression events
        // in the event bundle.
        event.params.put("market", this.market);

        try {
            for (Iterator iterator = event.params.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                byte keyType = -1;
                switch (key.hashCode()) {
                    case -1613589672:
                        if (key.equals("language")) {
                            keyType = 5;
                        }
                        break;
                    case -1285004149:
                        if (key.equals("quantity")) {
                            keyType = 2;
                        }
                        break;
                    case 102042:
                        if (key.equals("ga4")) {
                            keyType = 4;
                        }
                        break;
                    case 106934601:
                        if (key.equals("price")) {
                            keyType = 0;
                        }
                        break;
                    case 111972721:
                        if (key.equals("value")) {
                            keyType = 1;
                        }
                        break;
                    case 273184065:
                        if (key.equals("discount")) {
                            keyType = 3;
                        }
                }

                // price, value, quantity and discount must be Double; an Integer quantity throws,
                // which ends the whole loop through the outer catch. ga4 and language go to the
                // event bundle via toString().
                switch (keyType) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        itemBundle.putDouble((String) entry.getKey(), ((Double) entry.getValue()).doubleValue());
                        break;
                    case 4:
                    case 5:
                        baggage.putString((String) entry.getKey(), entry.getValue().toString());
                        break;
                    default:
                        // Example: view_item with {screen_name:"Home", sku:"1", price:2.0} puts
                        // screen_name in the event bundle, sku and market as strings in the item
                        // bundle, and price as a double in the item bundle. Excluded keys, and
                        // screen keys for the four named events, go to the event bundle, with
                        // "list" renamed to "item_list". feature and squad always stay at event
                        // level.
                        if (!this.isPromotionImpression(event) && !this.isPromotionClick(event) && !this.isProductImpression(event)) {
                            if (!this.isExcludedParam((String) entry.getKey()) && (!this.isScreenParamKey((String) entry.getKey()) || !event.name.equals("add_to_cart") && !event.name.equals("remove_from_cart") && !event.name.equals("select_content") && !event.name.equals("view_item"))) {
                                if (!((String) entry.getKey()).equals("feature") && !((String) entry.getKey()).equals("squad")) {
                                    itemBundle.putString((String) entry.getKey(), String.valueOf(entry.getValue()));
                                } else {
                                    baggage.putString((String) entry.getKey(), String.valueOf(entry.getValue()));
                                }
                            } else if (((String) entry.getKey()).equals("list")) {
                                baggage.putString("item_list", String.valueOf(entry.getValue()));
                            } else {
                                baggage.putString((String) entry.getKey(), String.valueOf(entry.getValue()));
                            }
                        } else if (!((String) entry.getKey()).equals("promotions") && !((String) entry.getKey()).equals("items")) {
                            baggage.putString((String) entry.getKey(), String.valueOf(entry.getValue()));
                        } else {
                            // The list is read again from params by key. A null or empty list is
                            // skipped, and content_type is then not set for it.
                            ArrayList arrayList = (ArrayList) event.params.get(entry.getKey());
                            if (arrayList == null || arrayList.isEmpty()) {
                                continue;
                            }

                            ArrayList itemsLs = this.toItemBundles(arrayList);
                            baggage.putString("content_type", "Internal Promotions");
                            baggage.putParcelableArrayList((String) entry.getKey(), itemsLs);
                        }
                }
            }

            // Puts module_name back at event level when it is "mftg", because the default branch
            // may have placed module_name in the item bundle.
            if (event.params.containsKey("module_name") && event.params.get("module_name").equals("mftg")) {
                baggage.putString("module_name", "mftg");
            }

            // With a creative_name, the item bundle is stored as "promotions" even when empty,
            // which replaces any promotions list put earlier under that key. Otherwise "items" is
            // added only when the item bundle has entries.
            if (event.params.containsKey("creative_name")) {
                baggage.putBundle("promotions", itemBundle);
                baggage.putString("content_type", "Internal Promotions");
            } else if (!itemBundle.isEmpty()) {
                baggage.putBundle("items", itemBundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new FirebaseEvents(AnalyticsUtils.buildEventLabel(event, this.brand), baggage);
    }

    /**
     * Like buildSearchEvent, but non-count values go through String.valueOf, so numbers are
     * accepted as strings. One try covers the whole loop.
     */
    private FirebaseEvents buildSearchResultsEvent(AnalyticsEvent event) {
        Bundle baggage = new Bundle();
        event.params.put("market", this.market);
        try {
            for (Map.Entry<String, Object> entry : event.params.entrySet()) {
                if ("search_results_count".equals(entry.getKey())) {
                    baggage.putInt(entry.getKey(), (int) entry.getValue());
                } else {
                    baggage.putString(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new FirebaseEvents(AnalyticsUtils.buildEventLabel(event, this.brand), baggage);
    }

    /**
     * Builds one Bundle per item map, and always adds it even if an entry failed part way through.
     * price, value and discount must be Double; every other value is converted with
     * String.valueOf. A null list throws here, and the calling builder catches it.
     */
    private ArrayList<Bundle> toItemBundles(List<HashMap<String, Object>> items) {
        ArrayList<Bundle> elements = new ArrayList<>();
        for (HashMap<String, Object> item : items) {
            Bundle baggage = new Bundle();
            try {
                Iterator it = item.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    char keyType = 65535;
                    int hashCode = entry.getKey().hashCode();
                    if (hashCode != 106934601) {
                        if (hashCode != 111972721) {
                            if (hashCode == 273184065 && entry.getKey().equals("discount")) {
                                keyType = 2;
                            }
                        } else if (entry.getKey().equals("value")) {
                            keyType = 1;
                        }
                    } else if (entry.getKey().equals("price")) {
                        keyType = 0;
                    }
                    // Only keys matched above (keyType 0 to 2) take the double branch; the
                    // unmatched sentinel falls to the string branch.
                    if (keyType != 0 && keyType != 1 && keyType != 2) {
                        baggage.putString((String) entry.getKey(), String.valueOf(entry.getValue()));
                    } else {
                        baggage.putDouble((String) entry.getKey(), ((Double) entry.getValue()).doubleValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            elements.add(baggage);
        }
        return elements;
    }

    /**
     * Only price is stored as a double. Every other value is cast to String, so a numeric
     * non-price field throws and leaves the rest of that item's entries out of its bundle.
     */
    private ArrayList<Bundle> toPriceBundles(List<HashMap<String, Object>> items) {
        ArrayList<Bundle> elements = new ArrayList<>();
        for (HashMap<String, Object> item : items) {
            Bundle baggage = new Bundle();
            try {
                Iterator it = item.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    char keyType = 65535;
                    int hashCode = entry.getKey().hashCode();
                    if (hashCode == 106934601 && entry.getKey().equals("price")) {
                        keyType = 0;
                    }
                    if (keyType == 0) {
                        baggage.putDouble((String) entry.getKey(), ((Double) entry.getValue()).doubleValue());
                    } else {
                        baggage.putString((String) entry.getKey(), (String) entry.getValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            elements.add(baggage);
        }
        return elements;
    }

    /**
     * The first call asks AnalyticsBus.getInstance for the event source, the user property source
     * and the bus that track publishes to; the context passed on later calls is not used.
     */
    public static AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(AnalyticsBus.getInstance(context), AnalyticsBus.getInstance(context));
            instance.eventBus = AnalyticsBus.getInstance(context);
        }
        return instance;
    }

    /** The same as getInstance(context), under the name some callers use. */
    public static AnalyticsTracker instance(Context context) {
        return getInstance(context);
    }


    /**
     * Puts the event on the analytics bus, whose subscribers (this tracker among them) send it.
     */
    public void track(AnalyticsEvent event) {
        eventBus.publish(event);
    }

    /**
     * trackEvent and logEvent both just delegate to track, so all three event entry points behave
     * the same.
     */
    public void trackEvent(AnalyticsEvent event) {
        track(event);
    }

    public void logEvent(AnalyticsEvent event) {
        track(event);
    }

    /**
     * Goes straight to the Adjust SDK, bypassing the bus, the bundle builders and Firebase.
     */
    public void trackAdjustEvent(com.adjust.sdk.AdjustEvent event) {
        com.adjust.sdk.Adjust.trackEvent(event);
    }

    /**
     * Keys that buildProductEvent keeps in the event bundle instead of the item bundle, for every
     * non-promotion event.
     */
    private boolean isExcludedParam(String key) {
        return key.equals("clp") || key.equals("search_result_position") || key.equals("screen_type") || key.equals("search_type");
    }

    /**
     * True only after setScanGo(true); the default null gives false.
     */
    public boolean isScanGoEnabled() {
        return scanGo != null && scanGo.equalsIgnoreCase("true");
    }

    /**
     * A null id sets the literal user id "null" and logged_in_status "false"; any other id sets
     * "true". The userId field is not updated, so onSuccess still uses the value from initialize.
     */
    public void setUserId(String id) {

        FirebaseAnalytics firebaseAnalytics = this.analytics;
        firebaseAnalytics.setUserId(id != null ? id : "null");
        this.analytics.setUserProperty("logged_in_status", String.valueOf(id != null));

    }

    /**
     * Reads the fields as they are when the callback fires, so values set earlier through
     * setMarket or setDeviceId are included, and a field that is still null is passed as null. The
     * user id is applied only when it is non-null and non-empty.
     */
    @Override
    public void onSuccess(String appInstanceId) {

        this.appInstanceId = appInstanceId;
        if (this.userId != null) {
            boolean isEmpty = this.userId.isEmpty();
            if (!isEmpty) {
                this.analytics.setUserId(this.userId);
                setUserProperty(new UserProperty("unique_user_id", this.userId));
            }
        }
        setUserProperty(new UserProperty("app_instance_id", this.appInstanceId));
        setUserProperty(new UserProperty("market", this.market));
        setUserProperty(new UserProperty("device_id", this.deviceId));
        // The value from an earlier setCMain call, or "true" when none was made.
        setUserProperty(new UserProperty("c4_main", this.cMain != null ? this.cMain : "true"));
        setUserProperty(new UserProperty("app_id_environment", AnalyticsUtils.buildProdPrefix(context)));
        setUserProperty(new UserProperty("logged_in_status", this.loggedInStatus));


    }


    /**
     * Stored by initialize and read later by onSuccess to build the environment prefix.
     */
    private Context context;

    /**
     * Brand, market, userId, loggedInStatus and context are overwritten on every call, even when
     * the subscriptions and Firebase setup are skipped.
     */
    public void initialize(Context context, String brand, String market, String userId, String loggedInStatus) {
        this.brand = brand;
        this.market = market;
        this.userId = userId;
        this.loggedInStatus = loggedInStatus;
        this.context = context;


        // Subscriptions start only on the first call. The Firebase instance and id requests happen
        // only while analytics is still null.
        if (shouldObserveEvents() && this.eventDisposable == null) {
            subscribeEvents();
        }
        if (shouldObserveUserProperties() && this.userPropertyDisposable == null) {
            subscribeUserProperties();
        }
        if (this.analytics == null) {
            // The app instance id and session id are requested only when they are still null. The
            // session id request is wrapped in a try so that a throw there is only logged.
            synchronized (AnalyticsTracker.class) {
                this.analytics = FirebaseAnalytics.getInstance(context);
                if (this.appInstanceId == null) {
                    this.analytics.getAppInstanceId().addOnSuccessListener(this);
                }
                if (this.sessionId == null) {
                    try {
                        this.analytics.getSessionId().addOnCompleteListener(this::onSessionIdResult);
                    } catch (Exception e) {
                        Logger.log("Failed to get Session ID: " + e.getMessage());
                    }

                }
            }
        }
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Read only through getCurrency, which only buildScanGoEvent uses.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Stores the id for the next onSuccess and sets the property now; like the other setters that
     * call setUserProperty, it needs initialize to have run.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        setUserProperty(new UserProperty("device_id", deviceId));
    }

    /**
     * Passing a null consentProvider stops forwarding to EventSender; Firebase logging continues.
     */
    public void setConsent(KafkaConfigModel consentProvider, String pageContext) {
        this.consentProvider = consentProvider;
        this.pageContext = pageContext;
    }

    public void setMarket(String market) {
        this.market = market;
        setUserProperty(new UserProperty("market", market));
    }

    /**
     * true also sets module_name to "c4_main"; false updates c4_main but leaves module_name as it
     * was.
     */
    public void setCMain(boolean flag) {
        this.cMain = String.valueOf(flag);
        setUserProperty(new UserProperty("c4_main", String.valueOf(flag)));
        if (flag)
            setUserProperty(new UserProperty("module_name", "c4_main"));
    }

    public void setMftg(boolean flag) {
        setUserProperty(new UserProperty("mftg", String.valueOf(flag)));
    }

    /**
     * The flag is kept for isScanGoEnabled. false also overwrites store_id with a single space.
     */
    public void setScanGo(boolean flag) {
        this.scanGo = String.valueOf(flag);
        setUserProperty(new UserProperty("scan_go", String.valueOf(flag)));
        if (!flag) {
            setUserProperty(new UserProperty("store_id", " "));
        }
    }

    public void setStoreId(String storeId) {
        setUserProperty(new UserProperty("store_id", storeId));
    }

    /**
     * Sets one user property per entry, in the map's iteration order.
     */
    public void setUserProperties(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            setUserProperty(new UserProperty(entry.getKey(), entry.getValue()));
        }
    }

    /**
     * Both accept methods are the filters of the two subscriptions and let every item through.
     */
    public boolean acceptEvent(AnalyticsEvent analyticsEvent) {
        return true;
    }

    public boolean acceptUserProperty(UserProperty userProperty) {
        return true;
    }
    public void setPosCode(String code){
        setUserProperty(new UserProperty("pos_code", code));
    }

    /**
     * Handles only a failed app instance id request; onSuccess never runs, so the identity
     * properties it would set are not sent in that session.
     */
    @Override
    public void onFailure(Exception exception) {
        Logger.log(exception.toString());
    }

    /**
     * Each getter maps an unset field to ""; getSessionId stays "" until onSessionIdResult gets a
     * non-null result.
     */
    public String getBrand() {
        return this.brand == null ? "" : this.brand;
    }

    public String getCurrency() {
        return this.currency == null ? "" : this.currency;
    }

    public String getAppInstanceId() {
        return this.appInstanceId == null ? "" : this.appInstanceId;
    }

    public String getSessionId() {
        return this.sessionId == null ? "" : this.sessionId;
    }
}
