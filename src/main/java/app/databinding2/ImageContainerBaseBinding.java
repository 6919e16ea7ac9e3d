/*
 * Abstract binding that exposes a layout's image view and its FrameLayout container as public
 * final fields set once by the constructor; a subclass locates both views and passes them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageContainerBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final FrameLayout container;
    protected ImageContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imageView, FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
    }
}
