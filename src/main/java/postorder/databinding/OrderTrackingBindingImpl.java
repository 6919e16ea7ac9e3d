/*
 * Maps the order tracking layout into a twelve-slot array: the root LinearLayout is slot 0, and
 * eleven views found by id fill slots 1 to 11. The constructor casts the slots and passes them to
 * the base in its parameter order. With no variables and no observed fields, the dirty-flag
 * methods only schedule and finish an initial pass that changes no view.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public class OrderTrackingBindingImpl extends OrderTrackingBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    static {
        // No included layouts, so only the id table is built.
        sIncludes = null;
        // Each id maps to the slot the constructor reads, e.g. pbOrderDeliveryProgress at 10
        // becomes deliveryProgressBar and tvCancelOrder at 11 becomes cancelOrderText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.motionLayout, 1);
        sViewsWithIds.put(R.id.tvOrderStatus, 2);
        sViewsWithIds.put(R.id.tvOrderNumber, 3);
        sViewsWithIds.put(R.id.llArrivingIn, 4);
        sViewsWithIds.put(R.id.tvArrivingTime, 5);
        sViewsWithIds.put(R.id.llCustomerSupport, 6);
        sViewsWithIds.put(R.id.tvCustomerSupportNumber, 7);
        sViewsWithIds.put(R.id.llArrivingSoon, 8);
        sViewsWithIds.put(R.id.tvArrivingSoon, 9);
        sViewsWithIds.put(R.id.pbOrderDeliveryProgress, 10);
        sViewsWithIds.put(R.id.tvCancelOrder, 11);
    }

    public OrderTrackingBindingImpl(@NonNull DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private OrderTrackingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objectView) {
        // Slot 0, the root, is passed as rootLayout; the 0 is the count of observed fields.
        super(bindingComponent, view, 0, (LinearLayout) objectView[4], (LinearLayout) objectView[8],
                (LinearLayout) objectView[6], (MotionLayout) objectView[1], (ProgressBar) objectView[10],
                (LinearLayout) objectView[0], (MafTextView) objectView[9], (MafTextView) objectView[5],
                (MafTextView) objectView[11], (MafTextView) objectView[7], (MafTextView) objectView[3],
                (MafTextView) objectView[2]);
        // Clears the root's binding tag after mapping, then ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so a pass only clears the bit set by invalidateAll.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the pending initial pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int i1) {
        return false;
    }

    @Override
    public boolean setVariable(int index, Object obj) {
        // Returns true for any id while storing nothing.
        return true;
    }


}
