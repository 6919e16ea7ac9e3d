/*
 * Abstract binding for a layout that wraps a ComposeView in a RelativeLayout, holding both views
 * and a bindable title that a subclass fills in.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeContainerBase extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final RelativeLayout container;
    /**
     * Stored for subclasses to set; nothing in this class reads it.
     */
    @Bindable
    protected String mTitle;

    protected ComposeContainerBase(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView
        , RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.container = container;
    }
}
