/*
 * Sets up a config-driven HTTP stack. createConfigProvider yields a NetworkUtils for a Context,
 * createInterceptor wraps a ConfigProvider in a ConfigHeaderInterceptor, and createOkHttpClient
 * puts that interceptor on a client. InterceptorFactory calls createInterceptor.
 */
package app.di5;

import android.content.Context;

import com.cysanex.base.utils.EmptyActivityHelper;
import com.cysanex.base.utils.HttpClientConfigurer;

import config.ConfigProvider;
import config.NetworkUtils;

import interceptor.ConfigHeaderInterceptor;

import java.util.concurrent.TimeUnit;

public class HttpInterceptorModule {
    private EmptyActivityHelper emptyActivityHelper = new EmptyActivityHelper();

    public ConfigHeaderInterceptor createInterceptor(ConfigProvider configProvider) {
        return new ConfigHeaderInterceptor(configProvider);
    }

    /**
     * Returns a NetworkUtils for the given context as the ConfigProvider.
     */
    public ConfigProvider createConfigProvider(Context context) {
        return new NetworkUtils(context);
    }

    public okhttp3.OkHttpClient createOkHttpClient(ConfigHeaderInterceptor configHeaderInterceptor, Context context) {
        // HttpClientConfigurer.configure runs on the bare builder first, so the 30-second read and
        // 15-second connect timeouts set afterwards replace any it set. No write timeout or cache
        // is set here, unlike NetworkModule's clients.
        return HttpClientConfigurer.configure(new okhttp3.OkHttpClient.Builder())
                .addInterceptor(configHeaderInterceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
    }

}
