/*
 * Maps a six-view refund summary layout with nothing computed at bind time. mapBindings puts the
 * root ConstraintLayout at slot 0 and five text views at 1 to 5, and the constructor hands the
 * texts to CancelledAmountRefundedBinding. The flag methods only track one pending bit.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public class RefundDetailsBinding extends CancelledAmountRefundedBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public RefundDetailsBinding(DataBindingComponent bindings, View root) {
        // Six slots: the root plus the five text views found by id.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No values are bound, so clearing the flag is the whole pass.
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
            // Bit 1 keeps hasPendingBindings returning true until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observed fields are declared (0 in the constructor), so nothing is ever reported as
        // changed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and discards the value.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_refund_title, 1);
        sparseIntArray.put(R.id.tv_refund_amount_title, 2);
        sparseIntArray.put(R.id.tv_refund_amount, 3);
        sparseIntArray.put(R.id.tv_refund_details, 4);
        sparseIntArray.put(R.id.tv_refund_note, 5);
    }

    private RefundDetailsBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // Slots are passed as 3, 2, 4, 5, 1, following the base constructor's parameter order
        // rather than slot order.
        super(bindings, root, 0, (MafTextView) bindingComponent[3], (MafTextView) bindingComponent[2], (MafTextView) bindingComponent[4], (MafTextView) bindingComponent[5], (MafTextView) bindingComponent[1]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindingComponent[0];
        this.rootLayout = constraintLayout;
        // Removes the root's binding tag once mapping is done.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
