/*
 * Holds final references to a promotions toolbar's views: a content layout, title and subtitle
 * texts, an action button, a logo image, and the nested binding of an included basic toolbar. A
 * subclass sets them once through the protected constructor, and no inflate helper is declared.
 */
package app.titanium.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ToolbarPromotionsBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final MafTextView titleText;
    public final MafTextView subtitleText;
    public final MafButton actionButton;
    public final ImageView logoImage;

    public final ToolbarLayoutBinding toolbar;

    /**
     * The parameter order (button, content layout, logo, title, subtitle, toolbar) differs from
     * the field order; title and subtitle share a type, so a swap still compiles.
     */
    protected ToolbarPromotionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MafButton actionButton
            , ConstraintLayout contentLayout
            , ImageView logoImage
            , MafTextView titleText
            , MafTextView subtitleText
            , ToolbarLayoutBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

}
