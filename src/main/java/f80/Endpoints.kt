/*
 * Turns the string map from ConfigValues into named endpoint values. Each property reads one key
 * through getConfigValue when the object is first used, and some append a fixed path or query to
 * the value they read. Public @JvmField values are read as plain fields, while private values are
 * reached through read-only properties or, for several profile IDs, small functions returning the
 * same strings. All properties are vals, so every reader sees the config as it stood at
 * initialization, and declaration order matters because later initializers use earlier ones.
 */
package f80

object Endpoints {
    /**
     * Declared first because the object's initializers run top to bottom and every value below
     * calls getConfigValue; placed later, it would not yet be assigned when those calls run.
     */
    private var configValues: Map<String, String> = ConfigValues.values

    private fun getConfigValue(key: String): String = configValues[key] ?: ""

    // ===== Backing fields initialized from config map =====
    @JvmField val APIGEE_BASE_URL: String =
        getConfigValue("END_POINT_APIGEE")

    /**
     * Built from the base read just above, so this must stay below APIGEE_BASE_URL. A base ending
     * in / gives base/v1/, and a missing base leaves only the relative v1/.
     */
    @JvmField val V1_URL: String =
        APIGEE_BASE_URL + "v1/"

    @JvmField val V2_URL: String =
        APIGEE_BASE_URL + "v2/"

    @JvmField val V3_URL: String =
        APIGEE_BASE_URL + "v3/"

    @JvmField val V4_URL: String =
        APIGEE_BASE_URL + "v4/"

    /**
     * Follows the same base-plus-suffix rule as the versioned URLs.
     */
    @JvmField val ABTEST_URL: String =
        APIGEE_BASE_URL + "abtest/"

    /** The payment profile the food-to-go checkout sends. */
    @JvmField val LABEL_FTG: String =
        getConfigValue("LABEL_FTG")

    @JvmField val FEATURE_TOGGLE_KEY: String =
        getConfigValue("FEATURE_TOGGLE_KEY")

    /**
     * Holds a path beginning with /, not a full URL, so the backend.url override in ConfigValues
     * leaves it as is, since that override only rewrites values that start with a scheme and host
     * followed by /.
     */
    private val PAYMENT_REDIRECT_URL_V3: String =
        getConfigValue("REDIRECT_URL_PAYMENT_V3")

    /**
     * The payment URLs read below are full URLs, so a backend.url setting replaces their scheme
     * and host too.
     */
    private val CYBERSOURCE_REDIRECT_URL: String =
        getConfigValue("CYBERSOURCE_DEFAULT_REDIRECT_URL")

    private val CYBERSOURCE_SILENT_PAY_URL: String =
        getConfigValue("CYBERSOURCE_DEFAULT_SILENT_PAY_URL")

    private val CYBERSOURCE_SILENT_PAY_AUTH_URL: String =
        getConfigValue("CYBERSOURCE_DEFAULT_SILENT_PAY_AUTH_URL")

    private val TABBY_RESPONSE_URL: String =
        getConfigValue("TABBY_DEFAULT_RESPONSE_URL")

    private val NO_OTP_CYBERSOURCE_UAE_PROFILE_ID: String =
        getConfigValue("NO_OTP_CYBERSOURCE_UAE_WEBVIEW_PROFILE_ID")

    private val CYBERSOURCE_UAE_PROFILE_ID: String =
        getConfigValue("CYBERSOURCE_UAE_WEBVIEW_PROFILE_ID")

    private val CYBERSOURCE_LEB_PROFILE_ID: String =
        getConfigValue("CYBERSOURCE_LEB_WEBVIEW_PROFILE_ID")

    private val CYBERSOURCE_QAT_PROFILE_ID: String =
        getConfigValue("CYBERSOURCE_QAT_WEBVIEW_PROFILE_ID")

    private val CYBERSOURCE_PAK_PROFILE_ID: String =
        getConfigValue("CYBERSOURCE_PAK_WEBVIEW_PROFILE_ID")

    private val CYBERSOURCE_RESPONSE_URL: String =
        getConfigValue("CYBERSOURCE_DEFAULT_RESPONSE_URL")

    private val CYBERSOURCE_DEFAULT_PROFILE_ID: String =
        getConfigValue("CYBERSOURCE_DEFAULT_PROFILE_ID")

    /**
     * The three checkout values share one base and differ only in suffix. The two initiate URLs
     * add different channelcode query values, Android and scango, and the response URL adds
     * cardpayments/response.
     */
    private val CHECKOUT_INITIATE_URL: String =
        getConfigValue("CHECKOUT_DOT_COM_DEFAULT_REDIRECT_URL") + "initiate?channelcode=Android"

    private val CHECKOUT_RESPONSE_URL: String =
        getConfigValue("CHECKOUT_DOT_COM_DEFAULT_REDIRECT_URL") + "cardpayments/response"

    private val CHECKOUT_FENDEMEX_INITIATE_URL: String =
        getConfigValue("CHECKOUT_DOT_COM_DEFAULT_REDIRECT_URL") + "initiate?channelcode=scango"

    /**
     * Authorities are bare host names with no scheme or trailing slash, so the backend.url rewrite
     * also leaves them untouched.
     */
    private val UAE_AUTHORITY: String =
        getConfigValue("AUTHORITY_UAE")

    private val KSA_AUTHORITY: String =
        getConfigValue("AUTHORITY_KSA")

    private val EGY_AUTHORITY: String =
        getConfigValue("AUTHORITY_EGY")

    private val JOR_AUTHORITY: String =
        getConfigValue("AUTHORITY_JOR")

    private val LBN_AUTHORITY: String =
        getConfigValue("AUTHORITY_LBN")

    private val QAT_AUTHORITY: String =
        getConfigValue("AUTHORITY_QAT")

    private val GEO_AUTHORITY: String =
        getConfigValue("AUTHORITY_GEO")

    private val PK_AUTHORITY: String =
        getConfigValue("AUTHORITY_PK")

    private val OMN_AUTHORITY: String =
        getConfigValue("AUTHORITY_OMN")

    private val KEN_AUTHORITY: String =
        getConfigValue("AUTHORITY_KEN")

    private val KUWAIT_AUTHORITY: String =
        getConfigValue("AUTHORITY_KUWAIT")

    private val IFT_AUTHORITY: String =
        getConfigValue("AUTHORITY_IFT")

    private val PRICE_CHECKER_AUTHORITY: String =
        getConfigValue("AUTHORITY_PRICE_CHECKER")

    /**
     * Public field read directly from Java without a getter, unlike the private values exposed
     * through the properties further down.
     */
    @JvmField val RICHRELEVANCE_URL: String =
        getConfigValue("RICHRELEVANCE_END_POINT")

    private val BASE_CDN_URL: String =
        getConfigValue("BASE_CDN_URL")

    @JvmField val ZION_URL: String =
        getConfigValue("ZION_END_POINT")

    /** Tabby's promotion pages (the product page's instalment details). */
    @JvmField val TABBY_PROMOS_URL: String =
        getConfigValue("TABBY_PROMOS_URL")

    /**
     * These four profile IDs are reachable only through the fendeMex…ProfileId properties below.
     */
    private val FENDEMEX_UAE_PROFILE_ID: String =
        getConfigValue("FENDEMEX_UAE_CYBERSOURCE_PROFILEID")

    private val FENDEMEX_QAT_PROFILE_ID: String =
        getConfigValue("FENDEMEX_QAT_CYBERSOURCE_PROFILEID")

    private val FENDEMEX_BAH_PROFILE_ID: String =
        getConfigValue("FENDEMEX_BAH_CYBERSOURCE_PROFILEID")

    private val FENDEMEX_KWT_PROFILE_ID: String =
        getConfigValue("FENDEMEX_KWT_CYBERSOURCE_PROFILEID")

    private val FENDETRA_URL: String =
        getConfigValue("FENDETRA_WEB_URL")

    private val UMS_UAE_MERCHANT_AUTH_PROFILE_ID: String =
        getConfigValue("UMS_UAE_CYBERSOURCE_PROFILE_ID_MERCHANT_AUTH")

    private val UMS_UAE_PROFILE_ID: String =
        getConfigValue("UAE_UMS_CYBERSOURCE_PROFILE_ID")

    private val UMS_SOCKET_URL: String =
        getConfigValue("UMS_SOCKET_URL")

    private val KAFKA_END_POINT: String =
        getConfigValue("KEY_KAFKA_END_POINT")

    // ===== Kotlin public API (val properties). Java still uses getXxx() thanks to JVM getter generation =====

    val kafkaEndPoint: String
        get() = KAFKA_END_POINT

    /**
     * Each getter returns its stored private val, so every read gives the value loaded at
     * initialization.
     */
    val noOtpCybersourceUaeProfileId: String
        get() = NO_OTP_CYBERSOURCE_UAE_PROFILE_ID

    val paymentRedirectUrlV3: String
        get() = PAYMENT_REDIRECT_URL_V3

    val fendeMexBahProfileId: String
        get() = FENDEMEX_BAH_PROFILE_ID

    val fendeMexKwtProfileId: String
        get() = FENDEMEX_KWT_PROFILE_ID

    val fendeMexQatProfileId: String
        get() = FENDEMEX_QAT_PROFILE_ID

    val fendeMexUaeProfileId: String
        get() = FENDEMEX_UAE_PROFILE_ID

    val tabbyResponseUrl: String
        get() = TABBY_RESPONSE_URL

    val egyAuthority: String
        get() = EGY_AUTHORITY

    val geoAuthority: String
        get() = GEO_AUTHORITY

    val iftAuthority: String
        get() = IFT_AUTHORITY

    val jorAuthority: String
        get() = JOR_AUTHORITY

    val kenAuthority: String
        get() = KEN_AUTHORITY

    val ksaAuthority: String
        get() = KSA_AUTHORITY

    val kuwaitAuthority: String
        get() = KUWAIT_AUTHORITY

    val lbnAuthority: String
        get() = LBN_AUTHORITY

    val omnAuthority: String
        get() = OMN_AUTHORITY

    val pkAuthority: String
        get() = PK_AUTHORITY

    val priceCheckerAuthority: String
        get() = PRICE_CHECKER_AUTHORITY

    val qatAuthority: String
        get() = QAT_AUTHORITY

    val uaeAuthority: String
        get() = UAE_AUTHORITY

    val baseCdnUrl: String
        get() = BASE_CDN_URL

    /**
     * Returns the composed checkout URL, not the raw config base.
     */
    val checkoutInitiateUrl: String
        get() = CHECKOUT_INITIATE_URL

    val checkoutResponseUrl: String
        get() = CHECKOUT_RESPONSE_URL

    val checkoutFendeMexInitiateUrl: String
        get() = CHECKOUT_FENDEMEX_INITIATE_URL

    val cybersourceDefaultRedirectUrl: String
        get() = CYBERSOURCE_REDIRECT_URL

    val cybersourceDefaultResponseUrl: String
        get() = CYBERSOURCE_RESPONSE_URL

    val cybersourceSilentPayAuthUrl: String
        get() = CYBERSOURCE_SILENT_PAY_AUTH_URL

    val cybersourceSilentPayUrl: String
        get() = CYBERSOURCE_SILENT_PAY_URL

    val cybersourceLebWebviewProfileId: String
        get() = CYBERSOURCE_LEB_PROFILE_ID

    val cybersourcePakWebviewProfileId: String
        get() = CYBERSOURCE_PAK_PROFILE_ID

    val cybersourceQatWebviewProfileId: String
        get() = CYBERSOURCE_QAT_PROFILE_ID

    val cybersourceUaeWebviewProfileId: String
        get() = CYBERSOURCE_UAE_PROFILE_ID

    val fendetraWebUrl: String
        get() = FENDETRA_URL

    // The card payment profile of the selected country (CountryConfigManager.getCountryEndpoint).
    fun defaultEndpoint(): String = CYBERSOURCE_DEFAULT_PROFILE_ID

    /**
     * These functions return the same strings as cybersourceLebWebviewProfileId,
     * cybersourcePakWebviewProfileId, cybersourceQatWebviewProfileId and
     * noOtpCybersourceUaeProfileId, so either form reads one stored value. Each result is the
     * value stored under a PROFILE_ID key, not a URL.
     */
    fun lebanonEndpoint(): String = CYBERSOURCE_LEB_PROFILE_ID

    fun pakistanEndpoint(): String = CYBERSOURCE_PAK_PROFILE_ID

    fun qatarEndpoint(): String = CYBERSOURCE_QAT_PROFILE_ID

    /**
     * Returns the value of the NO_OTP UAE key, not the plain UAE one.
     */
    fun lowerValueEndpoint(): String = NO_OTP_CYBERSOURCE_UAE_PROFILE_ID

}
