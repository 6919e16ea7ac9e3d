/*
 * Turns app interactions into analytics events for Firebase. Most static builders fill a fresh
 * HashMap with fixed tracking keys (event_category, event_action, module_name, currency) plus
 * caller values, some passed through AnalyticsUtils helpers such as toSnakeCase, and return it
 * wrapped in an AnalyticsEvent for the caller to send. The item events select_item, view_item,
 * add_to_cart and remove_from_cart go another way: they adjust price, quantity and category, then
 * hand a long positional argument list to logEcommerceEvent, which packs item Bundles and logs
 * them directly through FirebaseAnalytics. Shared helpers derive short list names, search screen
 * names, custom event names and category keys, and no static state is kept between calls.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.analytics8.AnalyticsUtils;
import app.analytics7.AnalyticsEvent;
import app.analytics7.SearchResultsParams;
import app.logging.Logger;
import com.google.firebase.analytics.FirebaseAnalytics;
import featureflags.AnalyticsConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static app.analytics8.AnalyticsUtils.buildPairKey;
import static app.analytics8.AnalyticsUtils.lastPathSegment;
import static app.analytics8.AnalyticsUtils.normalizeOrEmpty;
import static app.analytics8.AnalyticsUtils.normalizeSlug;
import static app.analytics8.AnalyticsUtils.putIfValid;
import static app.analytics8.AnalyticsUtils.toSnakeCase;
import static app.analytics8.AnalyticsUtils.toThousandths;
import static app.analytics8.AnalyticsUtils.trimIfPresent;

/**
 * An instance pairs an event name with a Bundle fixed at construction and exposes them through
 * getters and toString; none of the static builders in this class creates one, since they return
 * AnalyticsEvent objects or log directly.
 */
public class FirebaseEvents {
    private final String event;
    /**
     * Held by reference as passed to the constructor, and getBundle hands back this same object,
     * so changes a caller makes through it are visible here.
     */
    private final Bundle bundle;


    /**
     * Stores both values as given, with no null checks and no copying.
     */
    public FirebaseEvents(String event, Bundle bundle) {
        this.event = event;
        this.bundle = bundle;
    }


    /**
     * Builds the bundle_deal_applied event.
     */
    public static AnalyticsEvent bundleDealApplied(
            String screenName,
            String screenType,
            String eventLabel,
            Boolean bundleItem,
            String journeySelection) {

        // A fresh map per call, so events built by separate calls share no parameter state.
        Map<String, Object> params = new HashMap<>();

        params.put("screen_name", screenName);
        params.put("screen_type", screenType);
        // ga4 here takes the shared AnalyticsConstants.GA4 value instead of the literal string
        // "true" that several builders below write.
        params.put("ga4", AnalyticsConstants.GA4);
        params.put("module_name", "c4_main");
        params.put("journey_selection", journeySelection);
        params.put("event_category", "user_engagement");
        params.put("event_action", "bundle_deal_applied");
        // Only the label is snake-cased; screen name, screen type and journey selection are stored
        // unchanged.
        params.put("event_label", toSnakeCase(eventLabel));

        Map<String, Object> item = new HashMap<>();
        // bundleItem is a Boolean that is unboxed in this test, so a null argument throws
        // NullPointerException. true gives "bundle_deal" for both promotion_tag and discount_type;
        // false gives an empty string for both.
        String promotionTag =
                bundleItem ? "bundle_deal" : "";
        item.put("promotion_tag", promotionTag);
        item.put("discount_type", promotionTag);
        // is_bundle_deal keeps the Boolean object itself rather than a string.
        item.put("is_bundle_deal", bundleItem);
        // The items value is a list holding exactly one map, so anything reading the items key
        // sees a one-element list even though a single deal flag is described.
        List<Map<String, Object>> itemsList = new ArrayList<>();
        itemsList.add(item);
        params.put("items", itemsList);

        // Sent under the generic custom_event name; the specific action is carried by
        // event_action.
        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Puts category dimensions (dimension40, dimension41, dimension57, dimension58) if includeDimensions is true
     * and puts L1_category, L2_category, L3_category always (if present)
     * @param categories array of categories
     * @param target map to put categories into
     * @param includeDimensions if true, also puts dimension40, dimension41, dimension57, dimension58
     */
    public static void putCategoryDimensions(String[] categories, Map<String, Object> target,
                                             boolean includeDimensions) {
        // Each level is guarded by an array length check and a null check, so short arrays or null
        // slots just leave that level's keys out instead of throwing. Example: ["food", "dairy"]
        // with includeDimensions true yields dimension40=food, L1_category=food, dimension41=dairy
        // and L2_category=dairy, and nothing else. The array itself must not be null.
        if (categories.length >= 1 && categories[0] != null) {
            if (includeDimensions) {
                target.put("dimension40", categories[0]);
            }
            target.put("L1_category", categories[0]);
        }

        // A null earlier level does not stop this one, so [null, "dairy"] still writes
        // L2_category=dairy (and dimension41 when includeDimensions is true).
        if (categories.length >= 2 && categories[1] != null) {
            if (includeDimensions) {
                target.put("dimension41", categories[1]);
            }
            target.put("L2_category", categories[1]);
        }

        // The third level uses dimension57; the dimension numbers do not follow the level order,
        // so they must be kept exactly as written.
        if (categories.length >= 3 && categories[2] != null) {
            if (includeDimensions) {
                target.put("dimension57", categories[2]);
            }
            // Always add L3_category regardless of include flag
            target.put("L3_category", categories[2]);
        }

        // The fourth level only ever feeds dimension58, and only when includeDimensions is true,
        // so with false it contributes nothing; entries past index 3 are ignored.
        if (categories.length >= 4 && categories[3] != null) {
            if (includeDimensions) {
                target.put("dimension58", categories[3]);
            }
            // No L4_category is added
        }
    }

    /**
     * Chooses the event name from the module: "c4_main" in any letter case, for example "C4_Main",
     * gives custom_event, and every other value gives c4c_custom_event. A null module throws
     * NullPointerException from equalsIgnoreCase, so builders that forward a moduleName need one
     * supplied.
     */
    private static String customEventName(String module) {
        if (module.equalsIgnoreCase("c4_main"))
            return "custom_event";
        return "c4c_custom_event";
    }

    /**
     * Builds the item list name from the screen name (known screens are shortened) and the categories.
     * @param original   screen name, e.g. "category_landing_page"
     * @param categories categories appended to the screen name
     */
    private static String listName(String original, String categories) {
        // Switching on a String throws NullPointerException when original is null, so
        // logEcommerceEvent needs a non-null screen type on every path that reaches this helper.
        String screenName;
        // Only these three screen names are shortened, e.g. "product_details" becomes "pdp"; any
        // other name, including a "/search/..." path, passes through untouched because
        // normalizeScreen is not applied here.
        switch (original) {
            case "productsearch":
                screenName = "search";
                break;
            case "category_landing_page":
                screenName = "clp";
                break;
            case "product_details":
                screenName = "pdp";
                break;
            default:
                screenName = original;
        }
        // The short name and the categories are handed to buildPairKey; logEcommerceEvent then
        // runs the result through normalizeSlug before storing it as both item_list_name and
        // item_list_id.
        return AnalyticsUtils.buildPairKey(screenName, categories);
    }

    /**
     * Writes the same L1_category, L2_category and L3_category keys as putCategoryDimensions with
     * includeDimensions false, under the same length and null guards; a fourth entry is ignored.
     */
    public static void putCategories(String[] categories, Map<String,Object> params){
        if (categories.length >= 1 && categories[0] != null) {
            params.put("L1_category", categories[0]);
        }
        if (categories.length >= 2 && categories[1] != null) {
            params.put("L2_category", categories[1]);
        }
        if (categories.length >= 3 && categories[2] != null) {
            params.put("L3_category", categories[2]);
        }
    }


    /**
     * Maps any screen name beginning with "/search/" to "productsearch", e.g. "/search/milk"
     * becomes "productsearch"; other names, "productsearch" itself included, come back as given. A
     * null name throws NullPointerException from startsWith.
     */
    private static String normalizeScreen(String screenName) {
        if (screenName.startsWith("/search/")) return "productsearch";
        return screenName;
    }

    /**
     * Builds the analytics event for product impressions using the provided parameters.
     */
    public static AnalyticsEvent viewSearchResults(SearchResultsParams params)
    {
        // Every value comes from the SearchResultsParams getters; only screen_name is derived.
        Map<String, Object> eventParams = new HashMap<>();

        // With query "milk" the screen name becomes "productsearch|milk"; with a null query it is
        // plain "productsearch", while event_label and search_term below still receive that null.
        String screenName = params.getSearchQuery() != null ?
                "productsearch" + "|" + params.getSearchQuery() : "productsearch";
        eventParams.put("screen_name", screenName);
        eventParams.put("screen_type", "productsearch");
        eventParams.put("event_label", params.getSearchQuery());
        eventParams.put("event_category", "enhanced_ecommerce");
        eventParams.put("event_action", "product_impressions");
        eventParams.put("module_name", "c4_main");
        eventParams.put("currency", params.getCurrency());
        // event_type is fixed to non_interaction for every impression built here.
        eventParams.put("event_type", "non_interaction");
        eventParams.put("search_term", params.getSearchQuery());
        // The total result count is stored as whatever type getTotalResultCount returns, with no
        // conversion to a string.
        eventParams.put("search_results_count", params.getTotalResultCount());
        // String.valueOf(true) yields the text "true", the same string form other builders use for
        // ga4.
        eventParams.put("ga4", String.valueOf(true));
        eventParams.put("app_id_environment", params.getAppEnvId());

        // The Firebase name is view_search_results even though event_action says
        // product_impressions.
        return new AnalyticsEvent(
                "view_search_results",
                eventParams
        );


    }

    // label for sponsored listings
    public static String sponsoredListingLabel(String screenName, String prefix) {
        // String.replace removes every occurrence of prefix, not only a leading one. Example:
        // ("/search/milk", "/search/") gives "sponsored_listing|milk". A null screenName throws
        // NullPointerException.
        return "sponsored_listing|" + screenName.replace(prefix, "");
    }

    /**
     * The user switched the store's country; sent with the session and the new country and
     * language.
     */
    public static AnalyticsEvent countrySwitched(String sessionId, String countryCode, String languageCode) {
        // Carries only the session, country and language, without the module_name, event_category
        // or currency keys the custom_event builders add.
        Map<String, Object> params = new HashMap<>();
        params.put("session_id", sessionId);
        params.put("country", countryCode);
        params.put("language", languageCode);
        // Uses its own event name, country_switched, rather than custom_event.
        return new AnalyticsEvent("country_switched", params);
    }

    /**
     * Generic user_engagement custom_event: action and label are stored exactly as passed, with no
     * snake-casing.
     */
    public static AnalyticsEvent engagementEvent(String action, String label, String currency) {
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", action);
        params.put("event_label", label);
        params.put("module_name", "c4_main");
        params.put("currency", currency);
        return new AnalyticsEvent("custom_event", params);
    }

    /**
     * Builds a user engagement event that carries a search count.
     */
    public static AnalyticsEvent searchCountEvent(String action, String label, int searchCount , String currency ) {
        // Same keys as engagementEvent plus search_count.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", action);
        params.put("event_label", label);
        params.put("module_name", "c4_main");
        // The count is sent as text, e.g. 3 becomes "3".
        params.put("search_count", String.valueOf(searchCount));
        params.put("currency", currency);
        return new AnalyticsEvent("custom_event", params);
    }

    /**
     * Builds a login-related analytics event with user and context data.
     */

    public static AnalyticsEvent loginEvent(
            String screenType,
            String screenName,
            String loggedInStatus,
            String city,
            String areaCode,
            String market,
            String language,
            String currency,
            String label,
            String moduleName
    ) {
        // Login event whose module decides the Firebase event name through customEventName at the
        // end.
        Map<String, Object> params = new HashMap<>();

        // The category is signup_flow even for a login, the same category used by
        // registrationEvent and accountRecoveryEvent.
        params.put("event_category", "signup_flow");
        params.put("event_action", "login");
        params.put("event_label", label);
        params.put("module_name", moduleName);

        params.put("screen_type", screenType);
        params.put("screen_name", screenName);
        params.put("logged_in_status", loggedInStatus);

        // City and area code go through toSnakeCase; market and language are stored unchanged.
        params.put("delivery_city", toSnakeCase(city));
        params.put("delivery_area_code", toSnakeCase(areaCode));

        params.put("market", market);
        params.put("language", language);
        // The currency is passed through trimIfPresent and then lower-cased, so upper-case codes
        // reach analytics in lower case; toLowerCase would throw if that helper returned null.
        params.put("currency", trimIfPresent(currency).toLowerCase());

        // A module other than c4_main, in any letter case, produces c4c_custom_event instead of
        // custom_event.
        return new AnalyticsEvent(customEventName(moduleName), params);
    }

    /**
     * Creates an analytics event for signup flow actions.
     */
    public static AnalyticsEvent signupFlowEvent(String screenType, String screenName, String loggedInStatus, String city, String areaCode, String market, String language, String currency, String eventLabel, String eventAction) {
        // Same fields and normalisation as loginEvent, but the action comes from the caller and
        // module_name is fixed to c4_main, so the event name is custom_event.
        Map<String, Object> params = new HashMap<>();

        params.put("event_category", "signup_flow");
        params.put("event_action", eventAction);
        params.put("event_label", eventLabel);
        params.put("screen_type", screenType);
        params.put("screen_name", screenName);
        params.put("module_name", "c4_main");
        params.put("logged_in_status", loggedInStatus);

        params.put("delivery_city", toSnakeCase(city));
        params.put("delivery_area_code", toSnakeCase(areaCode));

        params.put("market", market);
        params.put("language", language);
        // Currency is lower-cased after trimIfPresent, as in loginEvent.
        params.put("currency" , trimIfPresent(currency).toLowerCase());

        return new AnalyticsEvent(
                "custom_event",
                params
        );

    }

    /**
     * Builds a login flow event.
     */
    public static AnalyticsEvent loginFlowEvent(String screenType, String screenName, String loggedInStatus, String city, String areaCode, String market, String language, String currency, String label) {
        // Identical in keys to loginEvent with moduleName fixed to c4_main, so the result is named
        // custom_event.
        Map<String, Object> params = new HashMap<>();

        params.put("event_category", "signup_flow");
        params.put("event_action", "login");
        params.put("event_label", label);
        params.put("module_name", "c4_main");

        params.put("screen_type", screenType);
        params.put("screen_name", screenName);
        params.put("logged_in_status", loggedInStatus);

        params.put("delivery_city", toSnakeCase(city));
        params.put("delivery_area_code", toSnakeCase(areaCode));

        params.put("market", market);
        params.put("language", language);
        params.put("currency" , trimIfPresent(currency).toLowerCase());

        return new AnalyticsEvent(
                "custom_event",
                params
        );

    }

    /**
     *  Builds an analytics event with the hashed email as user identifier.
     */
    public static AnalyticsEvent hashedEmailEvent(
            String screenName, String loggedInStatus, String hashedEmail, String currency,
            String region, String city, String language, String market,
            String eventAction, String eventLabel
    ) {
        // screen_type repeats screenName because no separate screen type is taken; the hashed
        // email is stored as given, with no hashing done in this method.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("screen_type", screenName);
        params.put("hashed_email", hashedEmail);
        params.put("currency", currency);
        params.put("language", language);
        params.put("market", market);
        params.put("module_name", "c4_main");
        params.put("event_category", "user_engagement");
        params.put("event_action", eventAction);
        params.put("event_label", eventLabel);

        return new AnalyticsEvent("custom_event", params);
    }

    /**
     * An action on a page (the transfer points tracker's): the action, its label and the member's
     * account id.
     */
    public static AnalyticsEvent pageActionEvent(String action, String label, String accountId, String currency) {
        // Only the label is snake-cased; the account id is stored unchanged under account_id.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", action);
        params.put("event_label", toSnakeCase(label));
        params.put("account_id", accountId);
        params.put("module_name", "c4_main");
        params.put("currency", currency);
        return new AnalyticsEvent("custom_event", params);
    }

    /**
     * Builds the transfer_points event.
     */
    public static AnalyticsEvent transferPointsEvent(
            String screenName,
            String label,
            String currencyCode
            ) {
        // screen_name and screen_type both take screenName; the action is fixed to transfer_points
        // and only the label is snake-cased.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("screen_type", screenName);
        params.put("event_category", "user_engagement");
        params.put("event_action", "transfer_points");
        params.put("event_label", toSnakeCase(label));
        params.put("module_name", "c4_main");
        params.put("currency", currencyCode);
        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    //Send new_address_added event
    public static AnalyticsEvent newAddressEvent(String screenName,
                                                 boolean isDefaultAddress, String label,
                                                 String language, String loggedInStatus,
                                                 String currencyCode, String loginState) {
        // Address-added event from a screen; screen_type comes from loginState rather than from
        // screenName.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("event_category", "user_engagement");
        params.put("event_action", "new_address_added");
        params.put("event_label", label);
        params.put("module_name", "c4_main");
        params.put("currency", currencyCode);
        params.put("language", language);
        params.put("logged_in_status", loggedInStatus);
        params.put("screen_type", loginState);
        // The default flag is stored as the text "true" or "false".
        params.put("set_as_default", String.valueOf(isDefaultAddress));

        return new AnalyticsEvent(
                "custom_event",
                params
        );

    }

    //Send new_address_added event from the address form, with the page, cart and customer it was added from
    public static AnalyticsEvent createAddAddressEvent(String pagePath, boolean isDefaultAddress,
                                                       String deliveryAreaCode, String language,
                                                       String cartId, String customerId,
                                                       String screenName) {
        // Variant of the new_address_added event carrying page path, cart id and customer id, with
        // the delivery area code reused as event_label.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("event_category", "user_engagement");
        params.put("event_action", "new_address_added");
        params.put("event_label", deliveryAreaCode);
        params.put("page_path", pagePath);
        params.put("language", language);
        params.put("cart_id", cartId);
        params.put("customer_id", customerId);
        // The default flag is stored as the text "true" or "false".
        params.put("set_as_default", String.valueOf(isDefaultAddress));
        return new AnalyticsEvent("custom_event", params);
    }

    /**
     *  Builds a product engagement event with the hashed email as user identifier.
     */
    public static AnalyticsEvent productEngagementEvent(
            String screenName, String loggedInStatus, String hashedEmail, String currency,
            String language, String market, String eventAction, String eventLabel,
            String eventType, String screenType
    ) {
        // Like hashedEmailEvent but with its own screen type and event_type, and ga4 set to the
        // string "true".
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("screen_type", screenType);
        params.put("hashed_email", hashedEmail);
        params.put("currency", currency);
        params.put("language", language);
        params.put("market", market);
        params.put("module_name", "c4_main");
        params.put("event_category", "user_engagement");
        params.put("event_action", eventAction);
        params.put("event_label", eventLabel);
        params.put("event_type", eventType);
        params.put("ga4", "true");

        return new AnalyticsEvent("custom_event", params);
    }

    /**
     * Creates a "payment_webview_error" analytics event when an error occurs in the payment WebView.
     */
    public static AnalyticsEvent paymentWebviewError(String errorMessage, String failingUrl) {
        // Own event name payment_webview_error with just the error text and the failing URL,
        // stored unchanged, null included.
        Map<String, Object> params = new HashMap<>();
        params.put("error", errorMessage);
        params.put("url", failingUrl);

        return new AnalyticsEvent("payment_webview_error", params);
    }

    /**
     * Both the action and the label pass through toSnakeCase before being stored.
     */
    public static AnalyticsEvent userActionEvent(String screenName, String eventAction,
                                                 String eventLabel, String currencyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("screen_type", screenName);
        params.put("event_category", "user_engagement");
        params.put("event_action", toSnakeCase(eventAction));
        params.put("event_label", toSnakeCase(eventLabel));
        params.put("module_name", "c4_main");
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the analytics event to track whenever a user clicks "Go to Cart".
     */
    public static AnalyticsEvent goToCartEvent(String screenName,
                                               int totalCartCount, String currencyCode) {
        // Go-to-cart click: the cart item count becomes the label as text, e.g. 5 gives "5".
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("screen_type", screenName);
        params.put("event_action", "go_to_cart_clicked");
        // An extra "event" key repeats the Firebase event name inside the parameters.
        params.put("event", "custom_event");
        params.put("event_category", "user_engagement");
        params.put("event_label", String.valueOf(totalCartCount));
        params.put("module_name", "c4_main");
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the analytics event for select_content.
     */
    public static AnalyticsEvent selectContentEvent(String itemName,
                                                    String itemId,
                                                    Double price,
                                                    String brand,
                                                    String itemCategory,
                                                    String variant,
                                                    String currencyCode,
                                                    String market,
                                                    String screenName,
                                                    int searchPosition,
                                                    String fragmentName,
                                                    String searchType,
                                                    String l2category,
                                                    String offerType,
                                                    String storeName,
                                                    String previousScreenName,
                                                    String indexPosition,
                                                    String screenType,
                                                    String l1Category,
                                                    String posCode,
                                                    String isDynamicSubstitution,
                                                    String dynamicReorder,
                                                    String componentName,
                                                    String clpBanner,
                                                    String clpStrip,
                                                    String suggestedCategories,
                                                    String orderId,
                                                    String array,
                                                    String componentId,
                                                    String containerId,
                                                    String containerName,
                                                    boolean isSponsoredName,
                                                    String clpUrl,
                                                    String componentIdDim80,
                                                    String isDigital,
                                                    Boolean isSubstituted,
                                                    String clpName) {
        // Starts from the previous screen name; the list key below pairs the screen with this
        // value.
        String categoriyName = previousScreenName;
        // Sponsored clicks replace it with a sponsored label unless the previous screen is null,
        // empty or already starts with sponsored_listing_pc. Example: sponsored, previous
        // "clp|dairy" and screenName "/search/milk" give "sponsored_listing|milk"; a previous name
        // "sponsored_listing_pc|x" is kept as is.
        if (isSponsoredName && previousScreenName != null &&
                !TextUtils.isEmpty(previousScreenName) && !previousScreenName.startsWith("sponsored_listing_pc"))
            categoriyName = sponsoredListingLabel(screenName, "/search/");

        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "enhanced_ecommerce");
        params.put("event_action", "product_click");
        // The item id serves as event_label here and again below as item_id and dimension93.
        params.put("event_label", itemId);
        // dimension81 is set only for a non-empty search type; search_type below follows the same
        // test.
        if (!TextUtils.isEmpty(searchType))
            params.put("dimension81", searchType);
        params.put("module_name", "c4_main");
        // Name, brand, category and variant are snake-cased; price is stored as the Double passed
        // in, possibly null.
        params.put("item_name", toSnakeCase(itemName));
        params.put("item_id", itemId);
        params.put("price", price);
        params.put("item_brand", toSnakeCase(brand));
        params.put("item_category", toSnakeCase(itemCategory));
        params.put("item_variant", toSnakeCase(variant));
        params.put("currency", currencyCode);

        // Search-related keys
        if (searchPosition > 0)
            params.put("search_result_position", searchPosition);
        // search_result_position above is added only for a positive position. A non-empty fragment
        // name wins for screen name, screen type and list; otherwise the raw screenName is used,
        // normalised for the screen keys but not for the list key. Example: no fragment and
        // screenName "/search/milk" give screen_name "productsearch", while list pairs
        // "/search/milk" with the category name.
        if (fragmentName != null && !fragmentName.isEmpty()) {
            params.put("screen_name", fragmentName);
            params.put("screen_type", fragmentName);
            params.put("list", buildPairKey(fragmentName, categoriyName));
        } else {
            params.put("screen_name", normalizeScreen(screenName));
            params.put("screen_type", normalizeScreen(screenName));
            params.put("list", buildPairKey(screenName, categoriyName));
        }


        if (searchType != null && !searchType.isEmpty()) {
            params.put("search_type", searchType);
        }
        if (l2category != null && !l2category.isEmpty()) {
            params.put("L2_category", l2category);
        }
        // An offer type also overwrites the snake-cased item_variant set above with the raw offer
        // type.
        if (offerType != null && !offerType.isEmpty()) {
            params.put("offer_type", offerType);
            params.put("item_variant", offerType);
        }
        // The search term is whatever lastPathSegment extracts from screenName, and it is sent
        // only when that result is non-empty.
        String searchTerm = lastPathSegment(screenName);

        if (!TextUtils.isEmpty(searchTerm))
            params.put("search_term", searchTerm);


        // Categories are split only when the string holds a slash: "food/dairy/milk" adds
        // L1_category, L2_category and L3_category with no dimension keys, while a single "food"
        // adds nothing.
        if (array != null && !array.isEmpty()) {
            if (array.contains("/")) {
                String[] categories = array.split("/");
                putCategoryDimensions(categories,params,false);
            }
        }

        // A landing page name other than home_page adds a clp key prefixed with "clp_"; home_page
        // and empty names add none.
        if (!TextUtils.isEmpty(clpName) && !clpName.equals("home_page")) {
            params.put("clp", "clp_" + normalizeOrEmpty(clpName));
        }


        // dimension23 records as text whether a POS code was given ("true" or "false"), and
        // dimension51 carries the code itself, null included.
        params.put("dimension23", String.valueOf(!TextUtils.isEmpty(posCode)));
        params.put("dimension51", posCode);
        params.put("dimension7", normalizeOrEmpty(isDynamicSubstitution));
        params.put("dimension14", normalizeOrEmpty(dynamicReorder));
        params.put("dimension53", normalizeOrEmpty(orderId));
        // putIfValid decides whether dimension54 is written at all, while most dimensions around
        // it are written unconditionally.
        putIfValid(params, "dimension54", normalizeOrEmpty(suggestedCategories));
        params.put("dimension60", normalizeOrEmpty(componentId));
        params.put("dimension52", containerId);
        // The same normalised componentIdDim80 value feeds both dimension80 and component_ID, each
        // through putIfValid.
        putIfValid(params, "dimension80", normalizeOrEmpty(componentIdDim80));
        putIfValid(params, "component_ID", normalizeOrEmpty(componentIdDim80));
        params.put("dimension93", itemId);
        // isSubstituted is a Boolean, so calling toString on a null argument throws
        // NullPointerException.
        params.put("dimension108", isSubstituted.toString());
        // ga4 is the Boolean false here, not a string as in the builders that send "true".
        params.put("ga4", false);

        // dimension103 is added only for a non-empty digital flag.
        if (!TextUtils.isEmpty(isDigital)) {
            params.put("dimension103", normalizeOrEmpty(isDigital));
        }

        // Named select_content; the product_click action is carried inside the parameters.
        return new AnalyticsEvent("select_content",params);
    }

    /**
     * Logs a Firebase analytics event when an item is selected.
     *
     * Used for both standard products and scalable products.
     */
    public static void selectItem(Context context, String itemName, String itemId, Double price,
                                  Double regularPrice, String brand, String category,
                                  String variant, String currencyCode, Double quantity,
                                  String locationCode, String screenName, String fragmentName,
                                  String categoryLevel, boolean scalableProduct, String stockStatus,
                                  boolean hasProductOfferId, String storeName, String indexPosition,
                                  String screenType, String categories, String l2Category,
                                  Double discountPerUnit, String index, Boolean includeEventType,
                                  String eventType, boolean isScalableProductClick,
                                  String scalableProductClick, boolean isProductSponsored, String clpName, String labelSuffix, List<FirebaseItem> firebaseItem, FirebaseScalableProductParams firebaseScalableProductParams) {
        // clpName must be non-null: a non-empty name other than home_page replaces the category,
        // e.g. clpName "dairy" sends "dairy" as the item category. Through the positional call
        // below, screenName fills the market slot, fragmentName the screen type used for list
        // names, categoryLevel the language, screenType the screen name, index the item id suffix,
        // isScalableProductClick the custom-instruction flag and scalableProductClick the event
        // action.
        category = (!clpName.isEmpty() && !clpName.equals("home_page"))
                ? clpName
                : category;


        // Arguments bind by position. select_item is never marked as shared, and its ab-test-tag
        // position receives null, so no ab_test_tag key is sent.
        logEcommerceEvent(
                context,
                "select_item", itemName, itemId, price, regularPrice, brand, category,
                variant, currencyCode, quantity, locationCode, screenName, fragmentName,
                categoryLevel, scalableProduct, stockStatus, hasProductOfferId,
                storeName, indexPosition, screenType, categories, l2Category, discountPerUnit, index,
                includeEventType, eventType, isScalableProductClick, scalableProductClick,
                false, labelSuffix, isProductSponsored, null,
                firebaseItem, firebaseScalableProductParams, null
        );
    }

    /**
     * Creates an analytics event for viewing product gallery interactions.
     */
    public static AnalyticsEvent productGalleryEvent(String eventLabel,
                                                     String screenName,
                                                     String fragmentName,
                                                     String currencyCode) {

        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "product_gallery_viewed");
        params.put("event_label", toSnakeCase(eventLabel));
        params.put("module_name", "c4_main");
        params.put("screen_name", screenName);
        params.put("screen_type", screenName);
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Logs a Firebase analytics event when an item is viewed.
     *
     * Used for both standard products and scalable products.
     */
    public static void viewItem(Context context, String itemName, String itemId, Double price,
                                Double regularPrice, String brand, String category,
                                String variant, String currencyCode, Double quantity,
                                String locationCode, String screenName, String fragmentName,
                                String categoryLevel, boolean scalableProduct, String stockStatus,
                                boolean hasProductOfferId, String storeName, String indexPosition,
                                String screenType, String categories, String l2Category,
                                Double discountPerUnit, String index, Boolean includeEventType,
                                String eventType, boolean isScalableProductClick,
                                String scalableProductClick,
                                boolean isProductSponsored, List<FirebaseItem> firebaseItem, FirebaseScalableProductParams firebaseScalableProductParams) {
        // view_item takes the same positional mapping as selectItem but keeps the category as
        // passed, since no clpName override applies; its label suffix is null and its shared flag
        // is false, so neither suffix is added to the label.
        logEcommerceEvent(
                context,
                "view_item", itemName, itemId, price, regularPrice, brand, category,
                variant, currencyCode, quantity, locationCode, screenName, fragmentName,
                categoryLevel, scalableProduct, stockStatus, hasProductOfferId,
                storeName, indexPosition, screenType, categories, l2Category, discountPerUnit, index,
                includeEventType, eventType, isScalableProductClick, scalableProductClick,
                false, null, isProductSponsored, "",
                firebaseItem, firebaseScalableProductParams, null
        );
    }

    /**
     * Screen type fills both screen keys; label and action are stored as passed.
     */
    public static AnalyticsEvent interactionEvent(String screenType, String eventLabel,
                                                  String eventAction, String currencyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("event_label", eventLabel);
        params.put("screen_type", screenType);
        params.put("screen_name", screenType);
        params.put("event_action", eventAction);
        params.put("module_name", "c4_main");
        params.put("event_category", "user_engagement");
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Create an analytics event when the user select the filters
     */
    public static AnalyticsEvent filtersValueEvent(String categories, String filtersValue, String currencyCode) {
        // The filter value goes under an upper-case FILTERS_VALUE key and the categories string
        // becomes the label.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "listing_filters");
        params.put("event_label", categories);
        params.put("module_name", "c4_main");
        params.put("FILTERS_VALUE", filtersValue);
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * cancel_shipment_id is added only when a shipment id is given.
     */
    public static AnalyticsEvent shipmentEvent(String label, String shipmentId, String currencyCode) {

        Map<String, Object> params = new HashMap<>();

        params.put("event_label", label);
        params.put("module_name", "c4_main");
        if (shipmentId != null) {
            params.put("cancel_shipment_id", shipmentId);
        }
        params.put("event_category", "user_engagement");
        params.put("event_action", "shipment");
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * The screen type fills screen_name, screen_type and page_type; the label is snake-cased.
     */
    public static AnalyticsEvent reorderClickEvent(String screenType, String eventLabel, String currencyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("screen_type", screenType);
        params.put("screen_name", screenType);
        params.put("event_category", "user_engagement");
        params.put("event_action", "reorder_click");
        params.put("event_label", toSnakeCase(eventLabel));
        params.put("module_name", "c4_main");
        params.put("page_type", screenType);
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the analytics event for experiment.
     */
    public static AnalyticsEvent experimentEvent(String experimentKey, String variationId, String variationValue,
                                                 String currencyCode, boolean logDetail, String language) {
        // Sent as viewed_experiment with the experiment key, variation id and value, currency and
        // language.
        Map<String, Object> params = new HashMap<>();
        params.put("experiment_key", experimentKey);
        params.put("variation_id", variationId);
        params.put("variation_value", variationValue);
        params.put("currency", currencyCode);
        params.put("language", language);

        return new AnalyticsEvent(
                "viewed_experiment",
                params
        );
    }

    /**
     * Builds the analytics event for the signup flow.
     */
    public static AnalyticsEvent registrationEvent(String screenType, String screenName, String loggedInStatus, String city, String areaCode, String market, String language, String currency, String eventLabel, String moduleName) {
        // Registration event; as in loginEvent, the module picks custom_event or c4c_custom_event.
        Map<String, Object> params = new HashMap<>();

        params.put("event_category", "signup_flow");
        params.put("event_action", "registration");
        params.put("event_label", eventLabel);
        params.put("module_name", moduleName);

        params.put("screen_type", screenType);
        params.put("screen_name", screenName);
        params.put("logged_in_status", loggedInStatus);

        params.put("delivery_city", toSnakeCase(city));
        params.put("delivery_area_code", toSnakeCase(areaCode));

        params.put("market", market);
        params.put("language", language);
        params.put("currency" , trimIfPresent(currency).toLowerCase());

        return new AnalyticsEvent(customEventName(moduleName), params);
    }

    /**
     * Builds the "share_coupon_activated" analytics event.
     */
    public static AnalyticsEvent shareCouponActivatedEvent(String screenName, String eventLabel,
                                                           String eventAction, String currencyCode) {
        // The action is fixed to share_coupon_activated and only the label is snake-cased.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_type", screenName);
        params.put("screen_name", screenName);
        params.put("event_category", "user_engagement");
        params.put("event_action", "share_coupon_activated");
        params.put("event_label", toSnakeCase(eventLabel));
        params.put("module_name", "c4_main");
        params.put("currency", currencyCode);
        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    // Screen Engagement Events
    public static AnalyticsEvent screenEngagementEvent(String eventAction, String eventLabel,
                                                       String fragmentName, String currencyCode) {
        // The fragment name fills both screen keys; action and label are stored unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", eventAction);
        params.put("event_label", eventLabel);
        params.put("module_name", "c4_main");
        params.put("screen_name", fragmentName);
        params.put("screen_type", fragmentName);
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Logs a Firebase analytics event when an item is added to the cart.
     *
     * Used for both standard products and scalable products.
     */
    public static void addToCartEvent(Context context,
                                      String itemName, String itemId, Double price,
                                      Double regularPrice, String brand, String category,
                                      String variant, String currencyCode, Double quantity,
                                      String locationCode, String screenName, String fragmentName,
                                      String categoryLevel, boolean scalableProduct, String stockStatus,
                                      boolean hasProductOfferId, String storeName, String indexPosition,
                                      String screenType, String categories, String l2Category,
                                      Double discountPerUnit, String index, Boolean includeEventType,
                                      String eventType, boolean isScalableProductClick,
                                      Boolean isModAction, String labelSuffix,
                                      boolean isProductSponsored, String clpName, String abTestTag,
                                      boolean hasExplicitQuantity, List<FirebaseItem> firebaseItem,
                                      FirebaseScalableProductParams firebaseParams,
                                      CampaignData campaignData) {
        // Starts from the caller's price and per-unit discount; scalable products may replace both
        // below.
        Double finalPrice = price;
        Double finalDiscountPerUnit = discountPerUnit;

        // For a scalable product with params, the price per increment and discount per unit from
        // firebaseParams replace the passed price and discount.
        if (scalableProduct && firebaseParams != null) {
            finalPrice = firebaseParams.getPricePerIncrement();
            finalDiscountPerUnit = firebaseParams.getDiscountPerUnit();
        }

        Double finalQuantity;
        // An explicit quantity wins. Otherwise a scalable product with params counts its added
        // increments and anything else counts 1.0; for example no explicit quantity and 3 added
        // increments gives 3.0.
        if (hasExplicitQuantity) {
            finalQuantity = quantity;
        } else {
            finalQuantity = (scalableProduct && firebaseParams != null)
                    ? (double) firebaseParams.getAddedQuantityIncrements()
                    : 1.0;
        }

        // The weight is quantity times the minimum increment, e.g. 3 increments of 0.25 give 0.75.
        // It is written into the caller's firebaseParams before logging because logEcommerceEvent
        // reads getScalableWeight from that same object on its single-item path; doing this after
        // the call would send whatever weight was there before.
        if (scalableProduct && firebaseParams != null) {
            double malValue = finalQuantity * firebaseParams.getMinIncrementValue();
            firebaseParams.setScalableWeight(malValue);
        }

        // Same landing-page category override as selectItem; a null clpName throws
        // NullPointerException.
        category = (!clpName.isEmpty() && !clpName.equals("home_page"))
                ? clpName
                : category;

        // Positionally, isModAction fills the isShared slot, so true appends "_share" to the label
        // and null throws on unboxing there; screenName, fragmentName and screenType land in the
        // market, screenType and screenName slots, and abTestTag and campaignData pass straight
        // through.
        logEcommerceEvent(
                context,
                "add_to_cart",
                itemName,
                itemId,
                finalPrice,
                regularPrice,
                brand,
                category,
                variant,
                currencyCode,
                finalQuantity,
                locationCode,
                screenName,
                fragmentName,
                categoryLevel,
                scalableProduct,
                stockStatus,
                hasProductOfferId,
                storeName,
                indexPosition,
                screenType,
                categories,
                l2Category,
                finalDiscountPerUnit,
                index,
                includeEventType,
                eventType,
                isScalableProductClick,
                "add_to_cart",
                isModAction,
                labelSuffix,
                isProductSponsored,
                abTestTag,
                firebaseItem,
                firebaseParams,
                campaignData
        );
    }

    /**
     * Logs a Firebase analytics event when an item is removed from the cart.
     *
     * Used for both standard products and scalable products.
     */
    public static void removeFromCartEvent(Context context,
                                           String itemName, String productId, Double price,
                                           Double discount, String brand, String category,
                                           String variant, String currencyCode, Double quantity,
                                           String eventAction, String fragmentScreen, String fragmentName,
                                           String categoryLevel, boolean scalableProduct, String stockStatus,
                                           boolean hasProductOfferId, String storeName, String indexPosition,
                                           String screenType, String categories, String l2Category,
                                           Double discountPerUnit, String index, Boolean includeEventType,
                                           String eventType, boolean isScalableProductClick,
                                           boolean isProductSponsored, String clpName, String labelSuffix, List<FirebaseItem> firebaseItem, Boolean hasExplicitQuantity, FirebaseScalableProductParams firebaseParams, CampaignData campaignData) {
        // Same price and discount substitution for scalable products as addToCartEvent.
        Double finalPrice = price;
        Double finalDiscountPerUnit = discountPerUnit;
        if (scalableProduct && firebaseParams != null) {
            finalPrice = firebaseParams.getPricePerIncrement();
            finalDiscountPerUnit = firebaseParams.getDiscountPerUnit();
        }

        Double finalQuantity;
        // hasExplicitQuantity is a Boolean here, so null throws on unboxing. Without an explicit
        // quantity, scalable products count removed increments, e.g. 2 removed increments give
        // 2.0; others count 1.0.
        if (hasExplicitQuantity) {
            finalQuantity = quantity;
        } else {
            finalQuantity = (scalableProduct && firebaseParams != null)
                    ? (double) firebaseParams.getRemovedQuantityIncrements()
                    : 1.0;
        }

        // Stores the removed weight on firebaseParams for logEcommerceEvent to read, e.g. 2.0
        // increments times 0.5 give 1.0.
        if (scalableProduct && firebaseParams != null) {
            double malValue = finalQuantity * firebaseParams.getMinIncrementValue();
            firebaseParams.setScalableWeight(malValue);
        }

        // Same landing-page category override as addToCartEvent; clpName must be non-null.
        category = (!clpName.isEmpty() && !clpName.equals("home_page"))
                ? clpName
                : category;

        // Positionally, discount fills the regularPrice slot, eventAction the location code,
        // fragmentScreen the market and fragmentName the screen type; the shared flag is false, so
        // no "_share" suffix is added.
        logEcommerceEvent(
                context,
                "remove_from_cart",
                itemName,
                productId,
                finalPrice,
                discount,
                brand,
                category,
                variant,
                currencyCode,
                finalQuantity,
                eventAction,
                fragmentScreen,
                fragmentName,
                categoryLevel,
                scalableProduct,
                stockStatus,
                hasProductOfferId,
                storeName,
                indexPosition,
                screenType,
                categories,
                l2Category,
                finalDiscountPerUnit,
                index,
                includeEventType,
                eventType,
                isScalableProductClick,
                "remove_from_cart",
                false,
                null,
                isProductSponsored,
                labelSuffix,
                firebaseItem,
                firebaseParams,
                campaignData
        );
    }

    /**
     * Builds an analytics event for address-related flows.
     */
    public static AnalyticsEvent addressFlowEvent(String fragmentName, String eventType, String eventLabel, String districtId, String cityName,
                                                             String languageCode, String customerLoggedIn, String currencyIsoCode, String screen) {
        // Event label and district id pass through normalizeSlug, while the city name is stored
        // unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", fragmentName);
        params.put("event_category", "user_engagement");
        params.put("event_action", eventType);
        params.put("event_label", normalizeSlug(eventLabel));
        params.put("module_name", "c4_main");
        params.put("currency", currencyIsoCode);
        params.put("language", languageCode);
        params.put("logged_in_status", customerLoggedIn);
        params.put("screen_type", screen);
        params.put("delivery_area_code", normalizeSlug(districtId));
        params.put("delivery_city", cityName);
        params.put("ga4", "true");

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the root_device debug event.
     */
    public static AnalyticsEvent rootDeviceEvent(String eventLabel, String screenName, String firstLaunch,
                                                 String currencyCode) {
        // Debug-category event; firstLaunch keeps its camelCase key, unlike the snake_case keys
        // used elsewhere.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "debug");
        params.put("event_action", "root_device");
        params.put("event_label", eventLabel);
        params.put("module_name", "c4_main");
        params.put("firstLaunch", firstLaunch);
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds an address_flow event for a failed step.
     */
    public static AnalyticsEvent addressFlowFailedEvent(String screenType, String screenName, Boolean loggedIn,
                                                        String language, String email, String market,
                                                        String errorMessage, String currencyCode) {
        // The label is assembled before snake-casing, so it starts from "Fail|" plus the message;
        // a null message becomes "Fail|null" through string concatenation.
        Map<String, Object> params = new HashMap<>();
        params.put("event_label", toSnakeCase("Fail|" + errorMessage));
        params.put("event_category", "user_engagement");
        params.put("event_action", "address_flow");
        params.put("module_name", "c4_main");
        // Screen keys are added only when non-empty, so the event may carry neither.
        if (!TextUtils.isEmpty(screenType)) {
            params.put("screen_type", screenType);
        }
        if (!TextUtils.isEmpty(screenName)) {
            params.put("screen_name", screenName);
        }
        // String.valueOf on the Boolean gives "true", "false", or "null" for a null argument.
        params.put("logged_in_status", String.valueOf(loggedIn));
        params.put("language", toSnakeCase(language));
        params.put("market", toSnakeCase(market));
        params.put("email", toSnakeCase(email));
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the open_screen event sent when a screen is loaded.
     */
    public static AnalyticsEvent screenLoadedEvent(String screenName, String screenType) {
        // Uses its own event name, open_screen, with event_label repeating the screen type.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("screen_type", screenType);
        params.put("module_name", "c4_main");
        params.put("ga4", "true");
        params.put("event_category", "user_engagement");
        params.put("event_action", "screen_loaded");
        params.put("event_label", screenType);

        return new AnalyticsEvent(
                "open_screen",
                params
        );
    }

    /**
     * Builds an address_flow event for a step of the address flow.
     */
    public static AnalyticsEvent addressFlowStepEvent(String eventLabel, String screenType, String screenName,
                                                      String loggedInStatus, String deliveryCity,
                                                      String deliveryAreaCode, String currencyCode) {
        // Screen type, screen name, delivery city and delivery area code appear only when
        // non-empty.
        Map<String, Object> params = new HashMap<>();
        params.put("event_label", eventLabel);
        params.put("event_category", "user_engagement");
        params.put("event_action", "address_flow");
        params.put("module_name", "c4_main");
        if (!TextUtils.isEmpty(screenType)) {
            params.put("screen_type", screenType);
        }
        if (!TextUtils.isEmpty(screenName)) {
            params.put("screen_name", screenName);
        }
        // String.valueOf turns a null status into the text "null" instead of leaving the key out.
        params.put("logged_in_status", String.valueOf(loggedInStatus));
        if (!TextUtils.isEmpty(deliveryCity)) {
            params.put("delivery_city", deliveryCity);
        }
        if (!TextUtils.isEmpty(deliveryAreaCode)) {
            params.put("delivery_area_code", deliveryAreaCode);
        }
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the search_no_results event.
     */
    public static AnalyticsEvent searchNoResultsEvent(String searchTerm, String searchType, String posCode,
                                                      String eventType, String currencyCode) {
        // The search term fills event_label, search_term, search_keyword and, after
        // "productsearch|", screen_name; e.g. "milk" gives "productsearch|milk".
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "search_no_results");
        params.put("ga4", "true");
        params.put("event_label", searchTerm);
        params.put("search_type", searchType);
        params.put("search_term", searchTerm);
        params.put("screen_type", "productsearch");
        params.put("screen_name", "productsearch|" + searchTerm);
        params.put("search_keyword", searchTerm);
        params.put("pos_code", posCode);
        // The count is the integer 0, not a string, while productsearch_noresults_pageview below
        // is the string "1".
        params.put("search_results_count", 0);
        params.put("module_name", "c4_main");
        params.put("productsearch_noresults_pageview", "1");
        params.put("currency", currencyCode);
        params.put("event_type", eventType);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds a non-interaction search event.
     */
    public static AnalyticsEvent searchEvent(String eventAction, String eventLabel, Boolean isNewSearch,
                                             String currencyCode, String searchType) {
        // isNewSearch is a Boolean read through toString, so null throws NullPointerException; the
        // search type is copied into both search_type and a capitalised ScreenName key.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", eventAction);
        params.put("event_label", eventLabel);
        params.put("event_type", "non_interaction");
        params.put("module_name", "c4_main");
        params.put("currency", currencyCode);
        params.put("new_search_flag", isNewSearch.toString());
        params.put("search_type", searchType);
        params.put("ScreenName", searchType);
        params.put("page_type", "productsearch");
        params.put("ga4", "true");

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the search_results event with the number of results.
     */
    public static AnalyticsEvent searchResultsEvent(String searchTerm, String screenName, String language,
                                                    int resultsCount, String searchType, String eventType,
                                                    String currencyCode) {
        // Screen naming matches searchNoResultsEvent, e.g. "productsearch|milk"; the result count
        // is stored as an int.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "search_results");
        params.put("ga4", "true");
        params.put("event_label", searchTerm);
        params.put("search_type", searchType);
        params.put("screen_type", "productsearch");
        params.put("screen_name", "productsearch|" + searchTerm);
        params.put("search_keyword", searchTerm);
        params.put("search_results_pageview", "1");
        params.put("search_results_count", resultsCount);
        params.put("currency", currencyCode);
        params.put("event_type", eventType);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds a non-interaction search_results event.
     */
    public static AnalyticsEvent searchResultsLoadedEvent(String eventLabel, String searchType, String currencyCode) {
        // Non-interaction search_results event keyed like searchEvent, with the search type also
        // under ScreenName.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "search_results");
        params.put("ga4", "true");
        params.put("event_label", eventLabel);
        params.put("module_name", "c4_main");
        params.put("search_type", searchType);
        params.put("event_type", "non_interaction");
        params.put("ScreenName", searchType);
        params.put("page_type", "productsearch");
        params.put("currency", currencyCode);
        params.put("ga4", "true");

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the barcode_search event of a scanned barcode.
     */
    public static AnalyticsEvent createBarcodeSearchEvent(String barcode, String searchType, String currencyCode) {
        // The barcode serves as both label and search_term.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "barcode_search");
        params.put("event_label", barcode);
        params.put("module_name", "c4_main");
        params.put("search_type", searchType);
        params.put("search_term", barcode);
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the barcode_scanned event: the barcode, the screen and store it was scanned in, and its
     * position.
     */
    public static AnalyticsEvent createScannedBarcodeEvent(String barcode, String screenName, String storeId,
                                                           int position, String searchType, String eventType,
                                                           String currencyCode) {
        // Position is stored as an int under position, and the store id under store_id.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "barcode_scanned");
        params.put("event_label", barcode);
        params.put("module_name", "c4_main");
        params.put("screen_name", screenName);
        params.put("store_id", storeId);
        params.put("position", position);
        params.put("search_type", searchType);
        params.put("event_type", eventType);
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the barcode_not_found event.
     */
    public static AnalyticsEvent createBarcodeNotFoundEvent(String barcode, String searchType, String posCode,
                                                            String eventType, String currencyCode) {
        // Mirrors createBarcodeSearchEvent, with a POS code and event type in place of a search
        // term.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "barcode_not_found");
        params.put("event_label", barcode);
        params.put("module_name", "c4_main");
        params.put("search_type", searchType);
        params.put("pos_code", posCode);
        params.put("event_type", eventType);
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the search_result_click event.
     */
    public static AnalyticsEvent searchResultClickEvent(String searchTerm, int position, String currencyCode) {
        // Position is sent as text, e.g. 4 gives "4"; search type, ScreenName and page type are
        // fixed values.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "search_result_click");
        params.put("event_label", searchTerm);
        params.put("module_name", "c4_main");
        params.put("search_type", "productsearch");
        params.put("ScreenName", "productsearch");
        params.put("page_type", "search_result");
        params.put("search_term", searchTerm);
        params.put("search_result_position", String.valueOf(position));
        params.put("currency", currencyCode);
        params.put("ga4", "true");

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the footer_bar_interaction event.
     */
    public static AnalyticsEvent footerNavEvent(String screenName, String language, String currencyCode) {
        // The screen name serves as label, screen name and screen type; footer_nav is the string
        // "1".
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_label", screenName);
        params.put("language", language);
        params.put("screen_name", screenName);
        params.put("screen_type", screenName);
        params.put("ga4", "true");
        params.put("nav_type", "footer");
        params.put("module_name", "c4_main");
        params.put("footer_nav", "1");
        params.put("event_action", "footer_bar_interaction");
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Action and label are stored unchanged; screenName fills both screen keys.
     */
    public static AnalyticsEvent screenActionEvent(String eventAction, String eventLabel,
                                                   String screenName, String currencyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", eventAction);
        params.put("event_label", eventLabel);
        params.put("module_name", "c4_main");
        params.put("screen_name", screenName);
        params.put("screen_type", screenName);
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the cart_page event.
     */
    public static AnalyticsEvent cartPageEvent(String language, String currencyCode, Boolean ga4) {
        // ga4 comes from the caller as a Boolean and is sent as text, so null throws on toString.
        // The event is named cart_page.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", "cart");
        params.put("screen_type", "cart");
        params.put("language", language);
        params.put("module_name", "c4_main");
        params.put("ga4", ga4.toString());
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "cart_page",
                params
        );
    }

    /**
     * Builds the share event for a click on the transaction history.
     */
    public static AnalyticsEvent transactionHistoryShareEvent(String screenName, String eventLabel,
                                                              String currencyCode) {
        // The label is the fixed text transaction_history_clicked and the action is share.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_type", screenName);
        params.put("screen_name", screenName);
        params.put("event_category", "user_engagement");
        params.put("event_action", "share");
        params.put("event_label", "transaction_history_clicked");
        params.put("module_name", "c4_main");
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the update_cart_quantity event.
     */
    public static AnalyticsEvent updateCartQuantityEvent(String eventLabel, String currencyCode) {
        // The label is stored as given.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "update_cart_quantity");
        params.put("event_label", eventLabel);
        params.put("module_name", "c4_main");
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the event sent when the substitution toggle of the whole basket changes.
     */
    public static AnalyticsEvent substitutionToggleEvent(boolean activated, String journeySelection,
                                                         String currencyCode) {
        // The action follows the flag: true gives substitution_toggle_activate and false gives
        // substitution_toggle_deactivate, while the label is fixed to all_basket.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", activated ? "substitution_toggle_activate" : "substitution_toggle_deactivate");
        params.put("event_label", "all_basket");
        params.put("module_name", "c4_main");
        params.put("screen_name", "cart");
        params.put("screen_type", "cart");
        params.put("currency", currencyCode);
        // journey_selection is left out for null but written for any other value, an empty one
        // included.
        if (journeySelection != null) {
            params.put("journey_selection", journeySelection);
        }

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds a user engagement event and adds the given extra parameters.
     */
    public static AnalyticsEvent customParamsEvent(String eventLabel, String eventAction, String screenName,
                                                   Map<String, Object> extraParams, String currencyCode) {
        // Base keys are written first and extras after, so an extra entry with the same key
        // replaces the default, e.g. an extra "module_name" overrides c4_main. A null map adds
        // nothing.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("event_category", "user_engagement");
        params.put("event_action", eventAction);
        params.put("event_label", eventLabel);
        params.put("module_name", "c4_main");
        params.put("currency", currencyCode);
        if (extraParams != null) {
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the tls_version_1_2_supported debug event.
     */
    public static AnalyticsEvent tlsSupportEvent(String eventLabel, String screenName, String firstLaunch,
                                                 String currencyCode) {
        // Debug-category event; the label carries the result as passed, and firstLaunch keeps its
        // camelCase key.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "debug");
        params.put("event_action", "tls_version_1_2_supported");
        params.put("event_label", eventLabel);
        params.put("module_name", "c4_main");
        params.put("firstLaunch", firstLaunch);
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the set_checkout_option event for the selected payment method.
     */
    public static AnalyticsEvent checkoutPaymentSelectedEvent(String paymentMethod, String currencyCode,
                                                              String screenName) {
        // Named set_checkout_option, with the payment method as the label under
        // enhanced_ecommerce.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("screen_type", screenName);
        params.put("event_category", "enhanced_ecommerce");
        params.put("event_action", "checkout_payment_selected");
        params.put("event_label", paymentMethod);
        params.put("module_name", "c4_main");

        return new AnalyticsEvent(
                "set_checkout_option",
                params
        );
    }

    /**
     * Builds a payment gateway debug event.
     */
    public static AnalyticsEvent paymentDebugEvent(String eventLabel, String eventAction, String gatewayType,
                                                   String currencyCode) {
        // Debug event for a payment gateway: label snake-cased, gateway type stored as given.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "debug");
        params.put("event_action", eventAction);
        params.put("event_label", toSnakeCase(eventLabel));
        params.put("module_name", "c4_main");
        params.put("gateway_type", gatewayType);
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * The complete_profile event of the phone verification step: the same fields, under the
     * complete_profile_phone_verify action.
     */
    public static AnalyticsEvent completeProfilePhoneVerifyEvent(String screenType, String screenName, String loggedInStatus, String city, String areaCode, String market, String language, String currency, String eventLabel) {
        // Builds the complete_profile event first and then overwrites event_action through the
        // event's params field, so every other key matches completeProfileEvent.
        AnalyticsEvent event = completeProfileEvent(screenType, screenName, loggedInStatus, city, areaCode, market, language, currency, eventLabel);
        event.params.put("event_action", "complete_profile_phone_verify");
        return event;
    }

    /**
     * Builds the complete_profile event.
     */
    public static AnalyticsEvent completeProfileEvent(String screenType, String screenName, String loggedInStatus, String city, String areaCode, String market, String language, String currency, String eventLabel) {
        // Same normalisation as the signup_flow builders, but under user_engagement with
        // module_name fixed to c4_main.
        Map<String, Object> params = new HashMap<>();

        params.put("event_category", "user_engagement");
        params.put("event_action", "complete_profile");
        params.put("event_label", eventLabel);
        params.put("screen_type", screenType);
        params.put("screen_name", screenName);
        params.put("module_name", "c4_main");
        params.put("logged_in_status", loggedInStatus);

        params.put("delivery_city", toSnakeCase(city));
        params.put("delivery_area_code", toSnakeCase(areaCode));

        params.put("market", market);
        params.put("language", language);
        params.put("currency", trimIfPresent(currency).toLowerCase());

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the view_catalog_clicked event.
     */
    public static AnalyticsEvent viewCatalogClickedEvent(String screenName, String eventLabel, String currencyCode) {
        // Both action and label are fixed to view_catalog_clicked.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "view_catalog_clicked");
        params.put("event_label", "view_catalog_clicked");
        params.put("module_name", "c4_main");
        params.put("screen_name", screenName);
        params.put("screen_type", screenName);
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the verify_phone event.
     */
    public static AnalyticsEvent verifyPhoneEvent(String screenType, String screenName, String loggedInStatus, String city, String areaCode, String market, String language, String currency, String eventLabel) {
        // Same fields and normalisation as completeProfileEvent, with action verify_phone.
        Map<String, Object> params = new HashMap<>();

        params.put("event_category", "user_engagement");
        params.put("event_action", "verify_phone");
        params.put("event_label", eventLabel);
        params.put("screen_type", screenType);
        params.put("screen_name", screenName);
        params.put("module_name", "c4_main");
        params.put("logged_in_status", loggedInStatus);

        params.put("delivery_city", toSnakeCase(city));
        params.put("delivery_area_code", toSnakeCase(areaCode));

        params.put("market", market);
        params.put("language", language);
        params.put("currency", trimIfPresent(currency).toLowerCase());

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Like screenActionEvent plus language and an "event" key repeating custom_event.
     */
    public static AnalyticsEvent screenCustomEvent(String screenName, String eventAction, String eventLabel,
                                                   String language, String currencyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("screen_type", screenName);
        params.put("language", language);
        params.put("event_action", eventAction);
        params.put("event", "custom_event");
        params.put("event_category", "user_engagement");
        params.put("event_label", eventLabel);
        params.put("module_name", "c4_main");
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the country_selected_automatically event.
     */
    public static AnalyticsEvent countrySelectedAutomaticallyEvent(String country, String language,
                                                                   String currencyCode) {
        // The label joins country and language with an underscore, e.g. "ae" and "en" give
        // "ae_en"; a null part shows up as "null".
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "country_selected_automatically");
        params.put("event_label", country + "_" + language);
        params.put("module_name", "c4_main");
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the country_selected event.
     */
    public static AnalyticsEvent countrySelectedEvent(String country, String language, String currencyCode) {
        // Same label form as countrySelectedAutomaticallyEvent, under the country_selected action.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "country_selected");
        params.put("event_label", country + "_" + language);
        params.put("module_name", "c4_main");
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     *  Builds a GA4 analytics event with the hashed email as user identifier.
     */
    public static AnalyticsEvent hashedEmailGa4Event(
            String screenName, String loggedInStatus, String hashedEmail, String currency,
            String region, String city, String language, String market,
            String eventAction, String eventLabel
    ) {
        // Same keys as hashedEmailEvent plus ga4 set to "true".
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", screenName);
        params.put("screen_type", screenName);
        params.put("hashed_email", hashedEmail);
        params.put("currency", currency);
        params.put("language", language);
        params.put("market", market);
        params.put("module_name", "c4_main");
        params.put("event_category", "user_engagement");
        params.put("event_action", eventAction);
        params.put("event_label", eventLabel);
        params.put("ga4", "true");

        return new AnalyticsEvent("custom_event", params);
    }

    /**
     * Builds the "share_coupon_deactivated" analytics event.
     */
    public static AnalyticsEvent shareCouponDeactivatedEvent(String screenName, String eventLabel,
                                                             String eventAction, String currencyCode) {
        // The action is fixed to share_coupon_deactivated and only the label is snake-cased,
        // mirroring shareCouponActivatedEvent.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_type", screenName);
        params.put("screen_name", screenName);
        params.put("event_category", "user_engagement");
        params.put("event_action", "share_coupon_deactivated");
        params.put("event_label", toSnakeCase(eventLabel));
        params.put("module_name", "c4_main");
        params.put("currency", currencyCode);
        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the default_country debug event.
     */
    public static AnalyticsEvent defaultCountryEvent(String country, String language, String firstLaunch,
                                                     String currencyCode) {
        // Debug event with a country_language label, e.g. "ae_en", and the firstLaunch flag.
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "debug");
        params.put("event_action", "default_country");
        params.put("event_label", country + "_" + language);
        params.put("module_name", "c4_main");
        params.put("firstLaunch", firstLaunch);
        params.put("currency", currencyCode);

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the listing_filters event for a selected filter.
     * On the search screen the category level is read from the filter ("level_N:value").
     */
    public static AnalyticsEvent listingFiltersEvent(String filter, String screenType, String screenName,
                                                     String searchKeyword, String l1Category, String l2Category,
                                                     String l3Category, int resultsCount, String currencyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("event_category", "user_engagement");
        params.put("event_action", "listing_filters");
        params.put("event_label", filter);
        params.put("filter_selected", filter);
        // filter_events is the string "1" and the result count below is sent as text.
        params.put("filter_events", "1");
        params.put("screen_type", screenType);
        // l1Category must be non-null. With a level-1 category the screen name is the normalised
        // screen type joined by "|" to the slugged category; without one it is the normalised
        // screen type alone, e.g. "/search/milk" gives "productsearch".
        params.put("screen_name", !l1Category.isEmpty()
                ? String.join("|", normalizeScreen(screenType), normalizeSlug(l1Category))
                : normalizeScreen(screenType));
        params.put("search_results_count", String.valueOf(resultsCount));
        params.put("currency", currencyCode);
        // Outside product search the three category levels come from the arguments;
        // equalsIgnoreCase means "ProductSearch" also counts as search.
        if (!screenType.equalsIgnoreCase("productsearch")) {
            params.put("l1_category", l1Category);
            params.put("l2_category", l2Category);
            params.put("l3_category", l3Category);
        } else {
            // On search the level is read from the filter text. Example: "level_2:cheese" gives
            // l2_category "cheese" with empty l1 and l3, and for "level_2:a:b" only "a" is used. A
            // filter with no colon, or with no level tag, writes no category keys.
            String[] filterParts = filter.split(":");
            if (filterParts.length > 1) {
                // Tags are tested in order with contains, so the first of level_1, level_2 and
                // level_3 found decides; a "level_10" filter also contains "level_1".
                if (filter.contains("level_1")) {
                    params.put("l1_category", filterParts[1]);
                    params.put("l2_category", "");
                    params.put("l3_category", "");
                } else if (filter.contains("level_2")) {
                    params.put("l1_category", "");
                    params.put("l2_category", filterParts[1]);
                    params.put("l3_category", "");
                } else if (filter.contains("level_3")) {
                    params.put("l1_category", "");
                    params.put("l2_category", "");
                    params.put("l3_category", filterParts[1]);
                }
            }
            // Search screens also send the keyword and a search_results_pageview of "1".
            params.put("search_keyword", searchKeyword);
            params.put("search_results_pageview", "1");
        }

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Builds the account_recovery event of the signup flow.
     */
    public static AnalyticsEvent accountRecoveryEvent(String screenType, String screenName, String loggedInStatus, String city, String areaCode, String market, String language, String currency, String eventLabel, String moduleName) {
        // Same shape as registrationEvent with action account_recovery; moduleName again picks the
        // event name.
        Map<String, Object> params = new HashMap<>();

        params.put("event_category", "signup_flow");
        params.put("event_action", "account_recovery");
        params.put("event_label", eventLabel);
        params.put("module_name", moduleName);

        params.put("screen_type", screenType);
        params.put("screen_name", screenName);
        params.put("logged_in_status", loggedInStatus);

        params.put("delivery_city", toSnakeCase(city));
        params.put("delivery_area_code", toSnakeCase(areaCode));

        params.put("market", market);
        params.put("language", language);
        params.put("currency", trimIfPresent(currency).toLowerCase());

        return new AnalyticsEvent(customEventName(moduleName), params);
    }

    /**
     * Builds an analytics event for address actions.
     */
    public static AnalyticsEvent addressActionEvent(String fragmentName, String eventType, String eventLabel, String districtId, String cityName,
                                                    String languageCode, String customerLoggedIn, String currencyIsoCode, String screen) {
        // Same keys and normalisation as addressFlowEvent.
        Map<String, Object> params = new HashMap<>();
        params.put("screen_name", fragmentName);
        params.put("event_category", "user_engagement");
        params.put("event_action", eventType);
        params.put("event_label", normalizeSlug(eventLabel));
        params.put("module_name", "c4_main");
        params.put("currency", currencyIsoCode);
        params.put("language", languageCode);
        params.put("logged_in_status", customerLoggedIn);
        params.put("screen_type", screen);
        params.put("delivery_area_code", normalizeSlug(districtId));
        params.put("delivery_city", cityName);
        params.put("ga4", "true");

        return new AnalyticsEvent(
                "custom_event",
                params
        );
    }

    /**
     * Logs an ecommerce event to Firebase Analytics, either for the given list of items
     * or for the single item described by the parameters.
     */
    public static void logEcommerceEvent(Context context, String eventName,
                                         String itemNameValue, String itemIdValue,
                                         Double priceValue, Double regularPrice,
                                         String brandValue, String categoryValue,
                                         String variantValue, String currencyIsoCode,
                                         Double quantity, String locationCode,
                                         String market, String screenType,
                                         String language, boolean scalableProduct,
                                         String stockStatus, boolean hasProductOfferId,
                                         String storeName, String itemIndex,
                                         String screenName, String listCategories,
                                         String itemCategory2, Double discountPerUnit,
                                         String idSuffix, Boolean includeEventType,
                                         String eventType, boolean hasCustomInstructions,
                                         String eventAction, Boolean isShared,
                                         String labelSuffix, boolean isSponsored,
                                         String abTestTag,
                                         List<FirebaseItem> firebaseItem,
                                         FirebaseScalableProductParams firebaseScalableProductParams,
                                         CampaignData campaignData) {
        // Screen names over 100 characters are cut to their first 99; a null screenName throws
        // NullPointerException here.
        if (screenName.length() > 100) screenName = screenName.substring(0, 99);

        // isShared is a Boolean unboxed in the test, so null throws; true appends "_share" to
        // every event label built below.
        String saveSuffix = "";
        if (isShared) saveSuffix = "_share";
        // A non-empty suffix gains a leading underscore and loses one trailing underscore:
        // "promo_" and "promo" both become "_promo", and "promo__" becomes "_promo_". Null or
        // empty gives an empty suffix.
        if (labelSuffix != null && !labelSuffix.isEmpty()) {
            // prefix with "_" and drop a trailing "_"
            if(labelSuffix.charAt(labelSuffix.length()-1)=='_') {
                labelSuffix = "_" + labelSuffix.substring(0, labelSuffix.length()-1);
            } else {
                labelSuffix = "_" +labelSuffix;
            }
        }
        else {
            labelSuffix = "";
        }

        // Collects one Bundle per item; cartValue sums price times quantity on the multi-item path
        // only.
        ArrayList<Bundle> item = new ArrayList<>();
        double cartValue = 0;
        // A non-empty firebaseItem list takes precedence: item values then come from each
        // FirebaseItem, and most single-item arguments are not read.
        if (firebaseItem != null && !firebaseItem.isEmpty()) {

            for (int index = 0; index < firebaseItem.size(); index++) {
                Bundle itemList = new Bundle();
                FirebaseItem itemValue = firebaseItem.get(index);
                // Each id gets the idSuffix, e.g. id "123" with suffix "4" gives "123_4".
                itemList.putString("item_id", itemValue.getItem_id() + "_" + idSuffix);
                itemList.putString("item_name", toSnakeCase(itemValue.getItem_name()));
                itemList.putString("item_category", AnalyticsUtils.toSnakeCase(itemValue.getItem_category()));
                itemList.putString("item_variant", toSnakeCase(itemValue.getItem_variant()));
                itemList.putString("item_brand", toSnakeCase(itemValue.getItem_brand()));
                itemList.putDouble("price", itemValue.getPrice());
                // The item's discount is boxed through Double.valueOf and passed to roundDown
                // before storing.
                itemList.putDouble("discount", AnalyticsUtils.roundDown(Double.valueOf(itemValue.getDiscount())));
                itemList.putString("item_category2", AnalyticsUtils.toSnakeCase(itemValue.getItem_category2()));
                itemList.putDouble("quantity", itemValue.getQuantity());
                itemList.putString("index", itemValue.getIndex());
                // The per-item label is id, suffix, label suffix and share suffix, e.g.
                // "123_4_promo_share".
                itemList.putString("event_label", itemValue.getItem_id() + "_" + idSuffix + labelSuffix + saveSuffix);
                // includeEventType is a Boolean, so null throws when unboxed here.
                if (includeEventType) {
                    itemList.putString("event_type", itemValue.getEvent_type());
                }
                if (!TextUtils.isEmpty(abTestTag)) {
                    itemList.putString("ab_test_tag", abTestTag);
                }
                // List name and id come from the call's screen type and categories, so every item
                // in the list shares them.
                itemList.putString("item_list_name", normalizeSlug(listName(screenType, listCategories) ));
                itemList.putString("item_list_id", AnalyticsUtils.normalizeSlug(listName(screenType, listCategories)));
                // A null stock status on an item throws NullPointerException from toLowerCase.
                itemList.putString("stock_status", itemValue.getStock_status().toLowerCase());
                itemList.putString("is_sponsored", String.valueOf(itemValue.is_sponsored()));
                if (TextUtils.isEmpty(variantValue)) {
                    itemList.putString("item_variant", AnalyticsUtils.toSnakeCase(itemValue.getItem_variant()));

                }

                // Custom instructions are read per item here, not from the hasCustomInstructions
                // argument used on the single-item path.
                String customInstructionSuffix = itemValue.isHavingCustomInstructions() ? "_custom" : "";

                // With an offer id the affiliation is the item's offer id, otherwise a fixed store
                // label; either gets "_custom" when the item has custom instructions.
                if (hasProductOfferId) {
                    itemList.putString("affiliation", itemValue.getProductOfferId() + customInstructionSuffix);
                } else {
                    itemList.putString("affiliation", "ExampleStore" + customInstructionSuffix);
                }

                // An item with a weight sends it formatted by toThousandths; others send
                // "not_applicable".
                if (itemValue.getScalableWeight() != null) {
                    itemList.putString("scalable_weights", toThousandths(itemValue.getScalableWeight()));
                } else {
                    itemList.putString("scalable_weights", "not_applicable");
                }
                itemList.putString("item_category3", toSnakeCase(itemValue.getItemCategory3()));
                itemList.putString("item_category4", toSnakeCase(itemValue.getItemCategory4()));
                // The product type is lower-cased with no null guard.
                itemList.putString("item_category5", itemValue.getProductType().toLowerCase());

                // Running total for the event value, e.g. items at 5.0 times 2 and 3.5 times 1
                // give 13.5.
                cartValue = cartValue + (itemValue.getPrice() * itemValue.getQuantity());
                item.add(itemList);
            }
        } else {
            // Single-item path, built from the explicit arguments.
            Bundle itemList = new Bundle();
            itemList.putString("item_id", itemIdValue + "_" + idSuffix);
            itemList.putString("item_name", toSnakeCase(itemNameValue));
            itemList.putString("item_category", toSnakeCase(categoryValue));
            itemList.putString("item_variant", toSnakeCase(variantValue));
            itemList.putString("item_brand", toSnakeCase(brandValue));
            // putDouble takes a primitive, so a null price or quantity throws when unboxed.
            itemList.putDouble("price", priceValue);
            // The per-unit discount passes through roundDown before storing.
            itemList.putDouble("discount", AnalyticsUtils.roundDown(discountPerUnit));
            itemList.putString("item_category2", toSnakeCase(itemCategory2));
            itemList.putDouble("quantity", quantity);
            itemList.putString("index", itemIndex);
            if (includeEventType) {
                itemList.putString("event_type", eventType);
            }
            if (!TextUtils.isEmpty(abTestTag)) {
                itemList.putString("ab_test_tag", abTestTag);
            }
            // Categories starting with AnalyticsConstants.LISTING_PREFIX are joined raw to the
            // screen type with "|", skipping listName shortening and slugging; other categories go
            // through listName and normalizeSlug.
            if (listCategories != null && listCategories.startsWith(AnalyticsConstants.LISTING_PREFIX)) {
                itemList.putString("item_list_name", screenType + "|" + listCategories);
                itemList.putString("item_list_id", screenType + "|" + listCategories);
            } else {
                itemList.putString("item_list_name", AnalyticsUtils.normalizeSlug(listName(screenType, listCategories)));
                itemList.putString("item_list_id", AnalyticsUtils.normalizeSlug(listName(screenType, listCategories)));
            }
            // stockStatus must be non-null here.
            itemList.putString("stock_status", stockStatus.toLowerCase());
            itemList.putString("is_sponsored", String.valueOf(isSponsored));
            if (TextUtils.isEmpty(variantValue)) {
                itemList.putString("item_variant", toSnakeCase(variantValue));
            }

            // On this path the custom-instruction flag comes from the hasCustomInstructions
            // argument.
            String customInstruction = hasCustomInstructions ? "_custom" : "";

            // With an offer id the single-item affiliation is the store name, whereas the
            // multi-item path uses the offer id.
            if (hasProductOfferId) {
                itemList.putString("affiliation", storeName + customInstruction);
            } else {
                itemList.putString("affiliation", "ExampleStore" + customInstruction);
            }

            // The weight comes from firebaseScalableProductParams, which addToCartEvent and
            // removeFromCartEvent set just before calling; non-scalable products or a missing
            // weight send "not_applicable".
            if (scalableProduct && firebaseScalableProductParams != null && firebaseScalableProductParams.getScalableWeight() != null) {
                itemList.putString("scalable_weights", toThousandths(firebaseScalableProductParams.getScalableWeight()));
            } else {
                itemList.putString("scalable_weights", "not_applicable");
            }

            // Item-level common params are copied in first, so the item_category3 to
            // item_category5 values written after them win on any shared key; the product type is
            // lower-cased with no null guard.
            if (firebaseScalableProductParams != null && firebaseScalableProductParams.getItemLevelCommonEventParams() != null) {
                for (Map.Entry<String, String> entry : firebaseScalableProductParams.getItemLevelCommonEventParams().entrySet()) {
                    itemList.putString(entry.getKey(), entry.getValue());
                }
                itemList.putString("item_category3", toSnakeCase(firebaseScalableProductParams.getItemCategory3()));
                itemList.putString("item_category4", toSnakeCase(firebaseScalableProductParams.getItemCategory4()));
                itemList.putString("item_category5", firebaseScalableProductParams.getProductType().toLowerCase());
            }

            // Campaign data adds the sponsored ad type and info, with the campaign name sent under
            // sponsored_campaign_info.
            if(campaignData != null) {
                itemList.putString("sponsored_ad_type", campaignData.getSponsoredAdType());
                itemList.putString("sponsored_ad_info", campaignData.getSponsoredAdInfo());
                itemList.putString("sponsored_campaign_info", campaignData.getSponsoredCampaignName());
            }
            item.add(itemList);
            // The single-item event value is computed from quantity and price below, not from
            // cartValue.
            cartValue = 0.0;
        }


        Bundle firebaseEvent = new Bundle();
        firebaseEvent.putString("currency", currencyIsoCode);
        // Event value: the multi-item path uses cartValue with is_fbt "true"; the single path uses
        // quantity times price, e.g. 2.0 times 4.5 gives 9.0, with is_fbt "false".
        if (firebaseItem != null && !firebaseItem.isEmpty()) {
            firebaseEvent.putDouble("value", cartValue);
            firebaseEvent.putString("is_fbt", "true");
        } else {
            firebaseEvent.putDouble("value", quantity.doubleValue() * priceValue);
            firebaseEvent.putString("is_fbt", "false");
        }
        firebaseEvent.putParcelableArrayList("items", item);
        // screenType must be non-null; an empty one leaves screen_type out, and "/search/" paths
        // become "productsearch".
        if (!screenType.isEmpty()) {
            firebaseEvent.putString("screen_type", normalizeScreen(screenType));
        }
        if (includeEventType) {
            firebaseEvent.putString("event_type", eventType);
        }

        // The category slug feeds the screen name on landing pages.
        String categoryTextVal = normalizeSlug(categoryValue);
        // Landing pages get the category appended, e.g. a slug "dairy" gives
        // "category_landing_page|dairy", and an empty slug gives "category_landing_page|no_name".
        if (screenName.equals("category_landing_page") || screenName.equals("brand_landing_page")) {
            String eventLabel = !categoryTextVal.isEmpty()
                    ? String.join("|", normalizeScreen(screenName), categoryTextVal)
                    : String.join("|", normalizeScreen(screenName), "no_name");
            firebaseEvent.putString("screen_name", eventLabel);
        } else {
            firebaseEvent.putString("screen_name", normalizeScreen(screenName));
        }
        firebaseEvent.putString("market", market);
        firebaseEvent.putString("currency", currencyIsoCode);
        firebaseEvent.putString("ga4", "true");
        firebaseEvent.putString("module_name", "c4_main");
        // An event-level label is written only on the single-item path; multi-item events rely on
        // their per-item labels.
        if (firebaseItem == null || firebaseItem.isEmpty()) {
            String eventLabel = itemIdValue + "_" + idSuffix + labelSuffix + saveSuffix;
            firebaseEvent.putString("event_label", eventLabel);
        }
        firebaseEvent.putString("event_category", "enhanced_ecommerce");
        firebaseEvent.putString("event_action", eventAction);
        firebaseEvent.putString("language", language);

        // Common event params go in last and replace any key of the same name written above.
        if (firebaseScalableProductParams != null) {
            for (Map.Entry<String, String> entry : firebaseScalableProductParams.getCommonEventParams().entrySet()) {
                firebaseEvent.putString(entry.getKey(), entry.getValue());
            }
        }
        // Logs the final bundle at debug level before it is sent.
        Logger.debug("GA before transform xxxx ::Event{name='" + eventName + "', params=" + firebaseEvent + "}");
        // The event is sent here and nothing is returned to the caller.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(eventName, firebaseEvent);
    }

    /**
     * Returns the Bundle passed to the constructor itself, not a copy.
     */
    public Bundle getBundle() {
        return bundle;
    }

    public String getEvent() {
        return event;
    }

    /**
     * Prints the event name and the Bundle's own string form.
     */
    @Override
    public String toString() {
        return "FirebaseEvents{" +
                "event='" + event + '\'' +
                ", bundle=" + bundle +
                '}';
    }
}
