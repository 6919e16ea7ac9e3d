/*
 * Holds the ComposeView of a layout in a final field; SendMessageBinding finds that view during
 * mapping and passes it up through the constructor, and no variables are declared here.
 */
package app.pdp.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractComposeBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    protected AbstractComposeBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
