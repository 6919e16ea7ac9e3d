/*
 * Binds a single price range item whose root view is the custom range view itself. setFilter
 * stores the filter in mFilter without touching the flags or requesting a rebind. executeBindings
 * reads no variable and only clears the flags. hasPendingBindings therefore stays true from
 * construction until the first binding pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class PriceRangeItemBinding extends PriceRangeFilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The value is -1 at first and 2 after the constructor's invalidateAll; executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;


    public PriceRangeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: bindings[0] is the root, which the superclass receives as rangeView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PriceRangeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.jalladex.carrefouruae.feature.product.filters.redesign.customView.PriceRangeItemView) bindings[0]
                );
        // Clearing the tag mapBindings used frees it, and setRootTag then attaches this binding to
        // the root.
        this.rangeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
        // Every other id returns false and leaves the binding unchanged.
        if (247 == variableId) {
            setFilter((com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setFilter(@Nullable com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter Filter) {
        this.mFilter = Filter;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock that invalidateAll uses gives
            // hasPendingBindings a consistent value.
            mDirtyFlags = 0;
        }
    }
}
