/*
 * Dagger members injector that fills two fields of an OutOfStockBottomSheet, the analytics object
 * and the cart view model. The constructor stores one provider per field. injectMembers asks each
 * provider for a value at injection time and passes it to the matching static setter. Callers that
 * already hold the values can call those setters directly.
 */
package app.cart.sheets;

import app.cart.CheckoutCartViewModel;

import app.cart6.CheckoutAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObjectMembersInjector implements MembersInjector<OutOfStockBottomSheet> {
    private final Provider<CheckoutAnalytics> cartOosAnalyticsProvider;

    private final Provider<CheckoutCartViewModel> cartViewModelProvider;

    public ObjectMembersInjector(Provider<CheckoutAnalytics> cartOosAnalyticsProvider,
            Provider<CheckoutCartViewModel> cartViewModelProvider) {
        this.cartOosAnalyticsProvider = cartOosAnalyticsProvider;
        this.cartViewModelProvider = cartViewModelProvider;
    }

    @Override
    public void injectMembers(OutOfStockBottomSheet instance) {
        // The providers are read here rather than in the constructor, so the sheet gets whatever
        // each provider supplies at the moment of injection.
        injectFirst(instance, cartOosAnalyticsProvider.get());
        injectSecond(instance, cartViewModelProvider.get());
    }

    public static void injectFirst(OutOfStockBottomSheet instance, CheckoutAnalytics cartOosAnalytics) {
        instance.cartOOSAnalytics = cartOosAnalytics;
    }

    public static void injectSecond(OutOfStockBottomSheet instance, CheckoutCartViewModel cartViewModel) {
        instance.cartViewModel = cartViewModel;
    }
}
