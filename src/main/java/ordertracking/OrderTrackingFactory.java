/*
 * Dagger factory that builds a new order tracking tracker on each get(), handing it the context
 * the provider returns at that call.
 */
package ordertracking;

import android.content.Context;
import app.orders.tracking.OrderTrackingTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the order tracking events tracker (its @Inject constructor) on the context.
 */
public final class OrderTrackingFactory implements Factory<OrderTrackingTracker> {
    private final Provider<Context> contextProvider;

    public OrderTrackingFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OrderTrackingTracker get() {
        // The context is fetched on each call rather than stored, so the factory holds only the
        // provider.
        return new OrderTrackingTracker(contextProvider.get());
    }

    public static OrderTrackingFactory create(Provider<Context> contextProvider) {
        return new OrderTrackingFactory(contextProvider);
    }
}
