/*
 * Binds a one-view layout whose root is a LinearSelectableFilterItemView, passed to the superclass
 * as itemView. Its one variable, a LinearSelectableFilter, arrives through setVariable or
 * setFilter and is only stored. executeBindings writes nothing to the view and only clears the
 * dirty flags. Because sViewsWithIds is null, mapBindings finds the root through its tag and
 * places it in a one-slot array.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.product.filters.redesign.LinearSelectableFilter;
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.LinearSelectableFilterItemView;

public class ItemFilterCategoryLevelSingleSelectableBinding extends LinearSelectableFilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemFilterCategoryLevelSingleSelectableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFilter(@Nullable LinearSelectableFilter filter) {
        // The filter is stored without setting a dirty bit or requesting a rebind. Nothing is
        // scheduled, and hasPendingBindings is unaffected.
        this.mFilter = filter;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks bindings as pending until executeBindings resets the flags
            // to 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 188 is the only id handled. Any other id leaves the filter untouched and returns
        // false.
        if (188 == variableId) {
            setFilter((LinearSelectableFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    private ItemFilterCategoryLevelSingleSelectableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearSelectableFilterItemView) bindings[0]);
        // Clears the tag that mapBindings used to locate the root, before setRootTag stores this
        // binding on it.
        this.itemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
}
