/*
 * Static setters that write an ExpressOrderItem's lifecycle registry and order tracking events
 * straight into its fields. The private constructor keeps the class from being instantiated.
 */
package expressorder;

import androidx.lifecycle.LifecycleRegistry;
import app.orders.tracking.OrderTrackingEvents;
import com.teldatec.features.postorder.expressorders.ui.view.ExpressOrderItem;

/**
 * Sets ExpressOrderItem's injected fields (the express order component's members injection).
 */
public final class ExpressOrderItemInjector {
    private ExpressOrderItemInjector() {
    }

    public static void injectLifecycleRegistry(ExpressOrderItem instance, LifecycleRegistry lifecycleRegistry) {
        instance.lifecycleRegistry = lifecycleRegistry;
    }

    public static void injectExpressAnalytics(ExpressOrderItem instance, OrderTrackingEvents expressAnalytics) {
        instance.expressAnalytics = expressAnalytics;
    }
}
