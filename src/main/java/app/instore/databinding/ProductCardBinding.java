/*
 * Gives typed, final references to the views of a product card layout. They are filled once by the
 * constructor, after ViewDataBinding records the root and local field count. No bindable variables
 * or setters are declared, so the card's content is set by code that writes to these views
 * directly.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ProductCardBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final CardView cardView;
    public final AppCompatImageView badgeImage;
    public final MafTextView titleText;
    public final MafTextView subtitleText;
    public final MafTextView priceText;
    public final LinearLayout actionLayout;
    protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconImage, CardView cardView, AppCompatImageView badgeImage, MafTextView titleText,
        MafTextView subtitleText, MafTextView priceText, LinearLayout actionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionLayout = actionLayout;
    }
}
