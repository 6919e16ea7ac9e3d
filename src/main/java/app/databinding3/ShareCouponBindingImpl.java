/*
 * Concrete binding for a share coupon screen inside a NestedScrollView. It covers an image,
 * validity and description texts, an activation card with a switch and its label, and an
 * available-locations heading with a RecyclerView. It binds no data. Construction maps 13 slots,
 * hands twelve to the superclass, clears and sets the root tag, and calls invalidateAll; the later
 * executeBindings only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.jalladex.carrefouruae.R;

import androidx.databinding.ViewDataBinding;

public class ShareCouponBindingImpl extends ShareCouponBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root scroll view and the twelve ids fill slots 1 to 12, which is why
     * mapBindings gets 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.share_coupon_image, 1);
        sViewsWithIds.put(R.id.share_coupon_detail_layout, 2);
        sViewsWithIds.put(R.id.share_coupon_validity, 3);
        sViewsWithIds.put(R.id.coupons_description_heading, 4);
        sViewsWithIds.put(R.id.coupons_description, 5);
        sViewsWithIds.put(R.id.cv_activate, 6);
        sViewsWithIds.put(R.id.activate_layout, 7);
        sViewsWithIds.put(R.id.coupons_switch, 8);
        sViewsWithIds.put(R.id.coupon_switch_label, 9);
        sViewsWithIds.put(R.id.available_locations_layout, 10);
        sViewsWithIds.put(R.id.tv_available_locations_heading, 11);
        sViewsWithIds.put(R.id.rv_available_locations, 12);
    }
    // views
    private final NestedScrollView rootScrollView;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShareCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ShareCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots in its own parameter order: 7, 10, 9, 5, 4, 8, 6, 12, 2, 1,
        // 3, 11. For example, slot 8, mapped from coupons_switch, is cast to Switch and passed
        // sixth. Changing a layout id or this order without the other breaks a cast at runtime.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (android.widget.Switch) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.jalladex.carrefouruae.util.ui.ResizableImageView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
            );
        // The root is not passed to the superclass, so this class keeps its own reference to it.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind only resets the flag that invalidateAll set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
