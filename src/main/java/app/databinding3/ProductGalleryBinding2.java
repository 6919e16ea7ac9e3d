/*
 * Holds ten views of a layout (images, a ViewPager, text labels and containers) and declares two
 * bindable variables, a ProductImageModel and a ProductContract. The class has no setters, getters
 * or inflate methods, so both variables stay null unless a subclass or this package assigns them.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import productimage.ProductImageModel;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ProductGalleryBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final MafTextView discountBadge;
    @NonNull
    public final CardView imageCard;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView brandText;
    @NonNull
    public final MafTextView priceText;
    @NonNull
    public final MafTextView oldPriceText;
    /**
     * A ViewPager shows no pages until code gives it an adapter; the binding only holds the
     * reference.
     */
    @NonNull
    public final ViewPager imagePager;
    @NonNull
    public final RelativeLayout controlsLayout;

    @Bindable
    protected ProductImageModel mImageModel;
    @Bindable
    protected ProductContract mProduct;

    protected ProductGalleryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView mainImage, MafTextView discountBadge, CardView imageCard,
        FrameLayout videoContainer, MafTextView titleText, MafTextView brandText,
        MafTextView priceText, MafTextView oldPriceText, ViewPager imagePager,
        RelativeLayout controlsLayout) {
        // The base arguments go on first, then each view is stored. titleText, brandText,
        // priceText and oldPriceText share MafTextView, so their order is checked only at runtime.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainImage = mainImage;
        this.discountBadge = discountBadge;
        this.imageCard = imageCard;
        this.videoContainer = videoContainer;
        this.titleText = titleText;
        this.brandText = brandText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.imagePager = imagePager;
        this.controlsLayout = controlsLayout;
    }
}
