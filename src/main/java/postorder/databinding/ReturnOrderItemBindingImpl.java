/*
 * Binds the return order row by handing the current ReturnOrder to ReturnProductsView.bind
 * whenever the order changed or a full refresh is pending. The root view is slot 0 and the only
 * view, so no include or id tables are needed. setReturnOrder sets bit 1 and invalidateAll sets
 * bit 2, and executeBindings takes and clears both under the lock, binding when either is set.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder;
import com.teldatec.features.postorder.returnorder.components.ReturnProductsView;

public class ReturnOrderItemBindingImpl extends ReturnOrderItemBinding {

    /**
     * Null tables tell mapBindings there are no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    private long dirtyFlags = -1L;

    public ReturnOrderItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One slot: the root, which is the ReturnProductsView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private ReturnOrderItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (ReturnProductsView) bindings[0]
        );
        this.returnProductsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 means full refresh and is inside the 0x3 mask, so the first pass binds
                // even if no order was set, passing null.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the returnOrder id is handled; any other id returns false and leaves state
        // untouched.
        boolean variableSet = true;
        if (com.teldatec.identity.BR.returnOrder == variableId) {
            setReturnOrder((ReturnOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReturnOrder(@Nullable final ReturnOrder returnOrder) {
        this.returnOrder = returnOrder;
        synchronized(this) {
            // Bit 1 marks the order as changed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.returnOrder);
        super.requestRebind();
    }

    /**
     * No observed fields, so only the setter or invalidateAll marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter call during binding sets bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReturnOrder returnOrder = this.returnOrder;
        if ((dirtyFlags & 0x3L) != 0) {
            // Binds with the fixed arguments Boolean.TRUE and null on every pass; e.g. after
            // setReturnOrder(order) the flags are 0x1, 0x1 & 0x3 is nonzero, and bind runs with
            // that order.
            ReturnProductsView.bind(this.returnProductsView, returnOrder, Boolean.TRUE, null);
        }
    }
}
