/*
 * Binds the orders screen layout on top of OrderListBindingBase. Three included layouts (no-orders
 * view, error layout and loading layout) fill slots 1 to 3, and six id-only views fill slots 4 to
 * 9; all are handed to the base constructor. No variables are bound, so executeBindings only
 * clears the flags and flushes the three included bindings. hasPendingBindings, invalidateAll and
 * setLifecycleOwner each fan out to the same three children, and changes in those children arrive
 * through onFieldChange as local fields 0 to 2, each setting its own bit.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ErrorLayoutBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.teldatec.features.postorder.R;

public class MyOrdersFragmentBinding extends OrderListBindingBase {

    /**
     * Ten slots; the static block fills slot 0's include entry with the three included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 1 error layout, 2 loading layout, 4 no-orders layout, 8 full refresh; the -1 start is
     * replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Names, slots and layout resources pair up in order: view_no_orders goes to slot 1,
        // custom_error_layout to slot 2 and layout_loading_orders_v3 to slot 3.
        sIncludes.setIncludes(0,
                new String[]{"view_no_orders", "custom_error_layout", "layout_loading_orders_v3"},
                new int[]{1, 2, 3},
                new int[]{R.layout.view_no_orders, com.jalladex.carrefouruae.landeria.R.layout.custom_error_layout, R.layout.layout_loading_orders_v3});
        // Views with ids but no expressions go to slots 4 to 9, which the private constructor
        // casts to their types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dev_search, 4);
        sViewsWithIds.put(R.id.edt_order_search, 5);
        sViewsWithIds.put(R.id.btn_clear_search, 6);
        sViewsWithIds.put(R.id.refresh_container, 7);
        sViewsWithIds.put(R.id.rv_my_orders, 8);
        sViewsWithIds.put(R.id.coordinatelayout_snackbar, 9);
    }

    public MyOrdersFragmentBinding(@NonNull DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Each child handler reacts only to a whole-binding change, setting its bit and returning
     * true; any other field id returns false.
     */
    private boolean onChangeLoadingOrdersLayout(ProgressFooterBinding binding, int fieldId) {
        if (fieldId == com.teldatec.identity.BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCustomErrorLayout(ErrorLayoutBinding binding, int fieldId) {
        if (fieldId == com.teldatec.identity.BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNoOrdersLayout(OrderCardBinding binding, int fieldId) {
        if (fieldId == com.teldatec.identity.BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables of its own, a pass only resets the bits and runs any pending bindings
        // of the three children.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(showMoreOrders);
        ViewDataBinding.executeBindingsOn(orderListErrorLayout);
        ViewDataBinding.executeBindingsOn(includePage);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits first, then each child in turn, returning as soon as one has pending
        // work.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (showMoreOrders.hasPendingBindings()) {
            return true;
        }
        if (orderListErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (includePage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, invalidates each of the three children, then
            // schedules a single rebind.
            dirtyFlags = 8L;
        }
        showMoreOrders.invalidateAll();
        orderListErrorLayout.invalidateAll();
        includePage.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int i1) {
        // Local field 0 is the error layout, 1 the loading layout and 2 the no-orders layout; any
        // other id is ignored.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                return onChangeNoOrdersLayout((OrderCardBinding) object, i1);
            }
            return onChangeLoadingOrdersLayout((ProgressFooterBinding) object, i1);
        }
        return onChangeCustomErrorLayout((ErrorLayoutBinding) object, i1);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        showMoreOrders.setLifecycleOwner(lifecycleOwner);
        orderListErrorLayout.setLifecycleOwner(lifecycleOwner);
        includePage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int index, Object obj) {
        // Returns true for any id without storing anything.
        return true;
    }

    private MyOrdersFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included binding; slots are passed
        // in the base constructor's parameter order, not in numeric order.
        super(bindingComponent, view, 3, (ImageView) bindings[6], (ProgressFooterBinding) bindings[3],
                (CoordinatorLayout) bindings[9], (ConstraintLayout) bindings[4],
                (MaterialAutoCompleteTextView) bindings[5], (ErrorLayoutBinding) bindings[2],
                (SwipeRefreshLayout) bindings[7], (RecyclerView) bindings[8], (OrderCardBinding) bindings[1]);
        setContainedBinding(includePage);
        setContainedBinding(orderListErrorLayout);
        // Slot 0 is the root RelativeLayout, kept in a private field with its binding tag cleared.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        setContainedBinding(showMoreOrders);
        setRootTag(view);
        invalidateAll();
    }
}
