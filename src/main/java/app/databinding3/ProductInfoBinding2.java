/*
 * Abstract binding over a layout rooted in a CoordinatorLayout. Eleven views are stored once in
 * the constructor, and two bindable variables, a ProductContract and a ProductGalleryModel, each
 * have an abstract setter that a subclass implements. No getters are declared, so the protected
 * fields can be read only from subclasses and from this package.
 */
package app.databinding3;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import productgallery.ProductGalleryModel;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ProductInfoBinding2 extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * A RecyclerView shows nothing until code gives it an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView reviewsList;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView subtitleText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final MafTextView reviewCountText;
    @NonNull
    public final MafTextView ratingText;
    /**
     * topDivider and bottomDivider are both plain View and adjacent in the constructor, so
     * swapping them compiles.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final MafButton addToCartButton;

    @Bindable
    protected ProductContract mProduct;
    @Bindable
    protected ProductGalleryModel mGalleryModel;

    protected ProductInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CoordinatorLayout coordinatorLayout, RecyclerView reviewsList, MafTextView titleText,
        MafTextView subtitleText, NestedScrollView scrollView, RatingBar ratingBar,
        MafTextView reviewCountText, MafTextView ratingText, View topDivider, View bottomDivider,
        MafButton addToCartButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.reviewsList = reviewsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.ratingBar = ratingBar;
        this.reviewCountText = reviewCountText;
        this.ratingText = ratingText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.addToCartButton = addToCartButton;
    }

    /**
     * Abstract: the subclass decides how the product reaches the views. mProduct keeps its null
     * default until assigned.
     */
    public abstract void setProduct(ProductContract product);

    /**
     * Same contract as setProduct, applied to the gallery model, whose field also starts null.
     */
    public abstract void setGalleryModel(ProductGalleryModel galleryModel);
}
