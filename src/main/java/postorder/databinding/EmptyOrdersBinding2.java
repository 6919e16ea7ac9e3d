/*
 * Binds a four-view empty-orders layout that has no computed values. mapBindings fills slots 0 to
 * 3, and the constructor hands the button, image, root ConstraintLayout and title to
 * ReorderCardBinding. The flag methods only track whether the one pending bit has been cleared.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public class EmptyOrdersBinding2 extends ReorderCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public EmptyOrdersBinding2(DataBindingComponent bindings, View root) {
        // Four slots: the root at 0 and the three views found by id at 1 to 3.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so a pass only clears the pending bit.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings returning true until the next executeBindings clears
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observed fields are declared (0 in the constructor), so no change is handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_no_orders, 1);
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(R.id.button, 3);
    }

    private EmptyOrdersBinding2(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        super(bindings, root, 0, (MafButton) bindingComponent[3], (AppCompatImageView) bindingComponent[1], (ConstraintLayout) bindingComponent[0], (MafTextView) bindingComponent[2]);
        // Replaced by 1 when invalidateAll runs below.
        this.mDirtyFlags = -1;
        // Removes the root's binding tag once mapping is done.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
