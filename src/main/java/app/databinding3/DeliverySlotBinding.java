/*
 * Binds a delivery-slot layout's nine views into DeliverySlotHeaderBinding fields without any data
 * variables, so its only state is one dirty flag. The constructor maps the tree, passes the views
 * to the superclass, clears a tag and calls invalidateAll. The rebind that call requests ends in
 * executeBindings, which only zeroes the flag that hasPendingBindings reads.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class DeliverySlotBinding extends DeliverySlotHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 8 by view id; slot 0 of the nine-slot array holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.address_layout, 1);
        sViewsWithIds.put(R.id.imageview_delivery_slot, 2);
        sViewsWithIds.put(R.id.textview_delivery_to, 3);
        sViewsWithIds.put(R.id.textview_delivery_address, 4);
        sViewsWithIds.put(R.id.textview_delivery_address_full, 5);
        sViewsWithIds.put(R.id.action_layout, 6);
        sViewsWithIds.put(R.id.button_delivery_slot, 7);
        sViewsWithIds.put(R.id.tv_button_delivery_slot, 8);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public DeliverySlotBinding(DataBindingComponent view, View root) {
        this(view, root, ViewDataBinding.mapBindings(view, root, 9, sIncludes, sViewsWithIds));
    }

    private DeliverySlotBinding(DataBindingComponent view, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, not slot order, so each cast must match
        // both the slot's view type and the parameter position; for example slot 7 is an
        // AppCompatImageView while slot 8 is a text view.
        super(view, root, 0
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[1]
                , (AppCompatImageView) bindings[7]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[2]
                , (MafTextView) bindings[4]
                , (MafTextView) bindings[5]
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[8]
        );
        this.slotsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this class uses; any nonzero value counts as a pending pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data here, so zeroing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
