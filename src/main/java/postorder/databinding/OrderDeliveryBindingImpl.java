/*
 * Concrete binding for the order-delivery card. It locates five id-tagged views and the
 * constraint-layout root, passes them to the base class in parameter order and runs an empty
 * binding pass, because the layout has no variables. Its single dirty flag is set in invalidateAll
 * and cleared in executeBindings. hasPendingBindings reports any nonzero value, including the
 * all-ones start value before the constructor's invalidateAll.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.features.postorder.R;

public class OrderDeliveryBindingImpl extends OrderDeliveryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow this put order. Slot 0 is the root, hence the count of 6 in the
        // constructor.
        sViewsWithIds.put(R.id.fl_deliveryImage, 1);
        sViewsWithIds.put(R.id.iv_deliveryImage, 2);
        sViewsWithIds.put(R.id.linearLayoutCompat2, 3);
        sViewsWithIds.put(R.id.tvCustomerSupportNumber, 4);
        sViewsWithIds.put(R.id.btn_viewOrderDetails, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrderDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (btn_viewOrderDetails) is passed first and slot 4 (tvCustomerSupportNumber) last,
        // matching the base constructor's viewOrderDetailsButton and supportNumberButton
        // parameters.
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
