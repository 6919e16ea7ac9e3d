/*
 * Holds a product banner layout: a badge area, wishlist and share buttons, a view pager and its
 * page indicator, all found by id and passed to the base class. setViewModel and setProduct only
 * store their values, and executeBindings writes nothing to the views, so a pass just clears the
 * dirty bits. setVariable routes ids 367 and 253 to those two setters and returns false for any
 * other.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;

import productdetail.viewmodel.ProductDetailViewModel;

public class PdpBannerBinding extends ProductImageCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The five ids fill slots 1 to 5 of a six-slot array, and slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.badgesAreaA, 1);
        sViewsWithIds.put(R.id.pdpNewWishlistButton, 2);
        sViewsWithIds.put(R.id.pdpNewShareButton, 3);
        sViewsWithIds.put(R.id.pdpNewBannerViewpager, 4);
        sViewsWithIds.put(R.id.pdpNewBannerPageIndicator, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PdpBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PdpBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the slots in the order 1, 5, 4, 3, 2.
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.feature.product.list.view.prinonix.PrinoNixComposeView) bindings[1]
            , (com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carried a mapping tag; the other views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. No setter here sets a bit, so only invalidateAll
                // makes a pass pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setViewModel(@Nullable ProductDetailViewModel ViewModel) {
        // Stores the view model without marking anything dirty or requesting a rebind.
        this.viewModel = ViewModel;
    }
    @Override
    public void setProduct(@Nullable ProductContract Product) {
        this.product = Product;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (367 == variableId) {
            setViewModel((ProductDetailViewModel) variable);
        }
        else if (253 == variableId) {
            setProduct((ProductContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and neither the view model nor the product is
        // read.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
