/*
 * Keeps final references to a RelativeLayout container and an ImageView, passing the root and
 * local field count straight to ViewDataBinding. It declares no variables or setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a relative-layout based image container.
 */
public abstract class ImageContainerBinding extends ViewDataBinding {
    // Views
    public final RelativeLayout container;
    public final ImageView image;

    protected ImageContainerBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout container, ImageView image) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.image = image;
    }
}
