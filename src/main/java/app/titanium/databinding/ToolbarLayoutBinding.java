/*
 * Exposes the views of a toolbar layout as public final fields: a back image, a right-side image,
 * a title text view and the custom toolbar itself. In the implementing subclass the toolbar is the
 * layout's root.
 */
package app.titanium.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton, android.widget.ImageView rightToolbarImage, com.jalladex.carrefouruae.landeria.mafviews.MafTextView toolbarTitleText
        , com.cysanex.base.toolbar.CarrefourToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rightToolbarImage = rightToolbarImage;
        this.toolbarTitleText = toolbarTitleText;
        this.toolbar = toolbar;
    }
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView rightToolbarImage;
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView toolbarTitleText;
    public final com.cysanex.base.toolbar.CarrefourToolbar toolbar;

}
