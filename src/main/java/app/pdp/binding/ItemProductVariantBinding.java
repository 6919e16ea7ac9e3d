/*
 * Holds direct references to the views of one variant chip, so code that fills a chip can reach
 * each view without looking it up again. A subclass locates the views and passes them to the
 * protected constructor, which stores each one in a public final field. Nothing here reads or
 * changes the views.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base of item_product_variant, one variant chip of the product page's variant list
 * (VariantAdapter): a colour swatch (image, white or tinted swatch) or a text label, with the
 * out-of-stock strike lines over each.
 */
public abstract class ItemProductVariantBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout variantContainer;
    @NonNull
    public final View variantColorView;
    @NonNull
    public final ImageView pdpVariantImage;
    @NonNull
    public final ImageView pdpVariantWhiteImage;
    @NonNull
    public final ImageView pdpVariantOtherImage;
    /**
     * This strike line is typed as a plain View, so callers can change its visibility and layout
     * but need a cast for anything more specific.
     */
    @NonNull
    public final View imageOutOfStockLineView;
    @NonNull
    public final View variantTextContainer;
    @NonNull
    public final MafTextView pdpVariantItemTitle;
    /**
     * This is the text group's strike line, kept apart from imageOutOfStockLineView so each group
     * can show its own out-of-stock mark.
     */
    @NonNull
    public final View textOutOfStockLineView;

    /**
     * Takes views the subclass has already located. The component, root and local field count go
     * straight to ViewDataBinding, and the nine views are annotated non-null to match their
     * fields.
     */
    protected ItemProductVariantBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout variantContainer, View variantColorView, ImageView pdpVariantImage,
            ImageView pdpVariantWhiteImage, ImageView pdpVariantOtherImage, View imageOutOfStockLineView,
            View variantTextContainer, MafTextView pdpVariantItemTitle, View textOutOfStockLineView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so these assignments fix each view reference for the life of the
        // binding.
        this.variantContainer = variantContainer;
        this.variantColorView = variantColorView;
        this.pdpVariantImage = pdpVariantImage;
        this.pdpVariantWhiteImage = pdpVariantWhiteImage;
        this.pdpVariantOtherImage = pdpVariantOtherImage;
        this.imageOutOfStockLineView = imageOutOfStockLineView;
        this.variantTextContainer = variantTextContainer;
        this.pdpVariantItemTitle = pdpVariantItemTitle;
        this.textOutOfStockLineView = textOutOfStockLineView;
    }
}
