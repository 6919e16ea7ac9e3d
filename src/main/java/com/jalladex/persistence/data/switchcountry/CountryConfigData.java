/*
 * Holds one country's configuration as read from JSON: store, currency, contact, legal link,
 * payment, cart, checkout and feature settings, plus nested config objects. Every field carries a
 * Gson @SerializedName and a Jackson @JsonProperty with the same key, so either library maps the
 * same JSON onto it. There is no logic beyond accessors. A parser fills the fields, callers read
 * them through getters, and some setters overwrite values after parsing. Many setters also return
 * the value they stored, and the latitude and longitude setters trim their input and ignore null.
 */
package com.jalladex.persistence.data.switchcountry;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Without ignoreUnknown, Jackson would fail on any key in the payload that matches no property
 * here; with it, such keys are dropped. The annotation does not affect Gson, which skips unknown
 * keys by default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CountryConfigData {

    //RR
    @SerializedName("richRelevanceConfig")
    @JsonProperty("richRelevanceConfig")
    private RichRelevanceConfig richRelevanceConfig;

    /**
     * The JSON key "gDPRLink" lands in a field named for new users. Its existing-user partner
     * below uses a different key, and the getters are getGdprLinkNewUser and
     * getGdprExistingNewUser, so the key, field and accessor names all differ.
     */
    @SerializedName("gDPRLink")
    @JsonProperty("gDPRLink")
    private String gdprLinkNewUser;

    @SerializedName("gDPRLinkExistingUser")
    @JsonProperty("gDPRLinkExistingUser")
    private String gdprExistingUser;

    @SerializedName("returnsPrivacyPolicy")
    @JsonProperty("returnsPrivacyPolicy")
    private String returnsPrivacyPolicy;

    /**
     * The key "disclosurePolicy" is stored as responsibleDisclouserPolicy and exposed as
     * getResponsibleDisclouserLink/setResponsibleDisclouserLink, so searching by the JSON key will
     * not find the accessors.
     */
    @SerializedName("disclosurePolicy")
    @JsonProperty("disclosurePolicy")
    private String responsibleDisclouserPolicy;

    /**
     * A primitive int, so a missing key leaves 0 rather than null, and callers cannot tell an
     * absent value from an explicit 0.
     */
    @SerializedName("currencyDecimal")
    @JsonProperty("currencyDecimal")
    private int currencyDecimal;

    /**
     * Kept as text, like vatPercentage below. Any arithmetic with the rate needs the caller to
     * parse it first, so a null or non-numeric value surfaces there and not when the JSON is read.
     */
    @SerializedName("currencyRate")
    @JsonProperty("currencyRate")
    private String currencyRate;

    @SerializedName("vatPercentage")
    @JsonProperty("vatPercentage")
    private String vatPercentage;

    /**
     * The "orderDetails" object becomes a flat string-to-string map named consignmentCheck and is
     * read back through getconsignmentAvailabilityCheck. Nested objects or arrays under that key
     * do not fit this type.
     */
    @SerializedName("orderDetails")
    @JsonProperty("orderDetails")
    private Map<String, String> consignmentCheck;


    /**
     * A list under "currencyCode", separate from the single-string defaultCurrency and
     * currencyCodeLocalized fields. The getter returns this same list instance, not a copy.
     */
    @SerializedName("currencyCode")
    @JsonProperty("currencyCode")
    private List<String> currencyCode;

    /**
     * The "timezone" key is stored as a plain string in timeZoneId; nothing here checks that it
     * names a valid zone.
     */
    @SerializedName("timezone")
    @JsonProperty("timezone")
    private String timeZoneId;

    @SerializedName("currencyCodeLocalized")
    @JsonProperty("currencyCodeLocalized")
    private String currencyCodeLocalized;

    /**
     * The accessors for this field drop the "ID": they are getHomePageLayout and
     * setHomePageLayout.
     */
    @SerializedName("homePageLayoutId")
    @JsonProperty("homePageLayoutId")
    private String homePageLayoutID;

    @SerializedName("extendedWarrantyLink")
    @JsonProperty("extendedWarrantyLink")
    private String extendedWarrantyLink;

    //Cart
    @SerializedName("cart_disclaimer_message")
    @JsonProperty("cart_disclaimer_message")
    private String cartDisclaimerMessage;

    /**
     * Separate from cartDisclaimerMessage above, which comes from its own key
     * "cart_disclaimer_message"; the two have independent getters and setters.
     */
    @SerializedName("disclaimer_message")
    @JsonProperty("disclaimer_message")
    private String disclaimerMessage;

    @SerializedName("deliveryDays")
    @JsonProperty("deliveryDays")
    private String deliveryDays;

    /**
     * The "paymentMethods" object binds to CountryConfigPaymentOptions, which resolves its own
     * nested keys. If the key is absent the field stays null.
     */
    @SerializedName("paymentMethods")
    @JsonProperty("paymentMethods")
    private CountryConfigPaymentOptions countryConfigPaymentOptions;

    @SerializedName("paymentMethodsLocalized")
    @JsonProperty("paymentMethodsLocalized")
    private CountryConfigPaymentMethodsLocalized countryConfigPaymentMethodsLocalized;

    @SerializedName("creditCardSubtitle")
    @JsonProperty("creditCardSubtitle")
    private String creditCardSubtitle;

    @SerializedName("debitCardSubtitle")
    @JsonProperty("debitCardSubtitle")
    private String debitCardSubtitle;

    /**
     * The key "newFeatures" becomes newFeaturesList. The getter hands out this list itself, so a
     * caller that changes it changes it for every other holder of this object.
     */
    @SerializedName("newFeatures")
    @JsonProperty("newFeatures")
    private List<String> newFeaturesList;

    @SerializedName("countryNameEn")
    @JsonProperty("countryNameEn")
    private String countryNameEn;

    @SerializedName("countryNameAr")
    @JsonProperty("countryNameAr")
    private String countryNameAr;

    @SerializedName("countryFlagIcon")
    @JsonProperty("countryFlagIcon")
    private String countryFlagIcon;

    @SerializedName("storeId")
    @JsonProperty("storeId")
    private String storeId;

    @SerializedName("defaultCity")
    @JsonProperty("defaultCity")
    private String defaultCity;

    /**
     * The key "defaultZoneID" is stored as zoneId and read only through getZoneId; this class has
     * no setter for it.
     */
    @SerializedName("defaultZoneID")
    @JsonProperty("defaultZoneID")
    private String zoneId;

    @SerializedName("defaultArea")
    @JsonProperty("defaultArea")
    private String defaultArea;

    @SerializedName("defaultAreaCode")
    @JsonProperty("defaultAreaCode")
    private String defaultAreaCode;

    @SerializedName("customerCareEmail")
    @JsonProperty("customerCareEmail")
    private String customerCareEmail;

    @SerializedName("customerCareNumber")
    @JsonProperty("customerCareNumber")
    private String customerCareNumber;

    @SerializedName("estimatedDelivery")
    @JsonProperty("estimatedDelivery")
    private String estimatedDelivery;

    /**
     * The "subscription" object is read back through getSubscriptionOptions rather than a getter
     * named after the field.
     */
    @SerializedName("subscription")
    @JsonProperty("subscription")
    private CountryConfigSubscriptionOptions subscription;

    @SerializedName("aboutUs")
    @JsonProperty("aboutUs")
    private String aboutUs;

    /**
     * The key "countryOfOperationID" is stored in countrySelected. The getter is
     * getCountrySelected but the setter is setSelectedCountry, so both names are needed when
     * tracing writes and reads.
     */
    @SerializedName("countryOfOperationID")
    @JsonProperty("countryOfOperationID")
    private String countrySelected;

    @SerializedName("defaultCurrency")
    @JsonProperty("defaultCurrency")
    private String defaultCurrency;

    /**
     * The "POS" keys map to fields named as region names: defaultFoodPOS goes to foodRegionName
     * and defaultNonFoodPOS to nonFoodRegionName, each with matching get/set methods.
     */
    @SerializedName("defaultFoodPOS")
    @JsonProperty("defaultFoodPOS")
    private String foodRegionName;

    @SerializedName("defaultNonFoodPOS")
    @JsonProperty("defaultNonFoodPOS")
    private String nonFoodRegionName;

    @SerializedName("defaultPaymentMode")
    @JsonProperty("defaultPaymentMode")
    private String defaultPaymentMode;

    /**
     * Coordinates arrive as strings. Their setters below trim surrounding whitespace and keep the
     * old value when given null.
     */
    @SerializedName("defaultLatitude")
    @JsonProperty("defaultLatitude")
    private String defaultLatitude;

    @SerializedName("defaultLongitude")
    @JsonProperty("defaultLongitude")
    private String defaultLongitude;

    @SerializedName("pageNotFoundTitle")
    @JsonProperty("pageNotFoundTitle")
    private String pageNotFoundTitle;

    @SerializedName("pageNotFoundDetail")
    @JsonProperty("pageNotFoundDetail")
    private String pageNotFoundDetail;

    /**
     * A string, so length checks need the caller to parse it to a number first, like
     * loyaltyCardNumberLength.
     */
    @SerializedName("phoneNumberLength")
    @JsonProperty("phoneNumberLength")
    private String phoneNumberLength;

    @SerializedName("qualtricsCountryName")
    @JsonProperty("qualtricsCountryName")
    private String qualtricsCountryName;

    @SerializedName("phoneCountryCode")
    @JsonProperty("phoneCountryCode")
    private String phoneCountryCode;

    /**
     * A Boolean wrapper, unlike the primitive flags further down, so an absent key leaves null.
     * isAddItemSupported() then returns null, and unboxing that in a condition throws
     * NullPointerException. The same holds for isNonEcommerceEnabled.
     */
    @SerializedName("isAddItemSupported")
    @JsonProperty("isAddItemSupported")
    private Boolean isAddItemSupported;

    @SerializedName("isNonEcommerceEnabled")
    @JsonProperty("isNonEcommerceEnabled")
    private Boolean isNonEcommerceEnabled;

    /**
     * Upper snake case keys such as this one and TOP_CATEGORY_COUNT_404 map to camel case fields.
     * The count is a primitive int, so it reads 0 when missing.
     */
    @SerializedName("TOP_CATEGORY_ID_404")
    @JsonProperty("TOP_CATEGORY_ID_404")
    private String topCategory404Id;

    @SerializedName("TOP_CATEGORY_COUNT_404")
    @JsonProperty("TOP_CATEGORY_COUNT_404")
    private int topCategory404Count;

    @SerializedName("loyaltyCardNumberLength")
    @JsonProperty("loyaltyCardNumberLength")
    private String loyaltyCardNumberLength;

    /**
     * The key "BOOSTED_MSG" is stored as mBoostedMsg and read through getMBoostedMsg; this class
     * has no setter for it.
     */
    @SerializedName("BOOSTED_MSG")
    @JsonProperty("BOOSTED_MSG")
    private String mBoostedMsg;

    @SerializedName("foodProductCategory")
    @JsonProperty("foodProductCategory")
    private String foodProductCategory;

    @SerializedName("serviceWarrantyId")
    @JsonProperty("serviceWarrantyId")
    private String serviceWarrantyId;

    @SerializedName("offerEndTimeDayLimit")
    @JsonProperty("offerEndTimeDayLimit")
    private String offerEndTimeDayLimit;

    @SerializedName("promotionalExpression")
    @JsonProperty("promotionalExpression")
    private String promotionalExpression;

    @SerializedName("NICOTINE_PDP")
    @JsonProperty("NICOTINE_PDP")
    private String nicotinePdp;

    @SerializedName("nicotineWarning")
    @JsonProperty("nicotineWarning")
    private String nicotineWarning;

    @SerializedName("nonFoodProductCategory")
    @JsonProperty("nonFoodProductCategory")
    private String nonFoodProductCategory;

    @SerializedName("shopNavigation")
    @JsonProperty("shopNavigation")
    private String shopNavigation;

    @SerializedName("wfFaqUrl")
    @JsonProperty("wfFaqUrl")
    private String wfFaqUrl;

    @SerializedName("umsFaqUrl")
    @JsonProperty("umsFaqUrl")
    private String umsFaqUrl;

    @SerializedName("minLoyaltyRedeem")
    @JsonProperty("minLoyaltyRedeem")
    private String minLoyaltyRedeem;

    /**
     * The key "fbc" binds to a FbcMessagesConfig object whose getter is getFbcMessages.
     */
    @SerializedName("fbc")
    @JsonProperty("fbc")
    private FbcMessagesConfig fbcMessagesConfig;

    /**
     * The nested "cart" object is separate from the top-level cart disclaimer strings above; each
     * is read from its own key.
     */
    @SerializedName("cart")
    @JsonProperty("cart")
    private CountryConfigCartOptions cartCountryConfigOptions;

    @SerializedName("checkout")
    @JsonProperty("checkout")
    private CountryConfigCheckoutOptions countryConfigCheckoutOptions;

    @SerializedName("freeShippingThreshold")
    @JsonProperty("freeShippingThreshold")
    private String freeShippingThreshold;

    @SerializedName("internationalPhoneNumberRegEx")
    @JsonProperty("internationalPhoneNumberRegEx")
    private String internationalPhoneNumberRegEx;

    /**
     * Primitive boolean, so a missing key reads as false and the value is never null, unlike the
     * Boolean fields above.
     */
    @SerializedName("isInternationalPhoneNumberSupported")
    @JsonProperty("isInternationalPhoneNumberSupported")
    private boolean isInternationalPhoneNumberSupported;
    /**
     * The annotations appear in reverse order but give the same key. The getter is spelled
     * IsStaticContactUsSupported with a capital I, and this class has no setter for it.
     */
    @JsonProperty("isStaticContactUsSupported")
    @SerializedName("isStaticContactUsSupported")
    private boolean isStaticContactUsSupported;

    @SerializedName("android")
    @JsonProperty("android")
    private AndroidConfigData android;

    @SerializedName("checkoutLocalized")
    @JsonProperty("checkoutLocalized")
    private CheckoutLocalized checkoutLocalized;

    /**
     * A primitive int, so it is 0 when the key is absent.
     */
    @SerializedName("expressOrderWidgetTick")
    @JsonProperty("expressOrderWidgetTick")
    private int expressOrderWidgetTick;

    @SerializedName("findStoreLink")
    @JsonProperty("findStoreLink")
    private String findStoreLink;

    @SerializedName("flexflix")
    @JsonProperty("flexflix")
    private Flexflix flexflix;

    /**
     * The key "myServicePageLayoutId" is stored as servicePageLayoutID and accessed through
     * getServicePageLayout/setServicePageLayout.
     */
    @SerializedName("myServicePageLayoutId")
    @JsonProperty("myServicePageLayoutId")
    private String servicePageLayoutID;

    /**
     * The field name keeps the key's capitals. It is accessed through getCODCharges/setCODCharges,
     * whose names differ from both.
     */
    @SerializedName("CODDeliveryChargeThreshold")
    @JsonProperty("CODDeliveryChargeThreshold")
    private String CODDeliveryChargeThreshold;

    @SerializedName("umsConfig")
    @JsonProperty("umsConfig")
    private UmsConfig umsConfig;

    /**
     * getReturnArticleID below dereferences this field, so it must be non-null before that call.
     */
    @SerializedName("postOrderConfig")
    @JsonProperty("postOrderConfig")
    private PostOrderConfig postOrderConfig;

    @SerializedName("wayfinderConfig")
    @JsonProperty("wayfinderConfig")
    private WayFinderConfig wayfinderConfig;

    /**
     * Null when the key is absent; setQuickLinkWidgets replaces the whole list reference.
     */
    @SerializedName("quickLinkWidgets")
    @JsonProperty("quickLinkWidgets")
    private List<QuickLinkWidgetModel> quickLinkWidgets;

    @SerializedName("referralConfig")
    @JsonProperty("referralConfig")
    private ReferralConfig referralConfig;

    @SerializedName("sharePackageName")
    @JsonProperty("sharePackageName")
    private String sharePackageName;

    /**
     * The key "sharePlayStoreUrl" is stored as sharePlayStore, while the accessors keep the "Url"
     * suffix.
     */
    @SerializedName("sharePlayStoreUrl")
    @JsonProperty("sharePlayStoreUrl")
    private String sharePlayStore;

    @SerializedName("shareMinPointsToTransfer")
    @JsonProperty("shareMinPointsToTransfer")
    private String shareMinPointsToTransfer;

    @SerializedName("sharePrivacyPolicyUrl")
    @JsonProperty("sharePrivacyPolicyUrl")
    private String sharePrivacyPolicyURL;

    @SerializedName("shareTncUrl")
    @JsonProperty("shareTncUrl")
    private String shareTnCURL;


    @SerializedName("BUY_AGAIN_CAROUSEL_POSITION")
    @JsonProperty("BUY_AGAIN_CAROUSEL_POSITION")
    private String buyAgainCarouselPosition;

    @SerializedName("termsAndConditionsLink")
    @JsonProperty("termsAndConditionsLink")
    private String termsAndConditionsLink;
    /**
     * The key "substitution_running_out_of_time_after" becomes substitutionRunningOutOfTimeIn. It
     * is a primitive int, so it reads 0 when absent.
     */
    @SerializedName("substitution_running_out_of_time_after")
    @JsonProperty("substitution_running_out_of_time_after")
    private int substitutionRunningOutOfTimeIn;

    /**
     * Returns the empty string rather than null when the JSON lacks the key, because the field
     * below starts as "".
     */
    public String getOneTrustPrivacyPolicyUrl() {
        return oneTrustPrivacyPolicyUrl;
    }

    public void setOneTrustPrivacyPolicyUrl(String oneTrustPrivacyPolicyUrl) {
        this.oneTrustPrivacyPolicyUrl = oneTrustPrivacyPolicyUrl;
    }

    /**
     * This class has no setter for it; it is filled only from the "singleUseBagsChargesDesc" key
     * or left at its "" default.
     */
    public String getSingleUseBagsChargesDesc() {
        return singleUseBagsChargesDesc;
    }

    /**
     * The initializer runs in the implicit no-arg constructor, which both Gson and Jackson use
     * here. So a JSON document without this key leaves "" instead of null.
     */
    @SerializedName("singleUseBagsChargesDesc")
    @JsonProperty("singleUseBagsChargesDesc")
    private String singleUseBagsChargesDesc = "";

    @SerializedName("oneTrustPrivacyPolicyUrl")
    @JsonProperty("oneTrustPrivacyPolicyUrl")
    private String oneTrustPrivacyPolicyUrl = "";

    /**
     * An explicit null, the same as the default for an object field, so callers must check it
     * before use.
     */
    @SerializedName("offerDelivery")
    @JsonProperty("offerDelivery")
    private OfferDeliveryModel offerDelivery = null;

    /**
     * The lowercase "c" after "get" and the name unlike the field's mean Jackson's bean-style
     * detection treats this as a different property name. It returns the parsed map itself.
     */
    public Map<String, String> getconsignmentAvailabilityCheck() {
        return consignmentCheck;
    }

    public List<String> getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Returns the value just assigned, since the assignment is itself an expression:
     * setCurrencyCode(list) returns list. The other String-returning setters below behave the same
     * way.
     */
    public List<String> setCurrencyCode(List<String> currencyCode) {
        return this.currencyCode = currencyCode;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public String getCurrencyCodeLocalized() {
        return currencyCodeLocalized;
    }

    public void setCurrencyCodeLocalized(String currencyCodeLocalized) {
        this.currencyCodeLocalized = currencyCodeLocalized;
    }

    public int getCurrencyDecimal() {
        return currencyDecimal;
    }

    public void setCurrencyDecimal(int currencyDecimal) {
        this.currencyDecimal = currencyDecimal;
    }

    public String getHomePageLayout() {
        return homePageLayoutID;
    }

    /**
     * The argument is stored and returned unchanged; despite the parameter name, no prefix is
     * added to the layout id.
     */
    public String setHomePageLayout(String httpPrefix) {
        return this.homePageLayoutID = httpPrefix;
    }

    public String getExtendedWarrantyLink() {
        return extendedWarrantyLink;
    }

    public String getCartDisclaimerMessage() {
        return cartDisclaimerMessage;
    }

    public void setCartDisclaimerMessage(String cartDisclaimerMessage) {
        this.cartDisclaimerMessage = cartDisclaimerMessage;
    }

    public String getDisclaimerMessage() {
        return disclaimerMessage;
    }

    public void setDisclaimerMessage(String disclaimerMessage) {
        this.disclaimerMessage = disclaimerMessage;
    }

    public String getDeliveryDays() {
        return deliveryDays;
    }

    public CountryConfigPaymentOptions getCountryConfigPaymentOptions() {
        return countryConfigPaymentOptions;
    }

    public CountryConfigPaymentMethodsLocalized getCountryConfigPaymentMethodsLocalized() {
        return countryConfigPaymentMethodsLocalized;
    }

    public void setCountryConfigPaymentMethodsLocalized(CountryConfigPaymentMethodsLocalized countryConfigPaymentMethodsLocalized) {
        this.countryConfigPaymentMethodsLocalized = countryConfigPaymentMethodsLocalized;
    }

    public String getCreditCardSubtitle() {
        return creditCardSubtitle;
    }

    public void setCreditCardSubtitle(String creditCardSubtitle) {
        this.creditCardSubtitle = creditCardSubtitle;
    }

    public String getDebitCardSubtitle() {
        return debitCardSubtitle;
    }

    public void setDebitCardSubtitle(String debitCardSubtitle) {
        this.debitCardSubtitle = debitCardSubtitle;
    }

    public List<String> getNewFeaturesList() {
        return newFeaturesList;
    }

    public String getCountryNameEn() {
        return countryNameEn;
    }

    public String getCountryNameAr() {
        return countryNameAr;
    }

    public String getCountryFlagIcon() {
        return countryFlagIcon;
    }

    public void setCountryFlagIcon(String countryFlagIcon) {
        this.countryFlagIcon = countryFlagIcon;
    }

    public String getDefaultCity() {
        return defaultCity;
    }

    /**
     * Like the other area setters, it returns the stored value. Passing null clears the field
     * because there is no null check here.
     */
    public String setDefaultCity(String defaultCity) {
        return this.defaultCity = defaultCity;
    }

    public String getDefaultArea() {
        return defaultArea;
    }

    public String setDefaultArea(String defaultArea) {
        return this.defaultArea = defaultArea;
    }

    public String getDefaultAreaCode() {
        return defaultAreaCode;
    }

    public String setDefaultAreaCode(String defaultAreaCode) {
        return this.defaultAreaCode = defaultAreaCode;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getCustomerCareEmail() {
        return customerCareEmail;
    }

    public String getCustomerCareNumber() {
        return customerCareNumber;
    }

    public String setCustomerCareNumber(String customerCareNumber) {
        return this.customerCareNumber = customerCareNumber;
    }

    public String getEstimatedDelivery() {
        return estimatedDelivery;
    }

    public CountryConfigSubscriptionOptions getSubscriptionOptions() {
        return subscription;
    }

    public String getVatPercentage() {
        return vatPercentage;
    }

    public String setVatPercentage(String vatPercentage) {
        return this.vatPercentage = vatPercentage;
    }


    public String getAboutUsLink() {
        return aboutUs;
    }

    /**
     * Stores the argument verbatim in aboutUs and returns it; nothing is prepended.
     */
    public String setAboutUsLink(String httpPrefix) {
        return this.aboutUs = httpPrefix;
    }

    public String getCountrySelected() {
        return countrySelected;
    }

    /**
     * Writes the field read by getCountrySelected, whose name differs from this setter's.
     */
    public String setSelectedCountry(String country) {
        return this.countrySelected = country;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public String getFoodRegionName() {
        return foodRegionName;
    }

    public void setFoodRegionName(String foodRegionName) {
        this.foodRegionName = foodRegionName;
    }

    public String getNonFoodRegionName() {
        return nonFoodRegionName;
    }

    public void setNonFoodRegionName(String nonFoodRegionName) {
        this.nonFoodRegionName = nonFoodRegionName;
    }

    public String getDefaultPaymentMode() {
        return defaultPaymentMode;
    }

    public String getDefaultLatitude() {
        return defaultLatitude;
    }

    /**
     * A non-null input is trimmed, so " 24.5 " becomes "24.5". A null input leaves the previous
     * value in place and returns it, so this setter can never clear the latitude. An all-space
     * input becomes the empty string.
     */
    public String setDefaultLatitude(String defaultLatitude) {
        this.defaultLatitude = (null != defaultLatitude) ? defaultLatitude.trim() : this.defaultLatitude;
        return this.defaultLatitude;
    }

    public String getDefaultLongitude() {
        return defaultLongitude;
    }

    /**
     * Same rule as setDefaultLatitude: trims non-null input, keeps the old value on null and
     * returns whatever is stored afterwards.
     */
    public String setDefaultLongitude(String defaultLongitude) {
        this.defaultLongitude = (null != defaultLongitude) ? defaultLongitude.trim() : this.defaultLongitude;
        return this.defaultLongitude;
    }

    public String getPageNotFoundTitle() {
        return pageNotFoundTitle;
    }

    public void setPageNotFoundTitle(String pageNotFoundTitle) {
        this.pageNotFoundTitle = pageNotFoundTitle;
    }

    public String getPageNotFoundDetail() {
        return pageNotFoundDetail;
    }

    public void setPageNotFoundDetail(String pageNotFoundDetail) {
        this.pageNotFoundDetail = pageNotFoundDetail;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String setPhoneCountryCode(String phoneCountryCode) {
        return this.phoneCountryCode = phoneCountryCode;
    }

    public String getQualtricsCountryName() {
        return qualtricsCountryName;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    public String setCurrencyRate(String currencyRate) {
        return this.currencyRate = currencyRate;
    }

    public String getPhoneNumberLength() {
        return phoneNumberLength;
    }

    public String setPhoneNumberLength(String phoneNumberLength) {
        return this.phoneNumberLength = phoneNumberLength;
    }

    /**
     * May return null when the JSON omitted the key, so callers should compare with Boolean.TRUE
     * rather than unboxing.
     */
    public Boolean isAddItemSupported() {
        return isAddItemSupported;
    }

    /**
     * Reads the value parsed from the "disclosurePolicy" key.
     */
    public String getResponsibleDisclouserLink() {
        return responsibleDisclouserPolicy;
    }

    /**
     * Stores the argument unchanged and returns it; the parameter name does not mean a prefix is
     * applied.
     */
    public String setResponsibleDisclouserLink(String httpPrefix) {
        return this.responsibleDisclouserPolicy = httpPrefix;
    }

    public String getReturnsPrivacyPolicy() {
        return returnsPrivacyPolicy;
    }

    public void setReturnsPrivacyPolicy(String returnsPrivacyPolicy) {
        this.returnsPrivacyPolicy = returnsPrivacyPolicy;
    }

    public String getGdprLinkNewUser() {
        return gdprLinkNewUser;
    }

    public String setGdprLinkNewUser(String gdprLinkNewUser) {
        return this.gdprLinkNewUser = gdprLinkNewUser;
    }

    /**
     * Despite "NewUser" in its name, it returns the existing-user link parsed from
     * "gDPRLinkExistingUser".
     */
    public String getGdprExistingNewUser() {
        return gdprExistingUser;
    }

    public String setGdprExistingNewUser(String gdprExistingUser) {
        return this.gdprExistingUser = gdprExistingUser;
    }

    /**
     * Reads the field parsed from "loyaltyCardNumberLength"; the value stays a string.
     */
    public String getLoyaltyCardLength() {
        return loyaltyCardNumberLength;
    }

    public String setLoyaltyCardLength(String loyaltyCardNumberLength) {
        return this.loyaltyCardNumberLength = loyaltyCardNumberLength;
    }

    public String getMBoostedMsg() {
        return mBoostedMsg;
    }

    /**
     * Nullable like isAddItemSupported; the setter below also accepts null.
     */
    public Boolean isNonEcommerceEnabled() {
        return isNonEcommerceEnabled;
    }

    public void setNonEcommerceEnabled(Boolean isNonEcommerceEnabled) {
        this.isNonEcommerceEnabled = isNonEcommerceEnabled;
    }

    /**
     * Returns the primitive field, so false covers both an explicit false and a missing key.
     */
    public boolean IsStaticContactUsSupported() {
        return isStaticContactUsSupported;
    }

    public AndroidConfigData getAndroidConfigData() {
        return android;
    }

    public CheckoutLocalized getCheckoutLocalized() {
        return checkoutLocalized;
    }

    public int getExpressOrderWidgetTick() {
        return expressOrderWidgetTick;
    }

    public void setExpressOrderWidgetTick(int expressOrderWidgetTick) {
        this.expressOrderWidgetTick = expressOrderWidgetTick;
    }

    public String getFindStoreLink() {
        return findStoreLink;
    }

    public void setFindStoreLink(String findStoreLink) {
        this.findStoreLink = findStoreLink;
    }

    public Flexflix getFlexflix() {
        return flexflix;
    }

    public void setFlexflix(Flexflix flexflix) {
        this.flexflix = flexflix;
    }

    public String getServicePageLayout() {
        return servicePageLayoutID;
    }

    public String setServicePageLayout(String httpPrefix) {
        return this.servicePageLayoutID = httpPrefix;
    }

    /**
     * Returns the value parsed from "CODDeliveryChargeThreshold" as a string.
     */
    public String getCODCharges() {
        return CODDeliveryChargeThreshold;
    }

    public String setCODCharges(String codCharges) {
        return this.CODDeliveryChargeThreshold = codCharges;
    }

    public UmsConfig getUmsConfig() {
        return umsConfig;
    }

    public ReferralConfig getReferralConfig() {
        return referralConfig;
    }

    public String getSharePackageName() {
        return sharePackageName;
    }

    public String setSharePackageName(String sharePackageName) {
        return this.sharePackageName = sharePackageName;
    }

    public String getSharePlayStoreUrl() {
        return sharePlayStore;
    }

    public String setSharePlayStoreUrl(String sharePlayStore) {
        return this.sharePlayStore = sharePlayStore;
    }

    public String getShareMinPointsToTransfer() {
        return shareMinPointsToTransfer;
    }

    public String setShareMinPointsToTransfer(String shareMinPointsToTransfer) {
        return this.shareMinPointsToTransfer = shareMinPointsToTransfer;
    }

    public String getSharePrivacyPolicyURL() {
        return sharePrivacyPolicyURL;
    }

    public void setSharePrivacyPolicyURL(String sharePrivacyPolicyURL) {
        this.sharePrivacyPolicyURL = sharePrivacyPolicyURL;
    }

    public String getShareTnCURL() {
        return shareTnCURL;
    }

    public void setShareTnCURL(String shareTnCURL) {
        this.shareTnCURL = shareTnCURL;
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * Returns the stored id, following the assignment-expression pattern of the other String
     * setters.
     */
    public String setStoreId(String storeId) {
        return this.storeId = storeId;
    }

    public String getServiceWarrantyId() {
        return serviceWarrantyId;
    }

    public String getOfferEndTimeDayLimit() {
        return offerEndTimeDayLimit;
    }

    public void setOfferEndTimeDayLimit(String offerEndTimeDayLimit) {
        this.offerEndTimeDayLimit = offerEndTimeDayLimit;
    }

    public String getNicotinePdp() {
        return nicotinePdp;
    }

    public String getNicotineWarning() {
        return nicotineWarning;
    }

    public void setNicotineWarning(String nicotineWarning) {
        this.nicotineWarning = nicotineWarning;
    }

    public String getMinLoyaltyRedeem() {
        return minLoyaltyRedeem;
    }

    /**
     * Returns the object parsed from the "fbc" key, or null if it was absent.
     */
    public FbcMessagesConfig getFbcMessages() {
        return fbcMessagesConfig;
    }

    public void setMinLoyaltyRedeem(String minLoyaltyRedeem) {
        this.minLoyaltyRedeem = minLoyaltyRedeem;
    }

    public CountryConfigCartOptions getCartCountryConfigOptions() {
        return cartCountryConfigOptions;
    }

    public CountryConfigCheckoutOptions getCountryConfigCheckoutOptions() {
        return countryConfigCheckoutOptions;
    }

    public String getFreeShippingThreshold() {
        return freeShippingThreshold;
    }

    /**
     * The lowercase letter after "get" here and in the related food category accessors breaks the
     * usual bean naming, so tools that discover properties by getter names derive different names
     * from them.
     */
    public String getfoodProductCategory() {
        return foodProductCategory;
    }

    public String getnonfoodProductCategory() {
        return nonFoodProductCategory;
    }

    public String setfoodProductCategory(String foodProductCategory) {
        return this.foodProductCategory = foodProductCategory;
    }

    public String setnonfoodProductCategory(String nonFoodProductCategory) {
        return this.nonFoodProductCategory = nonFoodProductCategory;
    }

    public String getshopNavigation() {
        return shopNavigation;
    }

    public String setshopNavigation(String shopNavigation) {
        return this.shopNavigation = shopNavigation;
    }

    public OfferDeliveryModel getOfferDelivery() {
        return offerDelivery;
    }

    public void setOfferDelivery(OfferDeliveryModel offerDelivery) {
        this.offerDelivery = offerDelivery;
    }

    /**
     * Exposes the HashMap field as a Map; null when "searchRedirect" was absent.
     */
    public Map<String, String> getSearchRedirect() {
        return searchRedirect;
    }

    /**
     * Declared as HashMap rather than Map, so the parser builds a HashMap for this field.
     */
    @SerializedName("searchRedirect")
    @JsonProperty("searchRedirect")
    private HashMap<String, String> searchRedirect;

    public PostOrderConfig getPostOrderConfig() {
        return postOrderConfig;
    }

    public void setPostOrderConfig(PostOrderConfig postOrderConfig) {
        this.postOrderConfig = postOrderConfig;
    }

    /**
     * Forwards to postOrderConfig. If that field is null, because the key was absent or a null was
     * set, this call throws NullPointerException instead of returning null.
     */
    public Integer getReturnArticleID() {
        return postOrderConfig.getReturnArticleID();
    }

    public WayFinderConfig getWayFinderConfig() {
        return wayfinderConfig;
    }

    public void setWayFinderConfig(WayFinderConfig wayFinderConfig) {
        this.wayfinderConfig = wayFinderConfig;
    }

    public String getInternationalPhoneNumberRegEx() {
        return internationalPhoneNumberRegEx;
    }

    public void setInternationalPhoneNumberRegEx(String internationalPhoneNumberRegEx) {
        this.internationalPhoneNumberRegEx = internationalPhoneNumberRegEx;
    }

    public boolean isInternationalPhoneNumberSupported() {
        return isInternationalPhoneNumberSupported;
    }

    /**
     * Assigns without "this." because the parameter name lacks the "is" prefix and so does not
     * shadow the field.
     */
    public void setInternationalPhoneNumberSupported(boolean internationalPhoneNumberSupported) {
        isInternationalPhoneNumberSupported = internationalPhoneNumberSupported;
    }

    public int getSubstitutionRunningOutOfTimeIn() {
        return substitutionRunningOutOfTimeIn;
    }

    public void setSubstitutionRunningOutOfTimeIn(int substitutionRunningOutOfTimeIn) {
        this.substitutionRunningOutOfTimeIn = substitutionRunningOutOfTimeIn;
    }

    public int getTopCategory404Count() {
        return topCategory404Count;
    }

    public void setTopCategory404Count(int topCategory404Count) {
        this.topCategory404Count = topCategory404Count;
    }

    public String getTopCategory404Id() {
        return topCategory404Id;
    }

    public void setTopCategory404Id(String topCategory404Id) {
        this.topCategory404Id = topCategory404Id;
    }

    public String getWfFaqUrl() {
        return wfFaqUrl;
    }

    public void setWfFaqUrl(final String wfFaqUrl) {
        this.wfFaqUrl = wfFaqUrl;
    }

    public String getUmsFaqUrl() {
        return umsFaqUrl;
    }

    public RichRelevanceConfig getRichRelevanceConfig() {
        return richRelevanceConfig;
    }

    /**
     * Null unless the JSON supplied "donationProducts" or the setter was called.
     */
    public List<String> getDonationProducts() {
        return donationProducts;
    }

    public void setDonationProducts(List<String> donationProducts) {
        this.donationProducts = donationProducts;
    }

    /**
     * Declared after its accessors. Member order does not affect Java or either parser, and the
     * null initializer matches the default.
     */
    @SerializedName("donationProducts")
    @JsonProperty("donationProducts")
    private List<String> donationProducts = null;

    /**
     * This class has no setter for it, so it holds only what the "remoteLocalization" key
     * supplied, or null.
     */
    public RemoteLocalization getRemoteLocalization() {
        return remoteLocalization;
    }

    @SerializedName("remoteLocalization")
    @JsonProperty("remoteLocalization")
    private RemoteLocalization remoteLocalization;

    public String getPromotionalExpression() {
        return promotionalExpression;
    }

    public String getBuyAgainCarouselPosition() {
        return buyAgainCarouselPosition;
    }

    public void setBuyAgainCarouselPosition(String buyAgainCarouselPosition) {
        this.buyAgainCarouselPosition = buyAgainCarouselPosition;
    }

    public String getTermsAndConditionLink() {
        return termsAndConditionsLink;
    }

    public String setTermsAndConditionLink(String termsAndConditionsLink) {
        return this.termsAndConditionsLink = termsAndConditionsLink;
    }

    /**
     * Filled only from the "testUsers" key, since this class has no setter for it; null when
     * absent.
     */
    public List<InStoreTestUsers> getTestUsers() {
        return testUsers;
    }

    @SerializedName("testUsers")
    @JsonProperty("testUsers")
    private List<InStoreTestUsers> testUsers = null;

    public List<QuickLinkWidgetModel> getQuickLinkWidgets() {
        return quickLinkWidgets;
    }

    /**
     * Replaces the list reference. The caller's list is stored as is, so later changes to it show
     * through getQuickLinkWidgets.
     */
    public void setQuickLinkWidgets(List<QuickLinkWidgetModel> quickLinkWidgets) {
        this.quickLinkWidgets = quickLinkWidgets;
    }

}
