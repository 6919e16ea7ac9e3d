/*
 * Holds one LinearLayoutCompat as the final container field; LinearLayoutBindingImpl passes in the
 * layout's root view, so container and root are the same view.
 */
package app.pdp.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {

    public final LinearLayoutCompat container;

    protected LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
