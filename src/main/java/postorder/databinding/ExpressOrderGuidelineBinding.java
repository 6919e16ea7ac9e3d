/*
 * Binds a layout that has two top-level views, a guideline and an item, with no variables. Unlike
 * the single-root bindings, it takes an array of roots. mapBindings scans all of them, roots[0]
 * becomes the superclass root, and setRootTag tags each one. Dirty tracking follows the usual
 * pattern: invalidateAll sets bit 0x1, and executeBindings only clears it.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ExpressOrderGuidelineBinding extends ExpressOrderItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // A null id map means neither view is found by id. Both come from binding tags: slot 0
        // holds the guideline and slot 1 holds the item.
        viewsWithIds = null;
    }

    public ExpressOrderGuidelineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, includes, viewsWithIds));
    }
    private ExpressOrderGuidelineBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots must have at least one element, because roots[0] is used as the root view.
        super(bindingComponent, roots[0], 0
            , (com.teldatec.features.postorder.expressorders.ui.view.ExpressOrderItem) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[0]
            );
        this.item.setTag(null);
        this.guideline.setTag(null);
        // The array form tags every root, so the binding can be reached from either top-level
        // view.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Returns true for any id and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
