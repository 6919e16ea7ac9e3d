/*
 * Base binding exposing its root FrameLayout as rootLayout. ProgressBindingImpl passes slot 0 of
 * its mapped views here and later clears that view's tag.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    protected FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
