/*
 * Base binding holding a CoordinatorLayout and a ComposeView. The constructor takes the
 * ComposeView before the CoordinatorLayout, the reverse of field declaration order, so subclasses
 * must pass arguments in constructor order.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeCoordinatorBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ComposeView composeView;

    protected ComposeCoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ComposeView composeView, CoordinatorLayout coordinatorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.coordinatorLayout = coordinatorLayout;
    }
}
