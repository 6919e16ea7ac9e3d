/*
 * Base holder for the promotion PDF toolbar's views; its generated subclass passes in the inflated
 * close button, title and toolbar root.
 */
package app.titanium.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Toolbar of the promotion PDF screens and dialogs: a title and a close button.
 */
public abstract class ToolbarPromotionsPdfListBinding extends ViewDataBinding {

    /**
     * Stores the views the subclass has already cast in final fields, so each reference stays
     * fixed for the binding's life.
     */
    protected ToolbarPromotionsPdfListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton, MafTextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.title = title;
        this.toolbar = toolbar;
    }
    public final ImageView closeButton;
    public final MafTextView title;
    public final Toolbar toolbar;

}
