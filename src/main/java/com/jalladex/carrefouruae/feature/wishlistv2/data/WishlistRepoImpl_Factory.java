/*
 * Dagger factory that builds a WishlistRepoImpl from four providers: remote service, API mapper,
 * shared preferences and a background coroutine scope. get() asks each provider for a value at
 * call time and passes them to newInstance, which calls the constructor, so every get() yields a
 * new repository. create() is a static shortcut that wraps the same four providers in a new
 * factory.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data;

import com.jalladex.carrefouruae.feature.wishlistv2.data.model.WishlistApiMapper;
import com.jalladex.carrefouruae.feature.wishlistv2.data.remote.WishlistRemoteService;
import com.cysanex.base.utils.BaseSharedPreferences;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

public final class WishlistRepoImpl_Factory implements Factory<WishlistRepoImpl> {
  /**
   * Providers are stored instead of values, so dependencies are resolved only when get() is
   * called, not when the factory is built.
   */
  private final Provider<WishlistRemoteService> remoteServiceProvider;

  private final Provider<WishlistApiMapper> wishlistApiMapperProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineScope> backgroundScopeProvider;

  public WishlistRepoImpl_Factory(Provider<WishlistRemoteService> remoteServiceProvider,
      Provider<WishlistApiMapper> wishlistApiMapperProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> backgroundScopeProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.wishlistApiMapperProvider = wishlistApiMapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.backgroundScopeProvider = backgroundScopeProvider;
  }

  @Override
  public WishlistRepoImpl get() {
    // Argument order must match the WishlistRepoImpl constructor: remote service, mapper,
    // preferences, then scope.
    return newInstance(remoteServiceProvider.get(), wishlistApiMapperProvider.get(), sharedPreferencesProvider.get(), backgroundScopeProvider.get());
  }

  public static WishlistRepoImpl_Factory create(
      Provider<WishlistRemoteService> remoteServiceProvider,
      Provider<WishlistApiMapper> wishlistApiMapperProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineScope> backgroundScopeProvider) {
    return new WishlistRepoImpl_Factory(remoteServiceProvider, wishlistApiMapperProvider, sharedPreferencesProvider, backgroundScopeProvider);
  }

  public static WishlistRepoImpl newInstance(WishlistRemoteService remoteService,
      WishlistApiMapper wishlistApiMapper, BaseSharedPreferences sharedPreferences,
      CoroutineScope backgroundScope) {
    // Static so callers holding ready values can build a repository without any providers.
    return new WishlistRepoImpl(remoteService, wishlistApiMapper, sharedPreferences, backgroundScope);
  }
}
