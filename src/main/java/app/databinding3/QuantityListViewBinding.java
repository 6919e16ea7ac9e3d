/*
 * Binds a list block, a divider line and a quantity RecyclerView under a ConstraintLayout root,
 * with nothing bound from variables. The constructor maps three views and invalidates.
 * executeBindings only clears the flags, so hasPendingBindings turns false after the first pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;

public class QuantityListViewBinding extends ListContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public QuantityListViewBinding(DataBindingComponent dataBindingComponent, View view) {
        // Slot 0 is the root, found by tag; slots 1 and 2 are the line and the list, from
        // sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private QuantityListViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass gets the root, then the list, then the line, an order that differs from
        // the slot order.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (RecyclerView) objArr[2], (View) objArr[1]);
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit used; it replaces the all-ones value set during
            // construction.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted with true, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int branchId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_line, 1);
        sViewsWithIds.put(R.id.rv_quantity_list, 2);
    }
}
