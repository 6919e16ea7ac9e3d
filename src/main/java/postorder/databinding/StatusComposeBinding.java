/*
 * Abstract binding base that exposes a loader ImageView and a ComposeView for order status, both
 * passed in by a subclass; it declares no variables.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class StatusComposeBinding extends ViewDataBinding {
    public final ImageView loaderImage;
    public final ComposeView nowOrderStatus;

    protected StatusComposeBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView loaderImage, ComposeView nowOrderStatus) {
        super(bindingComponent, root, localFieldCount);
        this.loaderImage = loaderImage;
        this.nowOrderStatus = nowOrderStatus;
    }
}
