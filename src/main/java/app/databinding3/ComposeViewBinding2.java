/*
 * Abstract binding that keeps one ComposeView from its layout in a final field, set by the
 * protected constructor that a concrete subclass calls with the view already resolved.
 */
package app.databinding3;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeViewBinding2 extends ViewDataBinding {
    public final ComposeView composeView;

    protected ComposeViewBinding2(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView2;
    }
}
