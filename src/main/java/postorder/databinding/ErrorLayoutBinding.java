/*
 * Binds a three-view error screen with nothing to compute. mapBindings puts the root
 * ConstraintLayout at slot 0, the ErrorLayout at 1 and the continue-shopping button at 2. The
 * constructor passes the button and ErrorLayout to ErrorStateBinding and keeps the root, and
 * executeBindings only clears the pending flag.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.ErrorLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.teldatec.features.postorder.R;

public class ErrorLayoutBinding extends ErrorStateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Kept only so its binding tag can be cleared in the constructor.
     */
    private final ConstraintLayout rootLayout;

    public ErrorLayoutBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag ends the pending state.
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
            // Bit 1 is the only flag this binding uses; it stays set until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observed fields are declared, so this never reports a change.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id by returning true, without storing the value.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.error_layout, 1);
        sparseIntArray.put(R.id.button_continue_shopping, 2);
    }

    private ErrorLayoutBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        super(bindings, root, 0, (MafButton) bindingComponent[2], (ErrorLayout) bindingComponent[1]);
        // Replaced by 1 when invalidateAll runs below.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindingComponent[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
