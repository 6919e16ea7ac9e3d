/*
 * Writes the lifecycle registry and the order status view model straight into an
 * ExpressOrdersWidget's fields, so those fields must be reachable from this package; each call
 * overwrites whatever value was there before.
 */
package app.expressorder;

import androidx.lifecycle.LifecycleRegistry;
import postorder.orderstatus.viewmodel.ExpressOrderStatusViewModel;

/**
 * Sets ExpressOrdersWidget's injected fields (the express order component's members injection).
 */
public final class ExpressOrderStateInjector {
    private ExpressOrderStateInjector() {
    }

    public static void injectMLifecycleRegistry(ExpressOrdersWidget instance, LifecycleRegistry mLifecycleRegistry) {
        instance.mLifecycleRegistry = mLifecycleRegistry;
    }

    public static void injectMExpressOrdersViewModel(ExpressOrdersWidget instance, ExpressOrderStatusViewModel mExpressOrdersViewModel) {
        instance.mExpressOrdersViewModel = mExpressOrdersViewModel;
    }
}
