package app.expressorder;

import androidx.lifecycle.LifecycleRegistry;
import postorder.orderstatus.viewmodel.ExpressOrderStatusViewModel;

/**
 * Sets ExpressOrdersWidget's injected fields (the express order component's members injection).
 */
public final class ExpressOrderStateInjector {
    private ExpressOrderStateInjector() {
    }

    public static void injectViewModelStore(ExpressOrdersWidget instance, LifecycleRegistry lifecycleRegistry) {
        instance.mLifecycleRegistry = lifecycleRegistry;
    }

    public static void injectViewModel(ExpressOrdersWidget instance, ExpressOrderStatusViewModel viewModel) {
        instance.mExpressOrdersViewModel = viewModel;
    }
}
