package com.jalladex.carrefouruae.app.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter for {@link BaseMvvmView}.
 * Forwards the ON_RESUME event of the LifecycleOwner to the view's own {@code onResume}.
 */
public class BaseMvvmView_LifecycleAdapter implements GeneratedAdapter {

    final BaseMvvmView view;

    BaseMvvmView_LifecycleAdapter(BaseMvvmView view) {
        this.view = view;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Only event-specific dispatch is handled here; an onAny pass has no method to call.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger, onResume always runs; with one, it runs only if approveCall accepts
            // it.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                view.onResume();
            }
        }
    }
}
