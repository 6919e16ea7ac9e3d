package config;

/**
 * Answers whether the device is online; the network calls and the slot screens ask it first.
 */
public interface ConfigProvider {

    boolean isConnected();
}
