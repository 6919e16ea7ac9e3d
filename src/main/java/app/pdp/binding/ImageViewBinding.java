/*
 * Exposes a layout whose bound view is a single AppCompatImageView, stored in the final imageView
 * field; ImageViewBindingImpl supplies that view from its root.
 */
package app.pdp.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    protected ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
