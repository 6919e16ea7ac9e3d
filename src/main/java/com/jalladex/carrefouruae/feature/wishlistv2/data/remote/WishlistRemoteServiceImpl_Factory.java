/*
 * Dagger factory that builds a WishlistRemoteServiceImpl from four providers: the wishlist API
 * service, the search API, the products API and shared preferences. Each get() resolves every
 * provider at that moment and hands the values to newInstance, which calls the constructor, so no
 * instance is reused between calls. create() wraps given providers in a new factory.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.remote;

import app.api.ProductsApi;
import com.cysanex.base.utils.BaseSharedPreferences;

import javax.inject.Provider;

import network.api2.SearchApi;

import dagger.internal.Factory;

public final class WishlistRemoteServiceImpl_Factory implements Factory<WishlistRemoteServiceImpl> {
  /**
   * Each provider is queried only inside get(), so a provider that fails surfaces there rather
   * than when the factory is built.
   */
  private final Provider<WishlistApiService> wishlistApiServiceProvider;

  private final Provider<SearchApi> searchApiServiceProvider;

  private final Provider<ProductsApi> productServiceProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  public WishlistRemoteServiceImpl_Factory(Provider<WishlistApiService> wishlistApiServiceProvider,
      Provider<SearchApi> searchApiServiceProvider,
      Provider<ProductsApi> productServiceProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    this.wishlistApiServiceProvider = wishlistApiServiceProvider;
    this.searchApiServiceProvider = searchApiServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public WishlistRemoteServiceImpl get() {
    // Values are passed in constructor order: wishlist service, search API, products API, then
    // preferences.
    return newInstance(wishlistApiServiceProvider.get(), searchApiServiceProvider.get(), productServiceProvider.get(), sharedPreferencesProvider.get());
  }

  public static WishlistRemoteServiceImpl_Factory create(
      Provider<WishlistApiService> wishlistApiServiceProvider,
      Provider<SearchApi> searchApiServiceProvider, Provider<ProductsApi> productServiceProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    return new WishlistRemoteServiceImpl_Factory(wishlistApiServiceProvider, searchApiServiceProvider, productServiceProvider, sharedPreferencesProvider);
  }

  public static WishlistRemoteServiceImpl newInstance(WishlistApiService wishlistApiService,
      SearchApi searchApiService, ProductsApi productService,
      BaseSharedPreferences sharedPreferences) {
    return new WishlistRemoteServiceImpl(wishlistApiService, searchApiService, productService, sharedPreferences);
  }
}
