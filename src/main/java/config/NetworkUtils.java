package config;

import android.content.Context;

/**
 * The ConfigProvider on the device's connectivity, as network.NetworkUtils reads it.
 */
public class NetworkUtils implements ConfigProvider {
    private final Context context;

    public NetworkUtils(Context context) {
        this.context = context;
    }

    @Override
    public boolean isConnected() {
        return network.NetworkUtils.isConnected(context);
    }
}
