/*
 * Supplies OrderBasketViewModel instances over the ContentController its provider yields. The
 * controller is fetched again on every get(), so two view models share one controller only if the
 * provider returns the same instance.
 */
package app.order.basket;

import content.ContentController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds OrderBasketViewModel on the food-to-go ContentController; a new one per get().
 */
public final class OrderBasketViewModel_Factory implements Factory<OrderBasketViewModel> {
  private final Provider<ContentController> contentController;

  public OrderBasketViewModel_Factory(Provider<ContentController> contentController) {
    this.contentController = contentController;
  }

  public static OrderBasketViewModel_Factory create(Provider<ContentController> contentController) {
    return new OrderBasketViewModel_Factory(contentController);
  }

  @Override
  public OrderBasketViewModel get() {
    return new OrderBasketViewModel(contentController.get());
  }
}
