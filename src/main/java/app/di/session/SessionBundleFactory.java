/*
 * Dagger factory where each get() builds a fresh LorleTixRepositoryImpl from three provider
 * lookups. Nothing is cached here, so any sharing depends on how the graph scopes this binding.
 */
package app.di.session;

import com.cysanex.base.utils.BaseSharedPreferences;

import javax.inject.Provider;

import paymentapi.CarrefourWalletApi;
import paymentapi.WalletApi;

import dagger.internal.Factory;

/**
 * Builds LorleTixRepositoryImpl directly, without a module. Provider order matches the
 * constructor arguments: session, WalletApi, then CarrefourWalletApi. There is no null check here.
 */
public final class SessionBundleFactory implements Factory<LorleTixRepositoryImpl> {
  private final Provider<BaseSharedPreferences> userSessionProvider;

  /**
   * Supplies the WalletApi, which is the second constructor argument; storeProvider supplies the
   * CarrefourWalletApi, which is the third.
   */
  private final Provider<WalletApi> configProvider;

  private final Provider<CarrefourWalletApi> storeProvider;

  public SessionBundleFactory(Provider<BaseSharedPreferences> userSessionProvider,
      Provider<WalletApi> configProvider, Provider<CarrefourWalletApi> storeProvider) {
    this.userSessionProvider = userSessionProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  public static SessionBundleFactory create(Provider<BaseSharedPreferences> userSessionProvider,
      Provider<WalletApi> configProvider, Provider<CarrefourWalletApi> storeProvider) {
    return new SessionBundleFactory(userSessionProvider, configProvider, storeProvider);
  }

  public static LorleTixRepositoryImpl newInstance(BaseSharedPreferences userSession,
      WalletApi config, CarrefourWalletApi store) {
    // Takes ready instances and bypasses the providers. get() routes through here after resolving
    // each provider in argument order.
    return new LorleTixRepositoryImpl(userSession, config, store);
  }

  @Override
  public LorleTixRepositoryImpl get() {
    return newInstance(userSessionProvider.get(), configProvider.get(), storeProvider.get());
  }
}
