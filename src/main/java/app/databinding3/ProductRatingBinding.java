/*
 * Holds seven views of a layout and two bindable variables, a ProductContract and a String product
 * code. Only the product has an abstract setter, so mProductCode can be assigned only from a
 * subclass or from this package.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ProductRatingBinding extends ViewDataBinding {
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView priceText;
    @NonNull
    public final MafTextView oldPriceText;
    @NonNull
    public final LinearLayout ratingContainer;
    @NonNull
    public final AppCompatImageView badgeIcon;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final MafTextView reviewCountText;

    @Bindable
    protected ProductContract mProduct;
    @Bindable
    protected String mProductCode;

    /**
     * titleText, priceText and oldPriceText are consecutive MafTextView parameters, so any
     * ordering of them compiles; the arguments must follow the field list.
     */
    protected ProductRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MafTextView titleText, MafTextView priceText, MafTextView oldPriceText,
        LinearLayout ratingContainer, AppCompatImageView badgeIcon, RatingBar ratingBar,
        MafTextView reviewCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.ratingContainer = ratingContainer;
        this.badgeIcon = badgeIcon;
        this.ratingBar = ratingBar;
        this.reviewCountText = reviewCountText;
    }

    /**
     * mProduct stays at its null default until a value is assigned.
     */
    public abstract void setProduct(ProductContract product);
}
