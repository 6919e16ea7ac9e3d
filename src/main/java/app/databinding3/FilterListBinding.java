/*
 * Binds a layout whose root LinearLayout holds a single RecyclerView and evaluates no expressions.
 * The public constructor has mapBindings collect the views into a two-slot array, and the private
 * constructor passes the list to the superclass and requests a first pass. After that, each pass
 * only clears one dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;

public class FilterListBinding extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the array that mapBindings fills; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.recycler_filter_list, 1);
    }

    private final LinearLayout filterListLayout;
    /**
     * All bits are set so a pass counts as pending until the constructor's invalidateAll narrows
     * the flags to 1.
     */
    private long mDirtyFlags = -1;

    public FilterListBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FilterListBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        super(dataBindingComponent, root, 0, (RecyclerView) objArr[1]);
        this.filterListLayout = (LinearLayout) objArr[0];
        // Clears the binding tag that located the root during mapBindings, so the tag is free for
        // other use.
        this.filterListLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // The value is never stored; every id, known or not, is reported as set.
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only marks the binding clean, which makes
            // hasPendingBindings return false.
            this.mDirtyFlags = 0;
        }
    }
}
