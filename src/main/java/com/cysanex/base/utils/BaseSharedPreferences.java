/*
 * Stores the app's settings and session values in one private SharedPreferences file. Most methods
 * are thin getters and setters bound to a fixed string key, and many differently named methods
 * share a key: the token, cart id, language, card number and delivery category are each read under
 * several names, so a write through one name changes what all of them return. Objects and lists
 * pass through the shared Gson instance as JSON text, and the delivery category is stored as an
 * enum constant's name. The key arrays group the user, address, delivery, cart and country keys so
 * that the clear methods can remove each group in one batch.
 */
package com.cysanex.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cysanex.base.feature.loyalty.OfferListType;
import com.cysanex.base.model.data.DeliveryTypeCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalladex.persistence.data.address.Address;
import com.jalladex.persistence.data.address.AddressResponse;
import com.jalladex.persistence.data.product.model.ProductAmendableOrder;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's local settings and session values, kept in one SharedPreferences file so they outlive
 * a restart. Several names read the same stored value (for example the store id, the language,
 * the signed-in state); objects are kept as JSON.
 */
public class BaseSharedPreferences {

    /**
     * Changing this name opens a different, empty file, so every value stored under the old name
     * would read as its getter's default.
     */
    private static final String PREFS_NAME = "base_shared_preferences";

    /**
     * Removed as a group by clearUserDetails, clearUserData, clearSessionData and clearSession.
     * The group holds the loggedIn flag and the tokens together with the profile and loyalty
     * values, so these calls also make isLoggedIn false. Keys outside the list survive, such as
     * the biometric credentials, sessionSalt and userHashedValue.
     */
    private static final String[] USER_KEYS = {"loggedIn", "token", "userId", "email", "firstName", "lastName",
            "fullName", "username", "title", "gender", "birthday", "nationality", "phoneNumber", "phoneVerified",
            "cardNumber", "memberId", "loyaltyLinked", "loyaltyType", "entertainerKey", "countryOfOperation",
            "preferredLanguage", "privacyPolicyAccepted", "mobileFendeMexEnabled", "anonymousToken",
            "hashedEmail", "points", "walletAvailable", "hasLorleTixWallet", "loginType", "facebookLogin",
            "sessionToken", "storedSessionString", "profileCompleted", "profileValidated", "customerId"};
    /**
     * Removed by clearAddressData, clearLocalData and clearCachedData. The coordinates, areaCode
     * and zoneId are not in this list or in DELIVERY_KEYS, so getLatitude, getAreaCode and
     * getZoneId still return the last saved values after these calls.
     */
    private static final String[] ADDRESS_KEYS = {"addressResponse", "selectedAddress", "selectedAddressId",
            "addressJson", "selectedAddressJson", "savedAddress"};
    /**
     * Removed by clearDeliverySlotInfo, clearLocalData, clearCachedData and resetCountryData. The
     * list includes deliveryTypeCategory, so afterwards every readEnum-based category getter
     * returns null and isNowDelivery returns false.
     */
    private static final String[] DELIVERY_KEYS = {"deliveryTypeCategory", "standardDeliveryPromise",
            "expressDeliveryPromise", "availableServices", "deliveryArea", "expressMessage", "standardMessage",
            "selectedSlotText"};
    /**
     * Removed by clearCart, clearCartData, clearSession and clearLocalData. Afterwards
     * getCartCount and getCartState read 0, and the cart id getters read an empty string.
     */
    private static final String[] CART_KEYS = {"cartCount", "cartId", "cartState"};
    // The old country's data that the screens clear after a switch; the store, country, currency code and food POS
    // that the switch itself has just stored (CountryLanguageSelectorViewModel.performSwitchCountry) stay.
    private static final String[] COUNTRY_KEYS = {"currency",
            "countryConfigJson", "savedFeatures", "videoTutorials", "unsupportedStreetAddressKeywords", "primaryValue",
            "secondaryValue", "phoneNumberExpression", "configTimeStamp"};

    /**
     * Every accessor reads and writes through this one instance. getSharedPreferences exposes it,
     * so keys that have no named accessor here can still be reached.
     */
    private final SharedPreferences prefs;
    /**
     * A single public Gson serves readJson, writeJson and any outside caller, so any adapters a
     * caller registers would have to go through a new instance instead.
     */
    public static final Gson gson = new Gson();

    /**
     * Opens the file through the application context when there is one, and otherwise through the
     * given context. Both open the same named file, and the platform caches SharedPreferences by
     * name within the process, so separate BaseSharedPreferences instances see one shared set of
     * values.
     */
    public BaseSharedPreferences(Context context) {
        this.prefs = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes made through the returned object are seen at once by every accessor of this class,
     * because they share the same in-memory map.
     */
    public SharedPreferences getSharedPreferences() {
        return prefs;
    }

    /**
     * Returns null in three cases: the key is missing, the stored text is empty, or Gson cannot
     * parse the text into type. Callers therefore cannot tell "never saved" apart from "stored but
     * unreadable". A value parses only if its JSON shape matches type; for example, an object
     * stored where a list type is asked for ends in the catch below.
     */
    private <T> T readJson(String key, Type type) {
        String json = prefs.getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            // The unreadable text stays in storage. Each later read returns null again until the
            // key is overwritten or removed.
            return null;
        }
    }

    /**
     * A null value reaches putString as null, which SharedPreferences treats as a removal of the
     * key. After that, readJson on the key returns null through its missing-key branch.
     */
    private void writeJson(String key, Object value) {
        prefs.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    /**
     * Matches the stored text against each constant's name() or its getValue(). The setters in
     * this class store name(), and the getValue() match also lets text in the value form resolve.
     * A missing key or text that matches neither returns null.
     */
    private DeliveryTypeCategory readEnum(String key) {
        String name = prefs.getString(key, null);
        if (name == null) {
            return null;
        }
        // The loop checks constants in declaration order and returns the first match. If one
        // constant's value equalled another constant's name, the earlier constant would be
        // returned.
        for (DeliveryTypeCategory category : DeliveryTypeCategory.values()) {
            if (category.name().equals(name) || category.getValue().equals(name)) {
                return category;
            }
        }
        return null;
    }

    private void remove(String... keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        // All the removals go into one editor and one apply(), so the keys leave the in-memory map
        // together. The file write happens in the background, and reads made right after already
        // miss the keys.
        editor.apply();
    }

    /**
     * A null value removes the key, so a getter with a default afterwards returns that default,
     * for example "" from most getters here.
     */
    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    // Plain values by key

    public boolean getBoolean(String key) {
        // A missing key reads false. If the key holds a value of another type, for example a
        // string, SharedPreferences throws ClassCastException.
        return prefs.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        // apply() updates memory at once and writes the file in the background. A getBoolean right
        // after already sees the new value, although the write can be lost if the process dies
        // before it is flushed.
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Behaves like getBoolean, except that the caller's default is returned while the key has
     * never been written or has been removed.
     */
    public boolean getSCNGSettingsBooleanPreference(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setSCNGSettingsBooleanPreference(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Forwards to setBoolean. getBooleanPref and setBooleanPref forward the same way, so each name
     * pair reads and writes the same keys with a false default.
     */
    public void putBoolean(String key, boolean value) {
        setBoolean(key, value);
    }

    public boolean getBooleanPref(String key) {
        return getBoolean(key);
    }

    public void setBooleanPref(String key, boolean value) {
        setBoolean(key, value);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * The key is the fixed text "string", whatever the caller passes. Every saveString call
     * therefore replaces the previous value, which getString("string", default) reads back.
     */
    public void saveString(String value) {
        putString("string", value);
    }

    /**
     * Uses the fixed key "int" in the same way. Read it back with
     * getSharedPreferences().getInt("int", default).
     */
    public void saveInt(int value) {
        prefs.edit().putInt("int", value).apply();
    }

    /**
     * Removes one named key. The next read through any accessor bound to that key returns that
     * accessor's default.
     */
    public void clearValue(String key) {
        remove(key);
    }

    /**
     * Removes every key in the file, including keys in no array, such as the biometric
     * credentials, deviceId, onboarding flags and coach-mark counters. clearPreferences does
     * exactly the same.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }

    public void clearPreferences() {
        clear();
    }

    // Store, language, delivery

    public String tryToGetStoreID() {
        // Returns an empty string until setStoreId runs. It reads the same storeID key as
        // getStoreID and getStoreId.
        return prefs.getString("storeID", "");
    }

    public String currentLanguage() {
        // Returns the language key, as do getCurrentLanguage, getLanguage, getLanguageCode and
        // getLocale. The value is empty until saveLanguageCode or setLanguageCode stores a code.
        return getCurrentLanguage();
    }

    public boolean currentSpecialList() {
        // Reads the specialList key, the same one getSpecialList reads. isSpecialListEnabled reads
        // a different key, specialListEnabled.
        return prefs.getBoolean("specialList", false);
    }

    public void saveLanguageCode(String languageCode) {
        // Stores the code only. Resources change language only after applyLocale runs.
        putString("language", languageCode);
    }

    public void applyLocale(Context context, boolean recreate) {
        // Builds a Locale from the stored code, makes it the JVM default and sets it into the
        // context's resource configuration. For example, with "ar" stored, Locale("ar") becomes
        // the default, and when recreate is true and context is an Activity, that activity
        // restarts to redraw in the new language.
        String language = getCurrentLanguage();
        // With no code stored, the method returns here and leaves the default locale and the
        // resources as they were.
        if (language == null || language.isEmpty()) {
            return;
        }
        java.util.Locale locale = new java.util.Locale(language);
        java.util.Locale.setDefault(locale);
        // Copies the current configuration so that the other fields, such as density and font
        // scale, carry over and only the locale changes.
        android.content.res.Configuration configuration = new android.content.res.Configuration(
                context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        // For a context that is not an Activity, or when recreate is false, only the default
        // locale and this context's resources change. Views that are already drawn keep their old
        // text.
        if (recreate && context instanceof android.app.Activity) {
            ((android.app.Activity) context).recreate();
        }
    }

    public boolean isNowDelivery() {
        // True only when the stored text resolves to NOW. A missing or unmatched value gives null,
        // which compares false.
        return getDeliveryTypeCategory() == DeliveryTypeCategory.NOW;
    }

    public DeliveryTypeCategory savedDeliveryCategory() {
        return getDeliveryTypeCategory();
    }

    public String savedDeliveryPromise() {
        // Returns the category's getValue() text, not the standardDeliveryPromise or
        // expressDeliveryPromise strings that the save methods below store. Returns null when no
        // category resolves.
        DeliveryTypeCategory category = getDeliveryTypeCategory();
        return category == null ? null : category.getValue();
    }

    public void saveStandardDeliveryPromise(String promise) {
        // The key is removed again by clearDeliveryState, clearDeliverySlots and each
        // DELIVERY_KEYS clear.
        putString("standardDeliveryPromise", promise);
    }

    public void saveExpressDeliveryPromise(String promise) {
        putString("expressDeliveryPromise", promise);
    }

    public void saveAvailableServices(String services) {
        // getDeliveryInfoServiceTypes reads this availableServices key back.
        putString("availableServices", services);
    }

    public void saveDeliveryArea(String area) {
        // Writes deliveryArea, the key that getDeliveryArea reads and setDeliveryArea writes. The
        // seven-argument overload writes a different set of keys and leaves this one as it is.
        putString("deliveryArea", area);
    }

    /** The delivery area of the chosen address: its codes, the address as JSON and its coordinates. */
    public void saveDeliveryArea(String areaCode, String foodRegionName, String nonFoodRegionName, String zoneId,
                                 String addressJson, String latitude, String longitude) {
        // One editor applies all seven keys together. The food region name goes to userFoodRegion
        // (getUserFoodRegion), the non-food region name goes to nonFoodRegionCode
        // (getNonFoodRegionCode), and the coordinates replace whatever setLatLng stored.
        prefs.edit()
                .putString("areaCode", areaCode)
                .putString("userFoodRegion", foodRegionName)
                .putString("nonFoodRegionCode", nonFoodRegionName)
                .putString("zoneId", zoneId)
                .putString("addressJson", addressJson)
                .putString("latitude", latitude)
                .putString("longitude", longitude)
                .apply();
    }

    public void storeCardNumber(String cardNumber) {
        // cardNumber is also written by saveCardNumber, saveClubCardNumber, saveLoyaltyCardNumber
        // and setCardNumber. getCardNumber, getCustomerCard, getLoyaltyCardNumber and
        // getSavedCardNumber all read it.
        putString("cardNumber", cardNumber);
    }

    public void saveDeliveryState(Context context, boolean isNow) {
        // The flag chooses between only two categories: true stores NOW and false stores STANDARD.
        // The constant's name() is stored through setDeliveryTypeCategory, so the category is
        // never null after this call.
        setDeliveryTypeCategory(isNow ? DeliveryTypeCategory.NOW : DeliveryTypeCategory.STANDARD);
    }

    public void clearDeliveryState() {
        // Removes the category and both promises, but keeps selectedSlotText and the delivery
        // messages. clearDeliverySlots keeps the category and drops the slot text, while
        // clearDeliverySlotInfo removes the whole DELIVERY_KEYS list.
        remove("deliveryTypeCategory", "standardDeliveryPromise", "expressDeliveryPromise");
    }

    public void clearDeliverySlots() {
        remove("standardDeliveryPromise", "expressDeliveryPromise", "selectedSlotText");
    }

    public void clearDeliverySlotInfo() {
        remove(DELIVERY_KEYS);
    }

    public void setDefaultArea() {
        // Writes only the defaultAreaSet flag that isDefaultAreaSet reads; no area value is
        // stored. The flag is in no key array, so only clear() or clearValue resets it.
        prefs.edit().putBoolean("defaultAreaSet", true).apply();
    }

    // Location and addresses

    public void setLatLng(String latitude, String longitude) {
        // Both coordinates are written with one apply(). saveLatLng, saveLocation and
        // saveSelectedLatLng forward here, and getLatitude, getSavedLatitude and
        // getSelectedLatitude, with their longitude pairs, read the values back. The strings are
        // stored as given, without parsing or a range check.
        prefs.edit().putString("latitude", latitude).putString("longitude", longitude).apply();
    }

    public void saveLatLng(String latitude, String longitude) {
        setLatLng(latitude, longitude);
    }

    public void saveLocation(String latitude, String longitude) {
        setLatLng(latitude, longitude);
    }

    public void saveSelectedLatLng(String latitude, String longitude) {
        setLatLng(latitude, longitude);
    }

    public void saveAddressResponse(AddressResponse response) {
        // Stores the response as JSON under addressResponse; saveAddresses and updateAddresses
        // forward here. getAddressResponse, getAddresses, getAllAddressesResponse and
        // getCachedAddressResponse all parse the same value back, and a null response removes it.
        writeJson("addressResponse", response);
    }

    public void saveAddresses(AddressResponse response) {
        saveAddressResponse(response);
    }

    public void updateAddresses(AddressResponse response) {
        saveAddressResponse(response);
    }

    public void deleteAddress() {
        // Drops the whole cached address list, not a single address; clearAddressCache and
        // clearCachedAddressList do the same. The selected-address keys stay.
        remove("addressResponse");
    }

    public void clearAddressCache() {
        remove("addressResponse");
    }

    public void clearCachedAddressList() {
        remove("addressResponse");
    }

    /** The delivery areas (cities with their areas) of the store, as JSON; null until cached. */
    public String getCachedDeliveryAreas() {
        // Returns null rather than "" when the key is missing, so callers can tell "never cached"
        // apart from a cached empty value.
        return prefs.getString("cachedDeliveryAreas", null);
    }

    public void saveCachedDeliveryAreas(String json) {
        // The key is in no array, so the value survives clearLocalData, clearCachedData and
        // clearCountryData. Only clear() or clearValue removes it.
        putString("cachedDeliveryAreas", json);
    }

    /** The cities with their zones and areas of the country, as JSON; null until cached. */
    public String getCachedQatarAreas() {
        // Reads the key that saveCachedQatarAddress writes. The cities saved by
        // saveCachedQatarCities are kept under their own key and are not part of this value.
        return prefs.getString("cachedQatarAddress", null);
    }

    public void saveCachedQatarAddress(String json) {
        putString("cachedQatarAddress", json);
    }

    public void saveCachedQatarCities(String json) {
        putString("cachedQatarCities", json);
    }

    public void saveSelectedAddress(Address address) {
        // The address object goes in as JSON under selectedAddress, and its id is kept separately
        // so that getSelectedAddressId and getAddressId can work without parsing.
        writeJson("selectedAddress", address);
        // A null address removes the JSON through writeJson and stores an empty id. Getters read
        // that empty id the same way as a missing one.
        putString("selectedAddressId", address == null ? "" : address.getId());
    }

    public void saveSelectedAddressId(String id) {
        putString("selectedAddressId", id);
    }

    public void saveAddressJson(String json) {
        putString("addressJson", json);
    }

    public void saveSelectedAddressJson(String json) {
        putString("selectedAddressJson", json);
    }

    public void clearSelectedAddress() {
        // Removes the selected address, its id and selectedAddressJson. addressJson and the
        // coordinates written by the seven-argument saveDeliveryArea stay.
        remove("selectedAddress", "selectedAddressId", "selectedAddressJson");
    }

    public void clearAddressData() {
        remove(ADDRESS_KEYS);
    }

    // Signed-in user

    public boolean isGuest() {
        // Guest means the loggedIn flag is false or missing. A stored token alone does not count;
        // hasUserToken checks the token.
        return !isLoggedIn();
    }

    public boolean isGuestUser() {
        return !isLoggedIn();
    }

    public boolean hasUserToken() {
        // Reads the token independently of the loggedIn flag. The null default and the isEmpty
        // check make a removed token and an empty one both give false.
        String token = prefs.getString("token", null);
        return token != null && !token.isEmpty();
    }

    public void onUserLoggedIn() {
        // Sets the same loggedIn flag as setLoggedIn, setLoginState and setUserLoggedIn. The token
        // and profile values are stored by their own setters.
        prefs.edit().putBoolean("loggedIn", true).apply();
    }

    public void saveEmail(String value) {
        putString("email", value);
    }

    public void saveFirstName(String value) {
        putString("firstName", value);
    }

    public void saveLastName(String value) {
        putString("lastName", value);
    }

    public void saveFullName(String value) {
        putString("fullName", value);
    }

    public void saveUsername(String value) {
        putString("username", value);
    }

    public void saveTitle(String value) {
        putString("title", value);
    }

    public void saveGender(String value) {
        putString("gender", value);
    }

    public void saveBirthday(String value) {
        putString("birthday", value);
    }

    public void saveNationality(String value) {
        putString("nationality", value);
    }

    public void saveMobileNumber(String value) {
        // phoneNumber is also written by savePhoneNumber, setMobileNumber and
        // setUserContactNumber. getMobileNumber, getPhoneNumber, getStoredPhoneNumber and
        // getUserPhoneNumber read it.
        putString("phoneNumber", value);
    }

    public void savePhoneNumber(String value) {
        putString("phoneNumber", value);
    }

    public void saveCountryOfOperation(String value) {
        putString("countryOfOperation", value);
    }

    public void savePreferredLanguage(String value) {
        putString("preferredLanguage", value);
    }

    public void saveProfileId(String value) {
        // Writes userId, the key behind getUserId, getCustomerId, getProfileId, getUserProfileId
        // and getUserIdForAnalytics. setCustomerId and setUserId write it too.
        putString("userId", value);
    }

    public void savePrivacyPolicyAccepted(boolean value) {
        prefs.edit().putBoolean("privacyPolicyAccepted", value).apply();
    }

    public void saveMobileFendeMexEnabled(boolean value) {
        prefs.edit().putBoolean("mobileFendeMexEnabled", value).apply();
    }

    public void saveCardNumber(String value) {
        putString("cardNumber", value);
    }

    public void saveClubCardNumber(String value) {
        putString("cardNumber", value);
    }

    public void saveLoyaltyCardNumber(String value) {
        putString("cardNumber", value);
    }

    public void saveMemberId(String value) {
        putString("memberId", value);
    }

    public void saveLoyaltyType(String value) {
        putString("loyaltyType", value);
    }

    public void saveEntertainerKey(String value) {
        putString("entertainerKey", value);
    }

    public void savePoints(String points) {
        // Integer.parseInt runs before the write. "120" stores the int 120, while null, "" or
        // "12.5" throws NumberFormatException and leaves the old value. getPointsBalance reads the
        // separate string key pointsBalance, which setPointsText writes.
        prefs.edit().putInt("points", Integer.parseInt(points)).apply();
    }

    public void saveHasLorleTixWallet(boolean value) {
        prefs.edit().putBoolean("hasLorleTixWallet", value).apply();
    }

    public boolean hasLorleTixWallet() {
        return prefs.getBoolean("hasLorleTixWallet", false);
    }

    public void saveBiometricUsername(String value) {
        putString("biometricUsername", value);
    }

    public void saveEncryptedPassword(String value) {
        // getEncryptedPassword and getSavedCredential both read this key back. The matching iv is
        // kept under its own key by saveIv.
        putString("encryptedPassword", value);
    }

    public void saveIv(String value) {
        putString("iv", value);
    }

    public void clearSavedCredentials() {
        // Removes the username, password and iv together. None of the three is in USER_KEYS, so
        // the user and session clears leave them in place.
        remove("biometricUsername", "encryptedPassword", "iv");
    }

    /** Whether a session is stored: the user session's string, or the signed-in user's token (the express orders ask for it). */
    public boolean hasStoredSession() {
        String session = prefs.getString("storedSessionString", null);
        String token = getToken();
        // && binds tighter than ||, so the result is: session text present, OR (logged in AND
        // token non-empty). For example, an empty session with loggedIn true and token "abc" gives
        // true, while the same token with loggedIn false gives false.
        return session != null && !session.isEmpty() || isLoggedIn() && token != null && !token.isEmpty();
    }

    public void clearSessionString() {
        remove("storedSessionString");
    }

    public void clearAuthTokens() {
        // Removes the three token keys but leaves loggedIn as it was. clearAuthData below also
        // writes loggedIn false.
        remove("token", "anonymousToken", "sessionToken");
    }

    public void clearTokens() {
        clearAuthTokens();
    }

    public void clearAuthData() {
        // Two separate edits follow: first the tokens go, then loggedIn is stored as false.
        // Storing false reads the same as a removed key.
        clearAuthTokens();
        prefs.edit().putBoolean("loggedIn", false).apply();
    }

    public void clearUserDetails() {
        // clearUserDetails, clearUserData and clearSessionData each remove USER_KEYS and nothing
        // else. clearSession also removes CART_KEYS.
        remove(USER_KEYS);
    }

    public void clearUserData() {
        remove(USER_KEYS);
    }

    public void clearSessionData() {
        remove(USER_KEYS);
    }

    public void clearSession() {
        remove(USER_KEYS);
        remove(CART_KEYS);
    }

    /** A country switch's clearing: the session stays, as the switch then fetches a signed-in user's profile. */
    public void clearLocalData() {
        // The country, language, store and coordinate keys also stay, because none of them is in
        // these three arrays.
        remove(CART_KEYS);
        remove(ADDRESS_KEYS);
        remove(DELIVERY_KEYS);
    }

    public void clearCachedData() {
        // Does the same as clearLocalData except that the cart keys stay.
        remove(ADDRESS_KEYS);
        remove(DELIVERY_KEYS);
    }

    // Cart, orders, country

    public void clearCart() {
        remove(CART_KEYS);
    }

    public void clearCartData() {
        remove(CART_KEYS);
    }

    public void clearCheckoutData() {
        // Removes the amendable order, its details and the payment-pending flag. clearOrderData
        // removes the same two order keys plus the amend id lists and ordersSeen, but keeps
        // paymentPending.
        remove("amendableOrder", "amendOrderDetails", "paymentPending");
    }

    public void clearOrderData() {
        remove("amendableOrder", "amendOrderDetails", "amendFailedOrderIds", "amendedOrderIds", "ordersSeen");
    }

    public void clearWishlistData() {
        remove("wishlistCount");
    }

    public void clearSearchData() {
        // Removes only the three search experiment values. Other search-related keys, such as
        // maxQueryLength and sort, stay.
        remove("searchGaExperimentKey", "searchGaVariationId", "searchPhysicalStoreId");
    }

    public void clearCountryData() {
        // resetCountryData also removes DELIVERY_KEYS. Neither touches countryCode, currencyCode
        // or storeID.
        remove(COUNTRY_KEYS);
    }

    public void resetCountryData() {
        remove(COUNTRY_KEYS);
        remove(DELIVERY_KEYS);
    }

    public void saveAmendableOrder(ProductAmendableOrder order) {
        // Uses the same amendableOrder key as setAmendableOrder; getSelectedAmendableOrder parses
        // it back. A null order removes the key.
        writeJson("amendableOrder", order);
    }

    public void saveAmendFailedOrderIds(String json) {
        // The list arrives already as JSON text. getAmendFailedOrderIds parses it as an ArrayList
        // of strings, so text of any other shape reads back as null.
        putString("amendFailedOrderIds", json);
    }

    public void saveZenreRioTimestamp(long timestamp) {
        // Stored as a long. getZenreRioTimestamp returns 0 while nothing is stored.
        prefs.edit().putLong("zenreRioTimestamp", timestamp).apply();
    }

    public void saveEtag(String etag) {
        // Writes the etag key. getSplashScreenEtag reads a different key, splashScreenEtag.
        putString("etag", etag);
    }

    public void saveNotifiedProductId(String productId) {
        // The stored set is copied before the add, because the set that getStringSet returns must
        // not be modified and changes made to it in place are not reliably saved. The set absorbs
        // duplicates, so saving the same id twice leaves one entry.
        Set<String> ids = new HashSet<>(prefs.getStringSet("notifiedProductIds", new HashSet<>()));
        ids.add(productId);
        prefs.edit().putStringSet("notifiedProductIds", ids).apply();
    }

    public boolean isNotifyMeSet(String productId) {
        // Reads the stored set without copying, which is enough for contains. Ids are removed only
        // by clear() or clearValue("notifiedProductIds").
        return prefs.getStringSet("notifiedProductIds", new HashSet<>()).contains(productId);
    }

    public void saveOfferListType(OfferListType type) {
        // Stores the type's getViewType() text. A null type throws NullPointerException before
        // anything is written.
        putString("offerListType", type.getViewType());
    }

    public OfferListType getDefaultOfferView() {
        // Only an exact match with ListView's view type gives ListView; a missing or any other
        // value gives GridView. The constant is the receiver of equals, so a null stored value
        // just compares false.
        String viewType = prefs.getString("offerListType", null);
        return OfferListType.ListView.INSTANCE.getViewType().equals(viewType)
                ? OfferListType.ListView.INSTANCE : OfferListType.GridView.INSTANCE;
    }

    public String pageLimit() {
        // Returns text, not a number, and "" while unset, so callers parse it themselves.
        return prefs.getString("pageLimit", "");
    }

    public boolean canShowNonFoodV2CoachMark(int repeatCount) {
        // Compares the number of times shown so far with the allowed count. For example,
        // repeatCount 3 allows the coach mark while the counter is 0, 1 or 2 and refuses it after
        // three incrementNonFoodCoachMarkCount calls; a repeatCount of 0 or less never allows it.
        return prefs.getInt("nonFoodCoachMarkCount", 0) < repeatCount;
    }

    public void incrementNonFoodCoachMarkCount() {
        // Reads the count (0 when unset) and stores it plus one. The counter is in no key array,
        // so only clear() or clearValue resets it.
        prefs.edit().putInt("nonFoodCoachMarkCount", prefs.getInt("nonFoodCoachMarkCount", 0) + 1).apply();
    }

    public void markAddCardOptionShown() {
        prefs.edit().putBoolean("addCardOptionShown", true).apply();
    }

    // Stored values by name

    public String getAccessToken() {
        // Reads token, as do getAuthToken, getToken and getUserToken. Returns "" when signed out
        // or after clearAuthTokens.
        return prefs.getString("token", "");
    }

    public com.jalladex.persistence.data.address.Address getAddress() {
        // Returns the same value as getSelectedAddress: null when nothing is stored or when the
        // JSON does not parse as Address.
        return readJson("selectedAddress", com.jalladex.persistence.data.address.Address.class);
    }

    public String getAddressId() {
        return prefs.getString("selectedAddressId", "");
    }

    public void setAddressJson(String value) {
        // addressJson is also written by saveAddressJson and the seven-argument saveDeliveryArea,
        // and read by getAddressJson and getSavedAddressJson. Whichever writer runs last decides
        // the value.
        prefs.edit().putString("addressJson", value).apply();
    }

    public String getAddressJson() {
        return prefs.getString("addressJson", "");
    }

    public com.jalladex.persistence.data.address.AddressResponse getAddressResponse() {
        return readJson("addressResponse", com.jalladex.persistence.data.address.AddressResponse.class);
    }

    public void setAddressSelectedFromMap(boolean value) {
        prefs.edit().putBoolean("addressSelectedFromMap", value).apply();
    }

    public com.jalladex.persistence.data.address.AddressResponse getAddresses() {
        return readJson("addressResponse", com.jalladex.persistence.data.address.AddressResponse.class);
    }

    public com.jalladex.persistence.data.address.AddressResponse getAllAddressesResponse() {
        return readJson("addressResponse", com.jalladex.persistence.data.address.AddressResponse.class);
    }

    public java.util.ArrayList<String> getAmendFailedOrderIds() {
        // The anonymous TypeToken subclass keeps the element type String for Gson, which a plain
        // ArrayList.class would not carry.
        return readJson("amendFailedOrderIds", new TypeToken<java.util.ArrayList<String>>() {}.getType());
    }

    public void setAmendOrderDetails(String value) {
        prefs.edit().putString("amendOrderDetails", value).apply();
    }

    public void setAmendableOrder(com.jalladex.persistence.data.product.model.ProductAmendableOrder value) {
        writeJson("amendableOrder", value);
    }

    public java.util.ArrayList<String> getAmendedOrderIds() {
        return readJson("amendedOrderIds", new TypeToken<java.util.ArrayList<String>>() {}.getType());
    }

    public String getAnalyticsUserProperties() {
        return prefs.getString("analyticsUserProperties", "");
    }

    public String getAnonymousCartId() {
        // cartId backs getAnonymousCartId, getCartId, getGuestCartId and getGuid, and setCartGuid
        // and setGuid write it. The guest names and the other names share one value.
        return prefs.getString("cartId", "");
    }

    public String getAnonymousToken() {
        return prefs.getString("anonymousToken", "");
    }

    public String getAppId() {
        return prefs.getString("appId", "");
    }

    public String getAppVersion() {
        return prefs.getString("appVersion", "");
    }

    public String getAreaCode() {
        return prefs.getString("areaCode", "");
    }

    public void setAuthRequestType(int value) {
        prefs.edit().putInt("authRequestType", value).apply();
    }

    public String getAuthToken() {
        return prefs.getString("token", "");
    }

    public int getBagLessSheetShownCount() {
        // Returns 0 before the first setBagLessSheetShownCount. The paired date is kept as plain
        // text under its own key, with no format check here.
        return prefs.getInt("bagLessSheetShownCount", 0);
    }

    public void setBagLessSheetShownCount(int value) {
        prefs.edit().putInt("bagLessSheetShownCount", value).apply();
    }

    public String getBagLessSheetShownDate() {
        return prefs.getString("bagLessSheetShownDate", "");
    }

    public void setBagLessSheetShownDate(String value) {
        prefs.edit().putString("bagLessSheetShownDate", value).apply();
    }

    public String getBirthday() {
        return prefs.getString("birthday", "");
    }

    public void setBirthday(String value) {
        prefs.edit().putString("birthday", value).apply();
    }

    public String getCacheKeySegment() {
        return prefs.getString("cacheKeySegment", "");
    }

    public com.jalladex.persistence.data.address.AddressResponse getCachedAddressResponse() {
        return readJson("addressResponse", com.jalladex.persistence.data.address.AddressResponse.class);
    }

    public String getCardNumber() {
        return prefs.getString("cardNumber", "");
    }

    public void setCardNumber(String value) {
        prefs.edit().putString("cardNumber", value).apply();
    }

    public void setCarrefourNowCoachMarkShown(boolean value) {
        prefs.edit().putBoolean("carrefourNowCoachMarkShown", value).apply();
    }

    public int getCartCount() {
        return prefs.getInt("cartCount", 0);
    }

    public void setCartCount(int value) {
        // Uses the same cartCount key as setTotalUnitCount, so getCartCount returns whichever of
        // the two wrote last.
        prefs.edit().putInt("cartCount", value).apply();
    }

    public void setCartGuid(String value) {
        prefs.edit().putString("cartId", value).apply();
    }

    public String getCartId() {
        return prefs.getString("cartId", "");
    }

    public int getCartState() {
        return prefs.getInt("cartState", 0);
    }

    public void setCartState(int value) {
        prefs.edit().putInt("cartState", value).apply();
    }

    public void setCategoriesCoachMarkShown(boolean value) {
        prefs.edit().putBoolean("categoriesCoachMarkShown", value).apply();
    }

    public void setHeartCoachShown(boolean value) {
        prefs.edit().putBoolean("heartCoachShown", value).apply();
    }

    public String getCity() {
        // userCity backs getCity, getCityName, getSelectedCity and getUserCity. getCityCode reads
        // a separate cityCode key.
        return prefs.getString("userCity", "");
    }

    public String getCityCode() {
        return prefs.getString("cityCode", "");
    }

    public String getCityName() {
        return prefs.getString("userCity", "");
    }

    public void setConfigTimeStamp(int value) {
        // Stored as an int. configTimeStamp is in COUNTRY_KEYS, so a country clear resets it to
        // missing.
        prefs.edit().putInt("configTimeStamp", value).apply();
    }

    public void setConfigUpdatePending(boolean value) {
        prefs.edit().putBoolean("configUpdatePending", value).apply();
    }

    public String getCountry() {
        // countryCode backs getCountry, getCountryCode, getSelectedCountry and getUserCountry, and
        // setCountrySelected writes it. It is not in COUNTRY_KEYS, so the country clears keep it.
        return prefs.getString("countryCode", "");
    }

    public String getCountryCode() {
        return prefs.getString("countryCode", "");
    }

    /** Null while none is stored: CountryConfigManager then uses the country's bundled config. */
    public String getCountryConfigJson() {
        return prefs.getString("countryConfigJson", null);
    }

    public void setCountryConfigJson(String value) {
        // The key is removed by clearCountryData and resetCountryData, after which
        // getCountryConfigJson returns null again.
        prefs.edit().putString("countryConfigJson", value).apply();
    }

    public String getCountryOfOperation() {
        return prefs.getString("countryOfOperation", "");
    }

    public void setCountryOfOperation(String value) {
        prefs.edit().putString("countryOfOperation", value).apply();
    }

    public String getCountryPreferences() {
        return prefs.getString("countryPreferences", "");
    }

    public void setCountrySelected(String value) {
        prefs.edit().putString("countryCode", value).apply();
    }

    public void setCountrySwitchInProgress(boolean value) {
        // isSwitchingCountry reads this flag. The flag is in no key array, so once true it stays
        // true until it is written false here or clear() runs.
        prefs.edit().putBoolean("countrySwitchInProgress", value).apply();
    }

    public String getCurrency() {
        // currency (also read and written through getSelectedCurrency and setSelectedCurrency) and
        // currencyCode are separate keys. Only currency is in COUNTRY_KEYS.
        return prefs.getString("currency", "");
    }

    public void setCurrency(String value) {
        prefs.edit().putString("currency", value).apply();
    }

    public String getCurrencyCode() {
        return prefs.getString("currencyCode", "");
    }

    public void setCurrencyCode(String value) {
        prefs.edit().putString("currencyCode", value).apply();
    }

    public String getCurrentAreaCode() {
        return prefs.getString("areaCode", "");
    }

    public String getCurrentLanguage() {
        return prefs.getString("language", "");
    }

    public Address getCurrentLocationAddress() {
        // Returns null when currentLocationAddress is missing or its JSON does not parse as
        // Address.
        return readJson("currentLocationAddress", Address.class);
    }

    public String getCurrentTitle() {
        // title backs getCurrentTitle and getTitle, and setTitle and saveTitle write it.
        // getDefaultTitle reads a separate defaultTitle key.
        return prefs.getString("title", "");
    }

    public String getCustomerCard() {
        return prefs.getString("cardNumber", "");
    }

    public String getCustomerId() {
        return prefs.getString("userId", "");
    }

    public void setCustomerId(String value) {
        prefs.edit().putString("userId", value).apply();
    }

    public String getCustomerName() {
        return prefs.getString("fullName", "");
    }

    public void setDateOfBirth(String value) {
        // Writes the birthday key, the same key that setBirthday and saveBirthday write.
        prefs.edit().putString("birthday", value).apply();
    }

    public void setDefaultFoodPos(String value) {
        prefs.edit().putString("defaultFoodPos", value).apply();
    }

    public String getDefaultLatitude() {
        // defaultLatitude and defaultLongitude are separate from the latitude and longitude pair
        // that setLatLng writes.
        return prefs.getString("defaultLatitude", "");
    }

    public String getDefaultLongitude() {
        return prefs.getString("defaultLongitude", "");
    }


    public String getDefaultTitle() {
        return prefs.getString("defaultTitle", "");
    }

    public String getDeliveryArea() {
        return prefs.getString("deliveryArea", "");
    }

    public void setDeliveryArea(String value) {
        prefs.edit().putString("deliveryArea", value).apply();
    }

    public String getDeliveryAreaCode() {
        // areaCode backs getAreaCode, getCurrentAreaCode, getDeliveryAreaCode, getSelectedAreaCode
        // and getUserArea. It holds the code written by setUserArea or saveDeliveryArea, while
        // getDeliveryArea reads the separate deliveryArea text.
        return prefs.getString("areaCode", "");
    }

    public String getDeliveryAreaName() {
        return prefs.getString("deliveryAreaName", "");
    }

    public com.cysanex.base.model.data.DeliveryTypeCategory getDeliveryCategory() {
        // getDeliveryCategory, getDeliveryTypeCategory, getJourneySelection, getJourneyType,
        // getSelectedDeliveryType and getSelectedJourney all resolve deliveryTypeCategory through
        // readEnum, so they return the same constant or null.
        return readEnum("deliveryTypeCategory");
    }

    public String getDeliveryInfoServiceTypes() {
        return prefs.getString("availableServices", "");
    }

    public String getDeliveryMode() {
        return prefs.getString("deliveryMode", "");
    }

    public String getDeliveryStoreCode() {
        // Reads deliveryStoreCode, the same key as getStoreCode. It is not the storeID key behind
        // getStoreId.
        return prefs.getString("deliveryStoreCode", "");
    }

    public com.cysanex.base.model.data.DeliveryTypeCategory getDeliveryTypeCategory() {
        return readEnum("deliveryTypeCategory");
    }

    public void setDeliveryTypeCategory(com.cysanex.base.model.data.DeliveryTypeCategory value) {
        // Stores name(), the form that readEnum matches first. A null value removes the key, and
        // setSelectedDeliveryType does the same.
        prefs.edit().putString("deliveryTypeCategory", value == null ? null : value.name()).apply();
    }

    /** Whether a country switch made on the More screen goes back to it (MoreActivity); nothing stores it, so true. */
    public boolean shouldReturnToMore() {
        // The default passed here is true, so a missing key reads true, unlike the false default
        // of the other boolean getters.
        return prefs.getBoolean("returnToMore", true);
    }

    public void setDeliveryTypeSelected(boolean value) {
        prefs.edit().putBoolean("deliveryTypeSelected", value).apply();
    }

    public String getDeviceId() {
        // deviceId also backs getUniqueDeviceId. It is in no key array, so only clear() or
        // clearValue resets it.
        return prefs.getString("deviceId", "");
    }

    public void setDeviceId(String value) {
        prefs.edit().putString("deviceId", value).apply();
    }

    public String getDeviceModel() {
        return prefs.getString("deviceModel", "");
    }

    public String getDoneMessage() {
        return prefs.getString("doneMessage", "");
    }

    public String getEmail() {
        return prefs.getString("email", "");
    }

    public String getEncryptedPassword() {
        return prefs.getString("encryptedPassword", "");
    }

    public void setEntertainerKey(String value) {
        prefs.edit().putString("entertainerKey", value).apply();
    }

    public String getEnvFlavourConfig() {
        // envFlavourConfig and featureConfig are each read under three getter names in this class,
        // all returning the same stored text.
        return prefs.getString("envFlavourConfig", "");
    }

    public String getEnvironment() {
        return prefs.getString("environment", "");
    }

    public String getExperimentId() {
        return prefs.getString("experimentId", "");
    }

    public String getExperimentRevision() {
        return prefs.getString("experimentRevision", "");
    }

    public String getExpressMessage() {
        // expressMessage and standardMessage are in DELIVERY_KEYS, so each delivery clear empties
        // them.
        return prefs.getString("expressMessage", "");
    }

    public void setExpressMessage(String value) {
        prefs.edit().putString("expressMessage", value).apply();
    }

    public void setExpressUnavailable(boolean value) {
        prefs.edit().putBoolean("expressUnavailable", value).apply();
    }

    public void setFacebookLogin(boolean value) {
        prefs.edit().putBoolean("facebookLogin", value).apply();
    }

    public String getFallbackLocation() {
        return prefs.getString("fallbackLocation", "");
    }

    public String getFeatureHeader() {
        return prefs.getString("featureConfig", "");
    }

    public void setFestiveIconActive(boolean value) {
        prefs.edit().putBoolean("festiveIconActive", value).apply();
    }

    public String getFirstName() {
        return prefs.getString("firstName", "");
    }

    public void setFirstName(String value) {
        prefs.edit().putString("firstName", value).apply();
    }

    public void setFullName(String value) {
        prefs.edit().putString("fullName", value).apply();
    }

    public void setGender(String value) {
        prefs.edit().putString("gender", value).apply();
    }

    public void setGrowthBookEnabled(boolean value) {
        prefs.edit().putBoolean("growthBookEnabled", value).apply();
    }

    public String getGuestCartId() {
        return prefs.getString("cartId", "");
    }

    public String getGuid() {
        return prefs.getString("cartId", "");
    }

    public void setGuid(String value) {
        prefs.edit().putString("cartId", value).apply();
    }

    public String getHashedEmail() {
        return prefs.getString("hashedEmail", "");
    }

    public void setHomePageCallback(String value) {
        prefs.edit().putString("homePageCallback", value).apply();
    }

    public void setHomeReloadRequired(boolean value) {
        prefs.edit().putBoolean("homeReloadRequired", value).apply();
    }

    public void setHomeScreenCallback(String value) {
        prefs.edit().putString("homeScreenCallback", value).apply();
    }

    public void setHomeVisitCount(int value) {
        prefs.edit().putInt("homeVisitCount", value).apply();
    }

    /** Whether the user registered for face pay (FacePayOnBoardingActivity's start). */
    public boolean isFacePayEnabled() {
        return prefs.getBoolean("facePayEnabled", false);
    }

    public void setFacePayEnabled(boolean value) {
        prefs.edit().putBoolean("facePayEnabled", value).apply();
    }

    public void setInStoreOnboardingShown(boolean value) {
        prefs.edit().putBoolean("inStoreOnboardingShown", value).apply();
    }

    public String getIntent() {
        return prefs.getString("intent", "");
    }

    public void setIsEditAddress(boolean value) {
        prefs.edit().putBoolean("isEditAddress", value).apply();
    }

    public void setIsFromBackPress(boolean value) {
        prefs.edit().putBoolean("isFromBackPress", value).apply();
    }

    public com.cysanex.base.model.data.DeliveryTypeCategory getJourneySelection() {
        return readEnum("deliveryTypeCategory");
    }

    public com.cysanex.base.model.data.DeliveryTypeCategory getJourneyType() {
        return readEnum("deliveryTypeCategory");
    }

    public String getLanguage() {
        return prefs.getString("language", "");
    }

    public String getLanguageCode() {
        return prefs.getString("language", "");
    }

    public void setLanguageCode(String value) {
        prefs.edit().putString("language", value).apply();
    }

    public String getLastName() {
        return prefs.getString("lastName", "");
    }

    public void setLastName(String value) {
        prefs.edit().putString("lastName", value).apply();
    }

    public void setLastUpdatedTime(long value) {
        prefs.edit().putLong("lastUpdatedTime", value).apply();
    }

    public String getLatitude() {
        return prefs.getString("latitude", "");
    }

    public String getLayoutType() {
        return prefs.getString("layoutType", "");
    }

    public String getLocale() {
        return prefs.getString("language", "");
    }

    public void setLocationEnabled(boolean value) {
        prefs.edit().putBoolean("locationEnabled", value).apply();
    }

    public void setLoggedIn(boolean value) {
        // Only the flag changes. The tokens and profile values remain, unlike the USER_KEYS
        // clears, which remove them together with the flag.
        prefs.edit().putBoolean("loggedIn", value).apply();
    }

    public String getLoggedInStatus() {
        // Reads loggedInStatus, a text key separate from the boolean loggedIn flag. getLoginStatus
        // reads yet another key, loginStatus.
        return prefs.getString("loggedInStatus", "");
    }

    public void setLoginEntryPoint(int value) {
        prefs.edit().putInt("loginEntryPoint", value).apply();
    }

    public void setLoginMethod(String value) {
        prefs.edit().putString("loginMethod", value).apply();
    }

    public String getLoginMode() {
        // Reads the same loginType key as getLoginType and setLoginType.
        return prefs.getString("loginType", "");
    }

    public void setLoginRedirectSource(int value) {
        prefs.edit().putInt("loginRedirectSource", value).apply();
    }

    public int getLoginRedirection() {
        // Reads loginRedirectSource, which setLoginRedirectSource writes and getRedirection also
        // returns. setLoginSource writes a separate loginSource key.
        return prefs.getInt("loginRedirectSource", 0);
    }

    public void setLoginSource(int value) {
        prefs.edit().putInt("loginSource", value).apply();
    }

    public void setLoginState(boolean value) {
        prefs.edit().putBoolean("loggedIn", value).apply();
    }

    public String getLoginStatus() {
        return prefs.getString("loginStatus", "");
    }

    public String getLoginType() {
        return prefs.getString("loginType", "");
    }

    public void setLoginType(String value) {
        prefs.edit().putString("loginType", value).apply();
    }

    public String getLongitude() {
        return prefs.getString("longitude", "");
    }

    public String getLoyaltyCardNumber() {
        return prefs.getString("cardNumber", "");
    }

    public String getLoyaltyId() {
        // memberId backs getLoyaltyId, getMemberId, getMembershipId and getMyClubMemberId, and
        // saveMemberId writes it.
        return prefs.getString("memberId", "");
    }

    public String getZionToken() {
        return prefs.getString("zionToken", "");
    }

    /** The page structure's slug and path a category page loads its components through. */
    public String getSlug() {
        return prefs.getString("slug", "");
    }

    public String getPath() {
        return prefs.getString("path", "");
    }

    /** The category page's components config, handed to its component adapter. */
    public String getPageComponentsConfig() {
        // Returns null rather than "" when the key is missing, unlike most string getters here.
        return prefs.getString("pageComponentsConfig", null);
    }

    public void setLoyaltyLinked(boolean value) {
        // loyaltyLinked is read by isCardLinked, isClubCardLinked, isLoyaltyLinked,
        // isLoyaltyMember and isMyClubMember.
        prefs.edit().putBoolean("loyaltyLinked", value).apply();
    }

    public void setLoyaltyType(String value) {
        prefs.edit().putString("loyaltyType", value).apply();
    }

    public String getMafEnvHeader() {
        return prefs.getString("envFlavourConfig", "");
    }

    public String getImageQueryParams() {
        return prefs.getString("imageQueryParams", "");
    }

    public String getMafFeatureHeader() {
        return prefs.getString("featureConfig", "");
    }

    public String getMarket() {
        return prefs.getString("market", "");
    }

    public int getMaxQueryLength() {
        return prefs.getInt("maxQueryLength", 0);
    }

    public String getMemberId() {
        return prefs.getString("memberId", "");
    }

    public String getMembershipId() {
        return prefs.getString("memberId", "");
    }

    public void setMobileFendeMexEnabled(boolean value) {
        // Writes the same key as saveMobileFendeMexEnabled. isFendeMexEnabled and
        // isUserVerifiedForFendeMex read it.
        prefs.edit().putBoolean("mobileFendeMexEnabled", value).apply();
    }

    /** Whether the profile lets this user use Scan & Go (mobileFendeMexEnabled, as login and the availability check store it). */
    public boolean isUserVerifiedForFendeMex() {
        return prefs.getBoolean("mobileFendeMexEnabled", false);
    }

    /** The number of unread inbox messages (content cards). */
    public int getNotificationCount() {
        return prefs.getInt("notificationCount", 0);
    }

    public void setNotificationCount(int value) {
        prefs.edit().putInt("notificationCount", value).apply();
    }

    public String getMobileNumber() {
        return prefs.getString("phoneNumber", "");
    }

    public void setMobileNumber(String value) {
        prefs.edit().putString("phoneNumber", value).apply();
    }

    public String getMyClubMemberId() {
        return prefs.getString("memberId", "");
    }

    public void setNationality(String value) {
        prefs.edit().putString("nationality", value).apply();
    }

    public String getNationalityId() {
        // Reads the nationality key that saveNationality and setNationality write.
        return prefs.getString("nationality", "");
    }

    public int getNavigationSource() {
        return prefs.getInt("navigationSource", 0);
    }

    public String getNonFoodRegionCode() {
        return prefs.getString("nonFoodRegionCode", "");
    }

    public void setOrdersSeen(boolean value) {
        // ordersSeen is removed by clearOrderData, after which isOrdersSeen returns false.
        prefs.edit().putBoolean("ordersSeen", value).apply();
    }

    public boolean isOrdersSeen() {
        return prefs.getBoolean("ordersSeen", false);
    }

    public int getPageIndex() {
        return prefs.getInt("pageIndex", 0);
    }

    public void setPageStructureRequestTime(long value) {
        prefs.edit().putLong("pageStructureRequestTime", value).apply();
    }

    public String getPageStructureVersion() {
        return prefs.getString("pageStructureVersion", "");
    }

    public void setPaymentPending(boolean value) {
        prefs.edit().putBoolean("paymentPending", value).apply();
    }

    public String getPhoneNumber() {
        return prefs.getString("phoneNumber", "");
    }

    public void setPhoneNumberExpression(String value) {
        // phoneNumberExpression is in COUNTRY_KEYS, so a country clear removes it. It is stored as
        // given, without being compiled or checked here.
        prefs.edit().putString("phoneNumberExpression", value).apply();
    }

    public void setPhoneVerified(boolean value) {
        // phoneVerified backs both isPhoneVerified and isPhoneNumberVerified.
        prefs.edit().putBoolean("phoneVerified", value).apply();
    }

    public void setPolicyAccepted(boolean value) {
        // privacyPolicyAccepted is also written by setPrivacyPolicyAccepted and
        // savePrivacyPolicyAccepted. Read it back with getBoolean("privacyPolicyAccepted").
        prefs.edit().putBoolean("privacyPolicyAccepted", value).apply();
    }

    public String getPosInfo() {
        return prefs.getString("posInfo", "");
    }

    public String getPostalCode() {
        return prefs.getString("postalCode", "");
    }

    public void setPreferredLanguage(String value) {
        prefs.edit().putString("preferredLanguage", value).apply();
    }

    public void setPrimaryValue(String value) {
        // primaryValue and secondaryValue are both in COUNTRY_KEYS and go with each country clear.
        prefs.edit().putString("primaryValue", value).apply();
    }

    public void setPrivacyPolicyAccepted(boolean value) {
        prefs.edit().putBoolean("privacyPolicyAccepted", value).apply();
    }

    public String getProductType() {
        return prefs.getString("productType", "");
    }

    public void setProfileCompleted(boolean value) {
        prefs.edit().putBoolean("profileCompleted", value).apply();
    }

    public String getProfileId() {
        return prefs.getString("userId", "");
    }

    public void setProfileValidated(boolean value) {
        prefs.edit().putBoolean("profileValidated", value).apply();
    }

    public String getPromoCodeFromReferral() {
        return prefs.getString("promoCodeFromReferral", "");
    }

    public String getPromoErrorMessage() {
        return prefs.getString("promoErrorMessage", "");
    }

    public void setPromoErrorMessage(String value) {
        prefs.edit().putString("promoErrorMessage", value).apply();
    }

    public String getPushToken() {
        return prefs.getString("pushToken", "");
    }

    public String getRecentPaymentModeJson() {
        return prefs.getString("recentPaymentModeJson", "");
    }

    public void setRecentPaymentModeJson(String value) {
        prefs.edit().putString("recentPaymentModeJson", value).apply();
    }

    public int getRedirection() {
        return prefs.getInt("loginRedirectSource", 0);
    }

    public int getRefereeReward() {
        return prefs.getInt("refereeReward", 0);
    }

    public void setRefereeReward(int value) {
        prefs.edit().putInt("refereeReward", value).apply();
    }

    /** Whether the referral program's intro sheet was shown (ReferFriendFragment opens it once). */
    public boolean isBottomSheetShown() {
        return prefs.getBoolean("referralBottomSheetShown", false);
    }

    public void setBottomSheetShown(boolean value) {
        prefs.edit().putBoolean("referralBottomSheetShown", value).apply();
    }

    public String referralCode() {
        return prefs.getString("referralCode", "");
    }

    /** The user's own referral code, as the referral programme's settings (their token) carry it. */
    public void setReferralCode(String value) {
        prefs.edit().putString("referralCode", value).apply();
    }

    public String storeUrlPath() {
        // setStoreId writes this key together with storeID, so through that setter the value
        // equals getStoreId.
        return prefs.getString("storeUrlPath", "");
    }

    public int getReferralBottomSheetCount() {
        return prefs.getInt("referralBottomSheetCount", 0);
    }

    public void setReferralBottomSheetCount(int value) {
        prefs.edit().putInt("referralBottomSheetCount", value).apply();
    }

    public int getReferrerReward() {
        return prefs.getInt("referrerReward", 0);
    }

    public void setReferrerReward(int value) {
        prefs.edit().putInt("referrerReward", value).apply();
    }

    public void setRegistrationCompleted(boolean value) {
        prefs.edit().putBoolean("registrationCompleted", value).apply();
    }

    public void setRegistrationMode(String value) {
        prefs.edit().putString("registrationMode", value).apply();
    }

    public String getRelevanceApiKey() {
        return prefs.getString("relevanceApiKey", "");
    }

    public String getRelevanceUserId() {
        return prefs.getString("relevanceUserId", "");
    }

    public void setResetPending(boolean value) {
        prefs.edit().putBoolean("resetPending", value).apply();
    }

    public String getRichRelevanceSessionId() {
        // Reads the same richRelevanceSessionId key as getRrSessionId.
        return prefs.getString("richRelevanceSessionId", "");
    }

    public String getRrSessionId() {
        return prefs.getString("richRelevanceSessionId", "");
    }

    public String getSCNGStoreKey() {
        return prefs.getString("sCNGStoreKey", "");
    }

    public void setSCNGStoreKey(String storeKey) {
        prefs.edit().putString("sCNGStoreKey", storeKey).apply();
    }

    public void setStarchBagEnabled(boolean enabled) {
        prefs.edit().putBoolean("starchBagEnabled", enabled).apply();
    }

    public String getSavedAddress() {
        // Reads the savedAddress text, a member of ADDRESS_KEYS. getSavedAddressJson reads
        // addressJson instead.
        return prefs.getString("savedAddress", "");
    }

    public String getSavedAddressJson() {
        return prefs.getString("addressJson", "");
    }

    public String getSavedCredential() {
        return prefs.getString("encryptedPassword", "");
    }

    public java.util.List<String> getSavedFeatures() {
        // Returns a List of strings parsed from JSON, or null when the key is unset, unreadable or
        // removed with COUNTRY_KEYS.
        return readJson("savedFeatures", new TypeToken<java.util.List<String>>() {}.getType());
    }

    /** The user's NOW sticker (ProductPriceHelper.showNowSticker); null while none is stored. */
    public String getCarrefourNowSticker() {
        return prefs.getString("carrefourNowSticker", null);
    }

    /** The NOW sticker's fallback icon (ProductBadgeBinder.bindNowSticker); null while none is stored. */
    public String getNowStickerFallbackIcon() {
        return prefs.getString("nowStickerFallbackIcon", null);
    }

    public Integer getOrderCountForSticker() {
        // Returns a boxed Integer so that "not stored" (null, decided through contains) differs
        // from a stored 0. For example, with no key the result is null, and with 0 stored it is 0.
        return prefs.contains("orderCountForSticker") ? prefs.getInt("orderCountForSticker", 0) : null;
    }

    public void setSavedFeatures(java.util.List<String> value) {
        // A null list removes the key through writeJson.
        writeJson("savedFeatures", value);
    }

    public String getSavedLatitude() {
        return prefs.getString("latitude", "");
    }

    public String getSavedLongitude() {
        return prefs.getString("longitude", "");
    }

    public long getSavedTimeMillis() {
        return prefs.getLong("savedTimeMillis", 0L);
    }

    public void setSearchGaExperimentKey(String value) {
        prefs.edit().putString("searchGaExperimentKey", value).apply();
    }

    public void setSearchGaVariationId(String value) {
        prefs.edit().putString("searchGaVariationId", value).apply();
    }

    public String getSearchPhysicalStoreId() {
        // Removed by clearSearchData together with the search experiment key and variation id.
        return prefs.getString("searchPhysicalStoreId", "");
    }

    public void setSecondaryValue(String value) {
        prefs.edit().putString("secondaryValue", value).apply();
    }

    public com.jalladex.persistence.data.address.Address getSelectedAddress() {
        return readJson("selectedAddress", com.jalladex.persistence.data.address.Address.class);
    }

    public String getSelectedAddressId() {
        return prefs.getString("selectedAddressId", "");
    }

    public com.jalladex.persistence.data.product.model.ProductAmendableOrder getSelectedAmendableOrder() {
        // Returns null when nothing is stored, or after clearCheckoutData or clearOrderData has
        // run.
        return readJson("amendableOrder", com.jalladex.persistence.data.product.model.ProductAmendableOrder.class);
    }

    public String getSelectedArea() {
        // Reads the selectedArea key, which is separate from the areaCode key behind
        // getSelectedAreaCode.
        return prefs.getString("selectedArea", "");
    }

    public String getSelectedAreaCode() {
        return prefs.getString("areaCode", "");
    }

    public String getSelectedCacheAddressJson() {
        // Reads selectedAddressJson, written by saveSelectedAddressJson. This is not the object
        // JSON that saveSelectedAddress writes under selectedAddress.
        return prefs.getString("selectedAddressJson", "");
    }

    public String getSelectedCity() {
        return prefs.getString("userCity", "");
    }

    public String getSelectedCountry() {
        return prefs.getString("countryCode", "");
    }

    public String getSelectedCurrency() {
        return prefs.getString("currency", "");
    }

    public void setSelectedCurrency(String value) {
        prefs.edit().putString("currency", value).apply();
    }

    public com.cysanex.base.model.data.DeliveryTypeCategory getSelectedDeliveryType() {
        return readEnum("deliveryTypeCategory");
    }

    public void setSelectedDeliveryType(com.cysanex.base.model.data.DeliveryTypeCategory value) {
        prefs.edit().putString("deliveryTypeCategory", value == null ? null : value.name()).apply();
    }

    public com.cysanex.base.model.data.DeliveryTypeCategory getSelectedJourney() {
        return readEnum("deliveryTypeCategory");
    }

    public void setSelectedSlotText(String value) {
        // The slot text is removed by clearDeliverySlots and each DELIVERY_KEYS clear.
        prefs.edit().putString("selectedSlotText", value).apply();
    }

    public String getSelectedStoreId() {
        // Reads selectedStoreId, a key separate from the storeID key behind getStoreId.
        return prefs.getString("selectedStoreId", "");
    }

    public String getSelectedTabId() {
        return prefs.getString("selectedTabId", "");
    }

    public void setSelectedTabId(String value) {
        prefs.edit().putString("selectedTabId", value).apply();
    }

    public String getSelectedZoneId() {
        // zoneId also backs getZone and getZoneId, and the seven-argument saveDeliveryArea writes
        // it.
        return prefs.getString("zoneId", "");
    }

    public String getServiceHours() {
        return prefs.getString("serviceHours", "");
    }

    public String getServiceType() {
        // serviceType is written by setSelectedServiceType. getProductType pairs with
        // setSelectedProductType in the same way.
        return prefs.getString("serviceType", "");
    }

    public void setSessionActive(boolean value) {
        prefs.edit().putBoolean("sessionActive", value).apply();
    }

    public String getSessionId() {
        return prefs.getString("sessionId", "");
    }

    public void setSessionId(String value) {
        prefs.edit().putString("sessionId", value).apply();
    }

    public String getSessionToken() {
        return prefs.getString("sessionToken", "");
    }

    public void setSessionToken(String value) {
        // sessionToken is in USER_KEYS and is also removed by clearAuthTokens.
        prefs.edit().putString("sessionToken", value).apply();
    }

    public boolean getShareFlag() {
        return prefs.getBoolean("shareFlag", false);
    }

    public void setShareFlag(boolean value) {
        prefs.edit().putBoolean("shareFlag", value).apply();
    }

    public String getShareId() {
        return prefs.getString("shareId", "");
    }

    public void setShouldUpdateLocation(boolean value) {
        prefs.edit().putBoolean("shouldUpdateLocation", value).apply();
    }

    public String getSiteId() {
        return prefs.getString("siteId", "");
    }

    public String getSort() {
        return prefs.getString("sort", "");
    }

    public String getSpacingBase() {
        return prefs.getString("spacingBase", "");
    }

    public String getSpacingDensity() {
        return prefs.getString("spacingDensity", "");
    }

    public String getSpacingScale() {
        return prefs.getString("spacingScale", "");
    }

    public boolean getSpecialList() {
        return prefs.getBoolean("specialList", false);
    }

    public String getSplashScreenEtag() {
        return prefs.getString("splashScreenEtag", "");
    }

    public void setSplashScreenVersion(String value) {
        prefs.edit().putString("splashScreenVersion", value).apply();
    }

    public String getStandardMessage() {
        return prefs.getString("standardMessage", "");
    }

    public void setStandardMessage(String value) {
        prefs.edit().putString("standardMessage", value).apply();
    }

    public String getStoreCode() {
        // Reads deliveryStoreCode, as getDeliveryStoreCode does, not the storeID key behind
        // getStoreId.
        return prefs.getString("deliveryStoreCode", "");
    }

    public String getStoreID() {
        return prefs.getString("storeID", "");
    }

    public String getStoreId() {
        return prefs.getString("storeID", "");
    }

    /** The store id is also the store's path on the site, as its links carry it (the referral link reads it as storeUrlPath). */
    public void setStoreId(String value) {
        // One apply() writes both keys, so this setter cannot leave storeID and storeUrlPath
        // different.
        prefs.edit().putString("storeID", value).putString("storeUrlPath", value).apply();
    }

    public String getStoreName() {
        return prefs.getString("storeName", "");
    }

    public String getStoreNumber() {
        return prefs.getString("storeNumber", "");
    }

    public String getStoreType() {
        return prefs.getString("storeType", "");
    }

    public String getStoredAppVersion() {
        // Returns "" until setLastRatedVersion runs. getAppVersion reads a separate appVersion
        // key.
        return prefs.getString("storedAppVersion", "");
    }

    /** The app version at which the user was last asked to rate the app (read by getStoredAppVersion). */
    public void setLastRatedVersion(String value) {
        prefs.edit().putString("storedAppVersion", value).apply();
    }

    public String getVoucherCode() {
        return prefs.getString("voucherCode", "");
    }

    public void setVoucherCode(String value) {
        prefs.edit().putString("voucherCode", value).apply();
    }

    public String getStoredPhoneNumber() {
        return prefs.getString("phoneNumber", "");
    }

    public void setStoredSessionString(String value) {
        // hasStoredSession reads this key. It is removed by clearSessionString and with USER_KEYS.
        prefs.edit().putString("storedSessionString", value).apply();
    }

    public String getStoredValue() {
        return prefs.getString("storedValue", "");
    }

    public String getTitle() {
        return prefs.getString("title", "");
    }

    public void setTitle(String value) {
        prefs.edit().putString("title", value).apply();
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public void setTotalUnitCount(int value) {
        prefs.edit().putInt("cartCount", value).apply();
    }

    public String getUniqueDeviceId() {
        return prefs.getString("deviceId", "");
    }

    public String getUniqueIdForFeatureToggle() {
        return prefs.getString("uniqueIdForFeatureToggle", "");
    }

    public void setUniqueIdForFeatureToggle(String value) {
        // The key is in no array, so it survives sign-out and country clears; only clear() or
        // clearValue drops it.
        prefs.edit().putString("uniqueIdForFeatureToggle", value).apply();
    }

    public void setUnsupportedStreetAddressKeywords(java.util.List<String> value) {
        // Stored as JSON and removed with COUNTRY_KEYS. A null list removes the key.
        writeJson("unsupportedStreetAddressKeywords", value);
    }

    public String getUserAdsId() {
        return prefs.getString("userAdsId", "");
    }

    public String getUserArea() {
        return prefs.getString("areaCode", "");
    }

    public void setUserArea(String value) {
        prefs.edit().putString("areaCode", value).apply();
    }

    public String getUserCity() {
        return prefs.getString("userCity", "");
    }

    public void setUserContactNumber(String value) {
        prefs.edit().putString("phoneNumber", value).apply();
    }

    public String getUserCountry() {
        return prefs.getString("countryCode", "");
    }

    public String getUserEmail() {
        return prefs.getString("email", "");
    }

    public String getUserFoodRegion() {
        // Returns the food region name that the seven-argument saveDeliveryArea stored.
        return prefs.getString("userFoodRegion", "");
    }

    public String getUserGender() {
        return prefs.getString("gender", "");
    }

    public String getUserHashedValue() {
        // Neither userHashedValue nor sessionSalt is in USER_KEYS, so the user and session clears
        // keep both.
        return prefs.getString("userHashedValue", "");
    }

    public String getSessionSalt() {
        return prefs.getString("sessionSalt", "");
    }

    public String getUserId() {
        return prefs.getString("userId", "");
    }

    public void setUserId(String value) {
        prefs.edit().putString("userId", value).apply();
    }

    public String getUserIdForAnalytics() {
        return prefs.getString("userId", "");
    }

    public String getUserLocation() {
        return prefs.getString("userLocation", "");
    }

    public void setUserLoggedIn(boolean value) {
        prefs.edit().putBoolean("loggedIn", value).apply();
    }

    public String getUserName() {
        // Reads username, which saveUsername and setUsername write. getCustomerName reads fullName
        // instead.
        return prefs.getString("username", "");
    }

    public String getUserPhoneNumber() {
        return prefs.getString("phoneNumber", "");
    }

    public String getUserProfileId() {
        return prefs.getString("userId", "");
    }

    public String getUserReference() {
        return prefs.getString("userReference", "");
    }

    public String getUserStatus() {
        return prefs.getString("userStatus", "");
    }

    public String getUserToken() {
        return prefs.getString("token", "");
    }

    public String getUserType() {
        return prefs.getString("userType", "");
    }

    public String getUserTypeForAnalytics() {
        return prefs.getString("userTypeForAnalytics", "");
    }

    public void setUsername(String value) {
        prefs.edit().putString("username", value).apply();
    }

    public com.jalladex.persistence.data.switchcountry.VideoTutorialURLs getVideoTutorials() {
        // Returns a Gson-parsed object, or null if the key is unset, unreadable or removed by a
        // country clear.
        return readJson("videoTutorials", com.jalladex.persistence.data.switchcountry.VideoTutorialURLs.class);
    }

    public void setVideoTutorials(com.jalladex.persistence.data.switchcountry.VideoTutorialURLs value) {
        writeJson("videoTutorials", value);
    }

    public String getVisitorId() {
        return prefs.getString("visitorId", "");
    }

    public void setWalletAvailable(boolean value) {
        // walletAvailable (read by isWalletAvailable) is a boolean separate from hasLorleTixWallet
        // and from the getWalletBalance text.
        prefs.edit().putBoolean("walletAvailable", value).apply();
    }

    public void setWishlistCount(int value) {
        // The key is removed by clearWishlistData.
        prefs.edit().putInt("wishlistCount", value).apply();
    }

    public String getXMafEnvFlavourConfig() {
        return prefs.getString("envFlavourConfig", "");
    }

    public String getXMafFeatureConfig() {
        return prefs.getString("featureConfig", "");
    }

    public long getZenreRioTimestamp() {
        return prefs.getLong("zenreRioTimestamp", 0L);
    }

    public String getZone() {
        return prefs.getString("zoneId", "");
    }

    public String getZoneId() {
        return prefs.getString("zoneId", "");
    }

    public boolean isActiveOrderServiceEnabled() {
        return prefs.getBoolean("activeOrderServiceEnabled", false);
    }

    public boolean isAddressRefreshEnabled() {
        return prefs.getBoolean("addressRefreshEnabled", false);
    }

    public boolean isAddressSaved() {
        return prefs.getBoolean("addressSaved", false);
    }

    public boolean isAddressScreenShown() {
        return prefs.getBoolean("addressScreenShown", false);
    }

    public boolean isAutoLogoutEnabled() {
        // The key is spelled auto_logout, unlike the camelCase keys elsewhere, so a writer must
        // use that exact text.
        return prefs.getBoolean("auto_logout", false);
    }

    public boolean isBagLessSheetDisabled() {
        return prefs.getBoolean("bagLessSheetDisabled", false);
    }

    public boolean isBundleSuggestionShown() {
        return prefs.getBoolean("bundleSuggestionShown", false);
    }

    public boolean isCardLinked() {
        return prefs.getBoolean("loyaltyLinked", false);
    }

    public boolean isCarrefourNowCoachMarkShown() {
        return prefs.getBoolean("carrefourNowCoachMarkShown", false);
    }

    /** Whether the digital leaflet's coach mark was shown (SysaRixActivity shows it once). */
    public boolean isCoachMarkShown() {
        return prefs.getBoolean("digitalLeafletCoachMarkShown", false);
    }

    public void setCoachMarkShown(boolean value) {
        prefs.edit().putBoolean("digitalLeafletCoachMarkShown", value).apply();
    }

    public boolean isCategoriesCoachMarkShown() {
        return prefs.getBoolean("categoriesCoachMarkShown", false);
    }

    public boolean isHeartCoachShown() {
        return prefs.getBoolean("heartCoachShown", false);
    }

    /** The analytics screen name and type the impression trackers report; empty while none is stored. */
    public String getScreenName() {
        return prefs.getString("screenName", "");
    }

    public String getScreenType() {
        return prefs.getString("screenType", "");
    }

    public boolean isClubCardLinked() {
        return prefs.getBoolean("loyaltyLinked", false);
    }

    public boolean isConfigured() {
        return prefs.getBoolean("configured", false);
    }

    public boolean isDefaultAddressSelected() {
        return prefs.getBoolean("defaultAddressSelected", false);
    }

    public boolean isDefaultAreaSet() {
        return prefs.getBoolean("defaultAreaSet", false);
    }

    public boolean isExpressModeEnabled() {
        return prefs.getBoolean("expressModeEnabled", false);
    }

    public boolean isFendeMexEnabled() {
        return prefs.getBoolean("mobileFendeMexEnabled", false);
    }

    public boolean isFestiveIconActive() {
        return prefs.getBoolean("festiveIconActive", false);
    }

    public boolean isLocationCheckEnabled() {
        return prefs.getBoolean("locationCheckEnabled", false);
    }

    public boolean isLocationFlowEnabled() {
        return prefs.getBoolean("locationFlowEnabled", false);
    }

    public boolean isLoggedIn() {
        // This flag backs isGuest, isGuestUser, isSessionLoggedIn, isUserLoggedIn and part of
        // hasStoredSession. It reads false when missing, so a new install or a USER_KEYS clear
        // reads as a guest.
        return prefs.getBoolean("loggedIn", false);
    }

    public boolean isLoyaltyLinked() {
        return prefs.getBoolean("loyaltyLinked", false);
    }

    public boolean isLoyaltyMember() {
        return prefs.getBoolean("loyaltyLinked", false);
    }

    public boolean isMCDhsAccounCreationFlow() {
        return prefs.getBoolean("mCDhsAccounCreationFlow", false);
    }

    public void setMCDhsAccounCreationFlow(boolean value) {
        prefs.edit().putBoolean("mCDhsAccounCreationFlow", value).apply();
    }

    public boolean isMftgInstructionsReadByUser() {
        return prefs.getBoolean("mftgInstructionsReadByUser", false);
    }

    /** Set once the user has gone through the food-to-go instructions (FtgInstructionsFragment). */
    public void setMftgInstructionsReadByUser(boolean value) {
        prefs.edit().putBoolean("mftgInstructionsReadByUser", value).apply();
    }

    public boolean isMyClubMember() {
        return prefs.getBoolean("loyaltyLinked", false);
    }

    public boolean isNewUser() {
        return prefs.getBoolean("newUser", false);
    }

    public boolean isNoAddressStored() {
        return prefs.getBoolean("noAddressStored", false);
    }

    public boolean isNowOfflineHours() {
        return prefs.getBoolean("nowOfflineHours", false);
    }

    public boolean isOnboardingDone() {
        // The key is in no array, so it survives the user, cart and country clears. Only clear()
        // or clearValue resets it.
        return prefs.getBoolean("onboardingDone", false);
    }

    public void setOnboardingDone(boolean value) {
        prefs.edit().putBoolean("onboardingDone", value).apply();
    }

    public boolean isPhoneNumberVerified() {
        return prefs.getBoolean("phoneVerified", false);
    }

    public boolean isPhoneVerified() {
        return prefs.getBoolean("phoneVerified", false);
    }

    public boolean isPreferenceEnabled() {
        return prefs.getBoolean("preferenceEnabled", false);
    }

    public boolean isProfileLoaded() {
        return prefs.getBoolean("profileLoaded", false);
    }

    public boolean isPushNotification() {
        return prefs.getBoolean("pushNotification", false);
    }

    public boolean isQcommerce() {
        return prefs.getBoolean("qcommerce", false);
    }

    public boolean isSelectionEnabled() {
        return prefs.getBoolean("selectionEnabled", false);
    }

    public boolean isSessionActive() {
        return prefs.getBoolean("sessionActive", false);
    }

    public boolean isSessionLoggedIn() {
        return prefs.getBoolean("loggedIn", false);
    }

    public boolean isShareUser() {
        return prefs.getBoolean("shareUser", false);
    }

    public void setSingleUsePackagingOpted(boolean value) {
        prefs.edit().putBoolean("singleUsePackagingOpted", value).apply();
    }

    public void setSelectedTopNavigationId(String value) {
        prefs.edit().putString("selectedTopNavigationId", value).apply();
    }

    public void setSelectedServiceType(String value) {
        prefs.edit().putString("serviceType", value).apply();
    }

    public void setSelectedProductType(String value) {
        prefs.edit().putString("productType", value).apply();
    }

    public boolean isSingleUsePackagingOpted() {
        return prefs.getBoolean("singleUsePackagingOpted", false);
    }

    public boolean isSpecialListEnabled() {
        return prefs.getBoolean("specialListEnabled", false);
    }

    public boolean isStoreCodeLocked() {
        return prefs.getBoolean("storeCodeLocked", false);
    }

    public boolean isStoreUpdateEnabled() {
        return prefs.getBoolean("storeUpdateEnabled", false);
    }

    public boolean isSwitchingCountry() {
        return prefs.getBoolean("countrySwitchInProgress", false);
    }

    public boolean isTobaccoAccepted() {
        // tobaccoAccepted backs isTobaccoAccepted, isTobaccoConfirmed and
        // isTobaccoDisclaimerAccepted; setTobaccoConfirmed writes it.
        return prefs.getBoolean("tobaccoAccepted", false);
    }

    public boolean isTobaccoConfirmed() {
        return prefs.getBoolean("tobaccoAccepted", false);
    }

    public void setTobaccoConfirmed(boolean value) {
        prefs.edit().putBoolean("tobaccoAccepted", value).apply();
    }

    public boolean isTobaccoDisclaimerAccepted() {
        return prefs.getBoolean("tobaccoAccepted", false);
    }

    public boolean isUserLoggedIn() {
        return prefs.getBoolean("loggedIn", false);
    }

    public boolean isWalletAvailable() {
        return prefs.getBoolean("walletAvailable", false);
    }

    public String getWalletBalance() {
        return prefs.getString("walletBalance", "");
    }

    public String getPointsBalance() {
        // Returns the text as setPointsText stored it. This is separate from the int points key
        // that savePoints writes.
        return prefs.getString("pointsBalance", "");
    }

    public void setPointsText(String value) {
        prefs.edit().putString("pointsBalance", value).apply();
    }

    public void setConvertedPointsText(String value) {
        prefs.edit().putString("convertedPointsText", value).apply();
    }

    public void setSocketId(String value) {
        prefs.edit().putString("socketId", value).apply();
    }

    public boolean getSavedSustainabilityConsent() {
        // Returns false both when the user declined and when no answer was ever stored.
        // hasSustainabilityConsentStored tells the two apart through contains.
        return prefs.getBoolean("savedSustainabilityConsent", false);
    }

    public boolean hasSustainabilityConsentStored() {
        return prefs.contains("savedSustainabilityConsent");
    }

    public void saveSustainabilityConsent(boolean value) {
        prefs.edit().putBoolean("savedSustainabilityConsent", value).apply();
    }

    public String getSelectedLatitude() {
        return prefs.getString("latitude", "");
    }

    public String getSelectedLongitude() {
        return prefs.getString("longitude", "");
    }

    public String getSavedCardNumber() {
        return prefs.getString("cardNumber", "");
    }

    /** Set once the scan-and-go instructions were read (setInStoreOnboardingShown). */
    public boolean isFendeMexTutorialVisited() {
        return prefs.getBoolean("inStoreOnboardingShown", false);
    }

    /** Whether an onboarding's skip ends it at once rather than showing its last page. */
    public boolean isDirectSkipEnabled() {
        return prefs.getBoolean("directSkipEnabled", false);
    }

    public boolean isShareMember() {
        return prefs.getBoolean("shareMember", false);
    }

    /** The order whose status the food-to-go order screen follows; empty when none. */
    public void setTrackedOrderId(String orderId) {
        // The key is in no array, so signing out or clearing the cart keeps the tracked order. A
        // null id removes the key.
        putString("trackedOrderId", orderId);
    }
}
