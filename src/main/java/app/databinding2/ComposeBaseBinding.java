/*
 * Base binding exposing a single ComposeView. ComposeBindingImpl supplies it from its mapped views
 * and passes the remaining arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBaseBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    protected ComposeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
