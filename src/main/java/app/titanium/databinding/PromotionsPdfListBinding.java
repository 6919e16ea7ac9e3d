/*
 * Exposes an image, a separator view and an included toolbar as public final fields for the
 * implementing subclass to fill; the toolbar is held as a nested binding rather than as a plain
 * view.
 */
package app.titanium.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PromotionsPdfListBinding extends ViewDataBinding {

    protected PromotionsPdfListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView, View separatorView, app.titanium.databinding.ToolbarPromotionsPdfListBinding toolbarPromotions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.separatorView = separatorView;
        this.toolbarPromotions = toolbarPromotions;
    }
    public final android.widget.ImageView imageView;
    public final View separatorView;
    public final app.titanium.databinding.ToolbarPromotionsPdfListBinding toolbarPromotions;

}
