package interceptor;

import config.ConfigProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Ends a call at once with an IOException when the ConfigProvider reports no connection;
 * otherwise the request goes on unchanged.
 */
public class ConfigHeaderInterceptor implements Interceptor {
    private final ConfigProvider configProvider;

    public ConfigHeaderInterceptor(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!configProvider.isConnected()) {
            throw new IOException("No internet connection");
        }
        return chain.proceed(chain.request());
    }
}
