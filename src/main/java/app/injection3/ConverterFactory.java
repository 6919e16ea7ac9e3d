/*
 * Dagger Factory that builds an OrderStatusViewModel from a ContentController. Each call to get
 * pulls a fresh value from the provider and constructs a new view model from it. The static
 * helpers allow creating the factory, or a view model, directly.
 */
package app.injection3;

import javax.inject.Provider;

import content.ContentController;
import dagger.internal.Factory;

public final class ConverterFactory implements Factory<OrderStatusViewModel> {
    private final Provider<ContentController> provider;

    public ConverterFactory(Provider<ContentController> provider) {
        this.provider = provider;
    }

    public static ConverterFactory fromProvider(Provider<ContentController> provider) {
        return new ConverterFactory(provider);
    }

    public static OrderStatusViewModel createOrderStatusViewModel(ContentController contentController) {
        return new OrderStatusViewModel(contentController);
    }

    @Override
    public OrderStatusViewModel get() {
        // Returns a new view model on every call. Whether the controller inside is shared depends
        // on the provider.
        return createOrderStatusViewModel(provider.get());
    }

}
