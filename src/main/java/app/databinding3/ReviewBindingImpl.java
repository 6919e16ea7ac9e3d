/*
 * Binds a product gallery and review section from a ProductContract and routes two clicks to a
 * ProductImageModel. setProduct raises dirty bit 0x2 and requests a rebind. executeBindings then
 * uses the product type and review data to choose which texts, pager and controls are shown, and
 * hands the values to shared adapters. setImageModel raises bit 0x1, but no view update depends on
 * it: the two click listeners are built once in the constructor, attached only on a full bind
 * (0x4), and read the current imageModel when clicked.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickActions;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import pdpbinding.BindingAdapters;
import pdpmodel.ProductImageModel;

public class ReviewBindingImpl extends ProductGalleryBinding2 implements ClickActions.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 are views found by id; slots 1 to 6 hold views used by expressions, and
        // slot 0 holds the root card.
        sViewsWithIds.put(R.id.pdpCustomerReviewLabel, 7);
        sViewsWithIds.put(R.id.pdpCustomerReviewContainer, 8);
        sViewsWithIds.put(R.id.customerReviewImageView, 9);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both listeners are ClickActions that carry a source id, 1 or 2, which
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.discountBadge.setTag(null);
        this.imageCard.setTag(null);
        this.reviewCountText.setTag(null);
        this.releaseDateText.setTag(null);
        this.priceText.setTag(null);
        this.imagePager.setTag(null);
        this.controlsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickActions(this, 1);
        // Created before invalidateAll, so the first bind, which sets bit 0x4, has listeners to
        // attach.
        mCallback2 = new ClickActions(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit; it lies inside mask 0x6, so product-driven views
                // refresh too.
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
        // 238 and 253 are the accepted ids; any other id returns false.
        if (238 == variableId) {
            setImageModel((ProductImageModel) variable);
        }
        else if (253 == variableId) {
            setProduct((com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageModel(@Nullable ProductImageModel ImageModel) {
        // Only the field and bit 0x1 change; executeBindings has no view work for 0x1, because
        // clicks read this field directly.
        this.imageModel = ImageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }
    public void setProduct(@Nullable com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract Product) {
        // Bit 0x2 marks the product as changed; it falls in mask 0x6, which drives every
        // visibility and adapter update.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear under the lock, so changes made during the bind raise fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductContract product = mProduct;
        // Starts true, so a zero review count keeps the reviews hidden without reading the list.
        boolean reviewsHidden = true;
        int imagePagerVisibility = android.view.View.VISIBLE;
        float productRating = 0;
        int productReviewCount = 0;
        java.lang.String productProductType = null;
        boolean reviewCountZero = false;
        int productTypeEqualsFOODViewGONEViewVISIBLE = android.view.View.VISIBLE;
        boolean productReviewListNull = false;
        int controlsLayoutVisibility = android.view.View.VISIBLE;

        // Runs for a product change (0x2) or a full bind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null product the rating and count stay 0 and the type stays null, so the
            // count reads as zero and the type as not FOOD.
            if (product != null) {
                // read product.rating
                productRating = product.getRating();
                // read product.reviewCount
                productReviewCount = product.getReviewCount();
                // read product.productType
                productProductType = product.getProductType();
            }

                // read product.reviewCount == 0
                reviewCountZero = (productReviewCount) == (0);
            // Bit 0x100 marks a zero count and 0x80 a non-zero one; 0x80 gates the review list
            // read below.
            if((dirtyFlags & 0x6L) != 0) {
                if(reviewCountZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read product.productType.equals("FOOD")
                boolean productTypeEqualsFOOD = false;
                // A null type counts as not FOOD, which keeps the texts visible.
                if (productProductType != null) {
                    productTypeEqualsFOOD = productProductType.equals("FOOD");
                }
            // Bits 0x10 and 0x8 record the FOOD test result for this pass only.
            if((dirtyFlags & 0x6L) != 0) {
                if(productTypeEqualsFOOD) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read product.productType.equals("FOOD") ? View.GONE : View.VISIBLE
                productTypeEqualsFOODViewGONEViewVISIBLE = ((productTypeEqualsFOOD) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // the review list is only read when the review count is not zero
        productReviewListNull = (dirtyFlags & 0x80L) != 0 && ((product != null) ? (product.getReviewList()) : (null)) == null;
        // Example: count 3 with a non-null list gives reviewsHidden false, so the pager is VISIBLE
        // and controlsLayout GONE; count 0, or a null list, gives the reverse.
        if((dirtyFlags & 0x6L) != 0) {
            // read reviewCount == 0 ? true : (product.reviewList == null)
            if (!reviewCountZero) {
                reviewsHidden = productReviewListNull;
            }
            if(reviewsHidden) {
                    // Bits 0x40 and 0x400, or 0x20 and 0x200, only record which branch was taken.
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
            controlsLayoutVisibility = ((reviewsHidden) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            imagePagerVisibility = ((reviewsHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listeners depend on no variable, so they are attached only on a full bind: source 2
        // on discountBadge and source 1 on reviewCountText.
        if ((dirtyFlags & 0x4L) != 0) {
            this.discountBadge.setOnClickListener(mCallback2);
            this.reviewCountText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For FOOD products the review count, release date and price texts are all GONE, yet
            // the adapters still receive their values.
            this.reviewCountText.setVisibility(productTypeEqualsFOODViewGONEViewVISIBLE);
                BindingAdapters.bindReviewCount(this.reviewCountText, productReviewCount, productProductType);
            this.releaseDateText.setVisibility(productTypeEqualsFOODViewGONEViewVISIBLE);
            this.priceText.setVisibility(productTypeEqualsFOODViewGONEViewVISIBLE);
                BindingAdapters.bindRating(this.priceText, productRating, this.releaseDateText, productProductType);
            this.imagePager.setVisibility(imagePagerVisibility);
                // The adapter receives the whole product, which may be null.
                BindingAdapters.bindReviewList(this.imagePager, product);
            this.controlsLayout.setVisibility(controlsLayoutVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field when the click happens, so the most recently set model is used even if
        // no rebind has run since.
        ProductImageModel imageModel = this.imageModel;
        boolean imageModelJavaLangObjectNull = false;
        // imageModel != null
        imageModelJavaLangObjectNull = (imageModel) != (null);
        // Source 1 (reviewCountText) calls onReadReviewsClick and source 2 (discountBadge) calls
        // onWriteReviewClick; with a null model a click does nothing, and other ids are ignored.
        switch(sourceId) {
            case 1: {
                // imageModel != null
                if (imageModelJavaLangObjectNull) {
                    // imageModel.onReadReviewsClick()
                    imageModel.onReadReviewsClick();
                }
                break;
            }
            case 2: {
                // imageModel != null
                if (imageModelJavaLangObjectNull) {
                    // imageModel.onWriteReviewClick()
                    imageModel.onWriteReviewClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
