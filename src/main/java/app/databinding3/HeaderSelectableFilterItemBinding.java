/*
 * Binds a layout whose root is a single HeaderSelectableFilterItemView and which accepts one
 * variable, a HeaderSelectableFilter. No ids are mapped, so mapBindings returns a one-slot array
 * holding just the root. setVariable dispatches by id to setFilter, which keeps the value in
 * mFilter, and executeBindings only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.HeaderSelectableFilterItemView;

public class HeaderSelectableFilterItemBinding extends HeaderSelectableFilterBinding {

    private long mDirtyFlags = -1L;

    private static final IncludedLayouts includes = null;
    /**
     * Null because no child view is looked up by id; only the root is bound.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    public HeaderSelectableFilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private HeaderSelectableFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HeaderSelectableFilterItemView) bindings[0]
        );
        this.itemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 rather than 1; any nonzero value makes hasPendingBindings report true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 95 is accepted, and any other id returns false. A non-null value of another type
        // throws ClassCastException at the cast, while null passes through.
        if (95 == variableId) {
            setFilter((com.jalladex.carrefouruae.feature.product.filters.redesign.HeaderSelectableFilter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.jalladex.carrefouruae.feature.product.filters.redesign.HeaderSelectableFilter Filter) {
        // Keeps the reference only: no dirty bit is set and no rebind is requested.
        this.mFilter = Filter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
