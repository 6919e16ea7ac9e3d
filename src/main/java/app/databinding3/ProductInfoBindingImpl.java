/*
 * Shows a product card (name, brand, main offer price and a shop rating bar), all read from one
 * ProductContract variable. setProduct, called directly or through setVariable, stores the
 * product, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the product once,
 * works out brand and rating visibility, and pushes the values to the views through shared binding
 * adapters. Bit 0x4 marks a full bind, and every view update runs when either 0x1 or 0x4 is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.persistence.data.product.contract.MainOfferContract;
import pdpbinding.BindingAdapters;
import textbinding.TextBindings;

public class ProductInfoBindingImpl extends ProductRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No nested layouts are included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are views found by id; slots 1 to 4 hold views used by expressions, and
        // slot 0 holds the root card.
        sViewsWithIds.put(R.id.productImage, 5);
        sViewsWithIds.put(R.id.productDetailsLayout, 6);
        sViewsWithIds.put(R.id.pdpPreviousOfferPrice, 7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds the root card, which the superclass constructor does not take, so it is cast and kept
     * here.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ProductInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RatingBar) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the marker tag on the root and on each view bound below.
        this.mboundView0.setTag(null);
        this.pdpOfferPrice.setTag(null);
        this.productNameText.setTag(null);
        this.shopRatingBar.setTag(null);
        this.brandNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit and lies inside mask 0x5, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 253 and 360 are the two ids this binding accepts; any other id returns false.
        if (253 == variableId) {
            setProduct((com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract) variable);
        }
        else if (360 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract Product) {
        this.mProduct = Product;
        synchronized(this) {
            // The bit is set after the field write, so the next executeBindings sees the new
            // product.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 253 changed.
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mProductCode = Currency;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setProduct arriving mid-bind raises 0x1
            // again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductContract product = mProduct;
        // Starts true and is forced to false below unless a shop grade is present and above zero.
        boolean shopGradePositive = true;
        java.lang.Double productMainOfferShopGrade = null;
        int ratingVisibility = android.view.View.VISIBLE;
        MainOfferContract productMainOffer = null;
        java.lang.String productBrandName = null;
        java.lang.String productName = null;
        int brandNameVisibility = android.view.View.VISIBLE;
        boolean hasShopGrade = false;

        // 0x5 covers both a new product (0x1) and a full bind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null product every read stays null, so both the brand text and the rating
                // bar end up hidden.
                if (product != null) {
                    // read product.mainOffer
                    productMainOffer = product.getMainOffer();
                    // read product.brandName
                    productBrandName = product.getBrandName();
                    // read product.name
                    productName = product.getName();
                }

                boolean hasBrandName = (productBrandName) != null;
                // Bits 0x10 and 0x8 record which way the brand test went; they exist only within
                // this pass.
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasBrandName) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                if (productMainOffer != null) {
                    // read product.mainOffer.shopGrade
                    productMainOfferShopGrade = productMainOffer.getShopGrade();
                }

                // Only a null brand gives GONE; an empty string still leaves the brand text
                // visible.
                brandNameVisibility = ((hasBrandName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                hasShopGrade = (productMainOfferShopGrade) != null;
                // Bit 0x100 records that a grade was found, and the positive-grade test below
                // depends on it.
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasShopGrade) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // the rating bar is shown only for a positive shop grade
        if ((dirtyFlags & 0x100L) == 0 || !(androidx.databinding.ViewDataBinding.safeUnbox(productMainOfferShopGrade) > 0.0)) {
            // Example: grade 4.5 sets 0x100 and passes 4.5 > 0.0, so the flag stays true; grade
            // 0.0, or a null grade (0x80 set, 0x100 not), makes it false. safeUnbox turns a null
            // Double into 0.0, so the comparison cannot throw.
            shopGradePositive = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Repeats the null-grade check inside the 0x5 block, so the result does not rest on
            // bit 0x100 alone.
            if (!hasShopGrade) {
                shopGradePositive = false;
            }
            if(shopGradePositive) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // Example: a product with no main offer has no grade, so the rating bar becomes GONE.
            if (!shopGradePositive) {
                ratingVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter gets both the offer price view and the previous price view, along with
            // the main offer, which may be null.
            BindingAdapters.bindMainOffer(this.pdpOfferPrice, productMainOffer, this.pdpPreviousOfferPrice);
            TextBindings.setText(this.productNameText, productName);
            this.shopRatingBar.setVisibility(ratingVisibility);
            // The raw grade, possibly null, is passed to setRating even when the bar is hidden.
            BindingAdapters.setRating(this.shopRatingBar, productMainOfferShopGrade);
            TextBindings.setText(this.brandNameText, productBrandName);
            this.brandNameText.setVisibility(brandNameVisibility);
        }
    }
}
