package com.cysanex.base.utils;

import okhttp3.OkHttpClient;

/**
 * The hook every OkHttp client builder of the app passes through before its settings are applied
 * (where a monitoring agent would add its interceptors); the builder comes back as it is.
 */
public final class HttpClientConfigurer {

    private HttpClientConfigurer() {
    }

    public static OkHttpClient.Builder configure(OkHttpClient.Builder builder) {
        return builder;
    }
}
