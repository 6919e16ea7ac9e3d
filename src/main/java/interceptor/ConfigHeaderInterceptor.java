package interceptor;

import app.base.AppComponentHolder;
import app.constants2.RequestKeys;
import com.cysanex.base.utils.BaseSharedPreferences;
import okhttp3.HttpUrl;
import okhttp3.Request;

import config.ConfigProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Ends a call at once with an IOException when the ConfigProvider reports no connection;
 * otherwise the request goes on (to backend.url's host when that is set) with the signed-in customer's token header, as the app's
 * HeaderInterceptor sends it (the pay API answers for that customer).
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
        Request.Builder request = chain.request().newBuilder();
        // The pay API names some resources on a host of their own; the JVM property backend.url,
        // when set, stands in for every host of this client, as for ConfigValues' hosts.
        String backend = System.getProperty("backend.url");
        if (backend != null) {
            HttpUrl base = HttpUrl.get(backend);
            request.url(chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build());
        }
        BaseSharedPreferences preferences = AppComponentHolder.get().getBaseSharedPreferences();
        if (preferences.isLoggedIn() && preferences.getToken() != null && !preferences.getToken().isEmpty()) {
            request.header(RequestKeys.tokenKey, preferences.getToken());
        }
        return chain.proceed(request.build());
    }
}
