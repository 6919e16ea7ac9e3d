package app.cart.sheets;

import app.cart.CartViewModel;

import app.cart6.CheckoutAnalytics;

import dagger.MembersInjector;

/**
 * Static setters write fields directly, so those fields cannot be private.
 */
public final class ObjectMembersInjector implements MembersInjector<OutOfStockBottomSheet> {
    /**
     * Each call overwrites the field with whatever is passed, including null.
     */
    public static void injectFirst(OutOfStockBottomSheet instance, CheckoutAnalytics cartOosAnalytics) {
        instance.cartOosAnalytics = cartOosAnalytics;
    }

    public static void injectSecond(OutOfStockBottomSheet instance, CartViewModel cartViewModel) {
        instance.cartViewModel = cartViewModel;
    }
}
