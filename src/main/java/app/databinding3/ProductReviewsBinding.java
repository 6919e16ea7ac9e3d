/*
 * Binds a product reviews screen. The product drives the review list, a review count, a rating bar
 * and a rating label, while the gallery model is read only when the button is clicked. setProduct
 * and setGalleryModel store their value, set bits 0x1 and 0x2 and request a rebind; invalidateAll
 * sets bit 0x4. executeBindings refreshes the product views for bit 0x1 or 0x4, and attaches the
 * click listener only on the 0x4 pass. Clicks arrive in _internalCallbackOnClick, which releases
 * the current gallery model if one is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import app.callback.ClickActions;
import app.gallery.ProductGalleryModel;
import pdp.view.binding.BindingAdapters;
import product.review.ReviewListSetup;

@SuppressWarnings("unchecked")
public class ProductReviewsBinding extends ProductInfoBinding2 implements ClickActions.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have no binding expressions, so their ids map straight to slots 6 to 11 for
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.total_rating_label, 7);
        sViewsWithIds.put(R.id.reviews_number_label, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.view_background, 10);
        sViewsWithIds.put(R.id.pdpCoordinateLayoutSnackbar,11);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener reviewClickListener;

    private long mDirtyFlags = -1L;


    public ProductReviewsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11: 0 is the root, 1 to 5 are views with expressions,
        // and 6 to 11 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ProductReviewsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; the other arguments hand slot views to the superclass in its
        // constructor order.
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[11]
                , (RecyclerView) bindings[4]
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[8]
                , (NestedScrollView) bindings[6]
                , (RatingBar) bindings[1]
                , (MafTextView) bindings[7]
                , (MafTextView) bindings[2]
                , (View) bindings[9]
                , (View) bindings[10]
                , (MafButton) bindings[5]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reviewsList.setTag(null);
        this.titleText.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingText.setTag(null);
        this.addToCartButton.setTag(null);
        setRootTag(root);
        // listeners
        this.reviewClickListener = new ClickActions(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit, and it is the only bit that reaches both the product
            // block and the listener setup.
            mDirtyFlags = 4L;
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
        // Any other id returns false and changes nothing.
        if (253 == variableId) {
            setProduct((com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract) variable);
        }
        else if (274 == variableId) {
            setGalleryModel((ProductGalleryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setProduct(@Nullable com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    @Override
    public void setGalleryModel(@Nullable ProductGalleryModel GalleryModel) {
        this.mGalleryModel = GalleryModel;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings, so a new gallery model redraws
            // nothing and matters only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductContract product = this.mProduct;
        java.lang.String reviewCountText = null;
        float productRating = 0.0f;
        float productRatingLabel = 0.0f;

        // 0x5 combines the product bit with the full-refresh bit. With a null product the rating
        // stays 0.0 and the count stays 0, so the count text is "0" and ReviewListSetup still
        // receives null.
        if ((dirtyFlags & 0x5L) != 0) {
            int reviewCount = 0;
            if(product != null) {
                productRating = product.getRating();
                reviewCount = product.getReviewCount();
                productRatingLabel = product.getRating();
            }
            // String.valueOf turns the int count into text, for example 12 into "12".
            reviewCountText = String.valueOf(reviewCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ReviewListSetup.setupReviews(this.reviewsList, product);
            c5.e_2.g(this.titleText, reviewCountText);
            c5.d_2.a(this.ratingBar, productRatingLabel);
            BindingAdapters.setProductRating(this.ratingText, productRating, null, null);
        }
        // Only the full pass sets the listener, because the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addToCartButton.setOnClickListener(reviewClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ProductGalleryModel galleryModel = mGalleryModel;
        boolean galleryModelJavaLangObjectNull = false;

        // A null gallery model makes the click do nothing. sourceId is not checked because only
        // one listener feeds this callback.
        galleryModelJavaLangObjectNull = (galleryModel) != (null);
        if (galleryModelJavaLangObjectNull) {
            galleryModel.release();
        }
    }
}
