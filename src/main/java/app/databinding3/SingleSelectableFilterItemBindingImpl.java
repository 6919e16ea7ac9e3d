/*
 * Binds one single-select filter row whose root view is the only slot, filled from its tag with no
 * id table. The filter value arrives through setVariable or setFilter and is only stored. The
 * dirty mask has one bit, set by invalidateAll, and each pass clears it without writing any view.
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

/**
 * Binding of item_filter_single_selectable, written in the generated style: the root is the single-select row view, at bindings[0].
 */
public class SingleSelectableFilterItemBindingImpl extends SingleSelectableFilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray NO_VIEW_IDS = null;

    public SingleSelectableFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, NO_INCLUDES, NO_VIEW_IDS));
    }
    private SingleSelectableFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearSelectableFilterItemView) bindings[0]
            );
        // Clears the root's layout tag after mapBindings has used it to find slot 0; setRootTag
        // then attaches this binding to the root.
        this.filterItemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; no other bit is set anywhere in this class.
                mDirtyFlags = 0x2L;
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
            // 94 is the only variable id handled here; any other id returns false.
            if (94 == variableId) {
                // A value that is not a LinearSelectableFilter fails this cast with a
                // ClassCastException; null passes through.
                setFilter((LinearSelectableFilter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFilter(@Nullable LinearSelectableFilter Filter) {
        // Stores the filter without setting a dirty bit or requesting a rebind, so calling this
        // alone schedules no pass.
        this.mFilter = Filter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask only; mFilter is not read here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
