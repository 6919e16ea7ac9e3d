/*
 * Binds a row with a classification name, its value and a ProductVariantsView under a LinearLayout
 * root, and declares no variables. The constructor maps four slots, passes slots 3, 1 and 2 to the
 * superclass and keeps slot 0 as the root. The dirty flag only tracks whether an executeBindings
 * pass has run since the last invalidation.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;

public class ProductClassificationBinding2 extends ProductVariantsRowBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes read in the private constructor; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.product_classification_name, 1);
        sViewsWithIds.put(R.id.product_classification_value, 2);
        sViewsWithIds.put(R.id.order_details_product_variants_view, 3);
    }

    public ProductClassificationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductClassificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.teldatec.common.checkout.views.ProductVariantsView) bindings[3]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Queues the first pass once the views are stored; that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Returns true for every id and keeps no value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count passed up is 0), so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
