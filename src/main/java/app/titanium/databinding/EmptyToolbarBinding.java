/*
 * Exposes the single toolbar view of a layout as a public final field over the data binding base
 * class, for the implementing subclass to fill.
 */
package app.titanium.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyToolbarBinding extends ViewDataBinding {

    protected EmptyToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
    public final androidx.appcompat.widget.Toolbar toolbar;

}
