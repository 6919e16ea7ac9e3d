/*
 * Concrete binding for a delivery status screen whose root is a NestedScrollView. The static table
 * maps twelve view ids to slots 1 to 12 in the array built by mapBindings. The private constructor
 * casts those slots into the superclass's view fields and takes slot 0 as the root. There are no
 * variables or observed fields, so a binding pass only clears the dirty flag.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.teldatec.features.postorder.R;

public class OrderDeliveryBindingImpl2 extends ShipmentStatusBinding4  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final NestedScrollView rootScrollView;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The numbers are array slots, not view ids. Each slot must match the cast used for it in
        // the private constructor; for example, slot 12 is read back as the MafButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_deliveryImage, 1);
        sViewsWithIds.put(R.id.iv_deliveryImage, 2);
        sViewsWithIds.put(R.id.cv_delivery, 3);
        sViewsWithIds.put(R.id.tv_orderStatusTitle, 4);
        sViewsWithIds.put(R.id.tv_orderDeliveryTime, 5);
        sViewsWithIds.put(R.id.pbOrderDeliveryProgress, 6);
        sViewsWithIds.put(R.id.tv_orderStatusMsg, 7);
        sViewsWithIds.put(R.id.lyt_orderDetails, 8);
        sViewsWithIds.put(R.id.tvOrderNumber, 9);
        sViewsWithIds.put(R.id.tvDeliveringTo, 10);
        sViewsWithIds.put(R.id.tvDeliverAddress, 11);
        sViewsWithIds.put(R.id.btn_viewOrderDetails, 12);
    }

    public OrderDeliveryBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover index 0 for the root scroll view plus the twelve mapped views;
        // sIncludes is null because no included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so the pass only resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable is registered to
        // report a change here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    private  OrderDeliveryBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 tells ViewDataBinding that this binding has no observed local fields.
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatusProgressBar) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }
}
