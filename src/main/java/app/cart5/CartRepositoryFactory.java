/*
 * Wires the add/update cart view model. get() resolves shared preferences, a CartMutationApi, an
 * AddToCartApi, the application and a CoalescingLoader of add/update responses, then hands them to
 * CartModule.createAddUpdateCartViewModel through the static provideAddUpdateCartViewModel.
 * DaggerCartComponent calls that static method directly with its own CartMutationApi, AddToCartApi
 * and loader, bypassing these providers.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.app.Application;

import app.cart7.AddUpdateCartViewModel;
import app.cart7.CoalescingLoader;
import app.tracking.api.AddToCartApi;
import cart.api.CartMutationApi;
import com.jalladex.persistence.data.checkout.cart.CartServiceAddUpdateResponse;
import com.cysanex.base.utils.BaseSharedPreferences;

import javax.inject.Provider;

import retrofit2.Response;

/**
 * Builds an AddUpdateCartViewModel through CartModule.createAddUpdateCartViewModel. Each get() asks every
 * provider again, so this factory holds no instance of its own.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartRepositoryFactory implements Factory<AddUpdateCartViewModel> {
  private final CartModule module;

  private final Provider<Application> contextProvider;

  private final Provider<BaseSharedPreferences> deviceUtilsProvider;

  private final Provider<CartMutationApi> cartApiProvider;

  private final Provider<AddToCartApi> cartApiServiceProvider;

  // Yields the loader of the type that CartUpdateCallFactory produces from
  // CartModule.createConcurrencyHelper.
  private final Provider<CoalescingLoader<Response<CartServiceAddUpdateResponse>>> concurrencyHelperProvider;

  public CartRepositoryFactory(CartModule module, Provider<Application> contextProvider,
      Provider<BaseSharedPreferences> deviceUtilsProvider,
      Provider<CartMutationApi> cartApiProvider,
      Provider<AddToCartApi> cartApiServiceProvider,
      Provider<CoalescingLoader<Response<CartServiceAddUpdateResponse>>> concurrencyHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.cartApiProvider = cartApiProvider;
    this.cartApiServiceProvider = cartApiServiceProvider;
    this.concurrencyHelperProvider = concurrencyHelperProvider;
  }

  @Override
  public AddUpdateCartViewModel get() {
    // Arguments are reordered from the field order to match the static method: preferences,
    // mutation API, AddToCartApi, application, loader.
    return provideAddUpdateCartViewModel(module, deviceUtilsProvider.get(), cartApiProvider.get(), cartApiServiceProvider.get(), contextProvider.get(), concurrencyHelperProvider.get());
  }

  public static AddUpdateCartViewModel provideAddUpdateCartViewModel(CartModule instance,
      BaseSharedPreferences deviceUtils, CartMutationApi cartApi, AddToCartApi cartApiService,
      Application context, CoalescingLoader<Response<CartServiceAddUpdateResponse>> concurrencyHelper) {
    // A null from the module throws here, so callers never receive a null view model.
    return Preconditions.checkNotNullFromProvides(instance.createAddUpdateCartViewModel(deviceUtils, cartApi, cartApiService, context, concurrencyHelper));
  }
}
