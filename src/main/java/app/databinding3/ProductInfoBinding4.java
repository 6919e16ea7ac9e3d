/*
 * Binds one product to a small info layout. setProduct stores it, marks bit 0x1 and requests a
 * rebind, and executeBindings then hands the product to two NicotineDisclaimer calls, one on the
 * container and one on the name view. Bit 0x2 is the invalidate-all bit, so the 0x3 mask applies
 * the product both after a new product and after the constructor's invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import ui.pdp.NicotineDisclaimer;

public class ProductInfoBinding4 extends ProductInfoBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slot 2 is found by id; slot 0 is the root and slot 1 is a bound view found by its
        // binding tag.
        sViewsWithIds.put(R.id.appCompatImageView, 2);
    }

    private long mDirtyFlags = -1L;

    public ProductInfoBinding4(DataBindingComponent view, View root) {
        this(view, root, ViewDataBinding.mapBindings(view, root, 3, sIncludes, sViewsWithIds));
    }

    private ProductInfoBinding4(DataBindingComponent view, View root, Object[] bindings) {
        super(view, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (MafTextView) bindings[1]
        );
        this.infoContainer.setTag(null);
        this.productName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the all bit; it differs from 0x1, so a full refresh and a product change are
            // kept apart, though the 0x3 mask in executeBindings treats them alike.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value that is not a ProductContract throws ClassCastException at the cast; null passes
        // through; any other id returns false.
        if (248 == variableId) {
            setProduct((com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract Product) {
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract productContract = this.product;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so both
        // calls run even if setProduct has not been called yet.
        if ((dirtyFlags & 0x3L) != 0) {

            NicotineDisclaimer.applyNicotineVisibility(this.infoContainer, productContract);

            NicotineDisclaimer.applyDisclaimerText(this.productName, productContract);
        }
    }

}
