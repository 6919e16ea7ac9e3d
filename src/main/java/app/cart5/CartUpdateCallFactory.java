/*
 * Supplies the CoalescingLoader for add/update cart responses by calling
 * CartModule.createConcurrencyHelper; it needs no providers, only the module.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import app.cart7.CoalescingLoader;
import com.jalladex.persistence.data.checkout.cart.CartServiceAddUpdateResponse;

import retrofit2.Response;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartUpdateCallFactory implements Factory<CoalescingLoader<Response<CartServiceAddUpdateResponse>>> {
  private final CartModule module;

  public CartUpdateCallFactory(CartModule module) {
    this.module = module;
  }

  @Override
  public CoalescingLoader<Response<CartServiceAddUpdateResponse>> get() {
    return provideCartUpdateCall(module);
  }

  public static CoalescingLoader<Response<CartServiceAddUpdateResponse>> provideCartUpdateCall(
      CartModule instance) {
    // DaggerCartComponent calls this once for each view model it builds, so whether loaders are
    // shared depends on createConcurrencyHelper.
    return Preconditions.checkNotNullFromProvides(instance.createConcurrencyHelper());
  }
}
