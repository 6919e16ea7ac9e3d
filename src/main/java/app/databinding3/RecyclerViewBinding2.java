/*
 * Binds a layout whose root view is itself a RecyclerView, with no ids to map and no expressions
 * to evaluate. mapBindings fills a single slot from the root tag, and that view becomes the
 * superclass's recyclerView. Each pass only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBinding2 extends ListBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views exist, so the array holds just the tagged root.
     */
    private final static SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    public RecyclerViewBinding2(
            DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 1, sIncludes, sViewsWithIds));
    }

    private RecyclerViewBinding2(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        super(bindings, root, 0, (RecyclerView) bindingComponent[0]);
        // The root's binding tag is cleared once it has been mapped.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Narrows the starting -1 to 1 and schedules the first pass.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            // Every local field id falls to the default, so a change never requests a rebind.
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object pVariable) {
        // Nothing is stored; the method reports success for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
