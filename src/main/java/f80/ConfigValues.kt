package f80

object ConfigValues {
    /**
     * Keys must match the strings passed to Endpoints.getConfigValue exactly. A missing or
     * misspelt key yields an empty string there, not an error. URL bases end in "/" because
     * Endpoints appends paths without a separator. mapOf keeps the last entry for a repeated key,
     * so a duplicated key silently drops the earlier value. Two profile-ID keys share one value,
     * so editing one does not update the other. The JVM property backend.url (for example
     * http://127.0.0.1:8089/), when set, replaces the scheme and host of every URL value.
     */
    val values = mapOf(
        "REDIRECT_URL_PAYMENT_V3" to "/app/checkout/orderConfirmation",
        "END_POINT_APIGEE" to "https://api.shop-gateway.example/",
        "KEY_KAFKA_END_POINT" to "https://events.shop-analytics.example/",
        "FEATURE_TOGGLE_KEY" to "FEATURE_TOGGLE_KEY_PLACEHOLDER",
        "CYBERSOURCE_DEFAULT_REDIRECT_URL" to "https://pay-gateway.example/Redirect.aspx",
        "CYBERSOURCE_DEFAULT_SILENT_PAY_URL" to "https://secureacceptance.cybersource.com/silent/pay",
        "CYBERSOURCE_DEFAULT_SILENT_PAY_AUTH_URL" to "https://secureacceptance.cybersource.com/silent/complete_payer_authentication",
        "TABBY_DEFAULT_RESPONSE_URL" to "https://bnpl.shop-payments.example/v1/client-response",
        "NO_OTP_CYBERSOURCE_UAE_WEBVIEW_PROFILE_ID" to "PROFILE_ID_PLACEHOLDER_1",
        "CYBERSOURCE_UAE_WEBVIEW_PROFILE_ID" to "PROFILE_ID_PLACEHOLDER_2",
        "CYBERSOURCE_LEB_WEBVIEW_PROFILE_ID" to "PROFILE_ID_PLACEHOLDER_3",
        "CYBERSOURCE_QAT_WEBVIEW_PROFILE_ID" to "PROFILE_ID_PLACEHOLDER_4",
        "CYBERSOURCE_PAK_WEBVIEW_PROFILE_ID" to "PROFILE_ID_PLACEHOLDER_5",
        "CYBERSOURCE_DEFAULT_RESPONSE_URL" to "https://pay-gateway.example/Response.aspx",
        "CYBERSOURCE_DEFAULT_PROFILE_ID" to "PROFILE_ID_PLACEHOLDER_6",
        "CHECKOUT_DOT_COM_DEFAULT_REDIRECT_URL" to "https://cards.shop-payments.example/v1/card-payments/",
        "AUTHORITY_UAE" to "www.shop-ae.example",
        "AUTHORITY_KSA" to "www.shop-sa.example",
        "AUTHORITY_EGY" to "www.shop-eg.example",
        "AUTHORITY_JOR" to "www.shop-jo.example",
        "AUTHORITY_LBN" to "www.shop-lb.example",
        "AUTHORITY_QAT" to "www.shop-qa.example",
        "AUTHORITY_GEO" to "www.shop-ge.example",
        "AUTHORITY_PK" to "www.shop-pk.example",
        "AUTHORITY_OMN" to "www.shop-om.example",
        "AUTHORITY_KEN" to "www.shop-ke.example",
        "AUTHORITY_KUWAIT" to "www.shop-kw.example",
        "AUTHORITY_IFT" to "traceability.shop-ae.example",
        "AUTHORITY_PRICE_CHECKER" to "pricechecker.shop-ae.example",
        "RICHRELEVANCE_END_POINT" to "https://recs.richrelevance.com/rrserver/api/",
        "ZION_END_POINT" to "https://zion.shop-files.example/",
        "BASE_CDN_URL" to "https://cdn.shop-proxy.example/",
        "FENDEMEX_UAE_CYBERSOURCE_PROFILEID" to "PROFILE_ID_PLACEHOLDER_7",
        "FENDEMEX_QAT_CYBERSOURCE_PROFILEID" to "PROFILE_ID_PLACEHOLDER_4",
        "FENDEMEX_BAH_CYBERSOURCE_PROFILEID" to "PROFILE_ID_PLACEHOLDER_8",
        "FENDEMEX_KWT_CYBERSOURCE_PROFILEID" to "PROFILE_ID_PLACEHOLDER_9",
        "FENDETRA_WEB_URL" to "https://www.shop-ae.example/vendors/fendetra-card",
        "UMS_UAE_CYBERSOURCE_PROFILE_ID_MERCHANT_AUTH" to "PROFILE_ID_PLACEHOLDER_10",
        "UAE_UMS_CYBERSOURCE_PROFILE_ID" to "PROFILE_ID_PLACEHOLDER_11",
        "LABEL_FTG" to "PROFILE_ID_PLACEHOLDER_12",
        "UMS_SOCKET_URL" to "https://ums-socket.example/",
        "TABBY_PROMOS_URL" to "https://checkout.tabby.ai/"
    ).mapValues { (_, value) -> System.getProperty("backend.url")?.let { value.replaceFirst(Regex("^https?://[^/]+/"), it) } ?: value }
}
