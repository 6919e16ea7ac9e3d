/*
 * Binds a layout whose NestedScrollView root is kept here and whose nine id-mapped children are
 * handed to the superclass constructor. The layout has no variables or observable fields, so
 * executeBindings only clears the dirty flag that invalidateAll sets. The public constructor maps
 * the view tree into a ten-slot array and hands it to the private constructor.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.util.ui.ResizableImageView;

public class ActivityCashbackCouponDetailsBinding extends ToggleRowBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coupon_image, 1);
        sViewsWithIds.put(R.id.coupon_detail_layout, 2);
        sViewsWithIds.put(R.id.coupon_validity, 3);
        sViewsWithIds.put(R.id.coupons_description_heading, 4);
        sViewsWithIds.put(R.id.coupons_description, 5);
        sViewsWithIds.put(R.id.cv_activate, 6);
        sViewsWithIds.put(R.id.activate_layout, 7);
        sViewsWithIds.put(R.id.coupons_switch, 8);
        sViewsWithIds.put(R.id.coupon_switch_label, 9);
    }

    // views
    @NonNull
    private final NestedScrollView scrollView;

    public ActivityCashbackCouponDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the super call passes 0. No field change
        // can therefore ask for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted: the method reports true
        // without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    private ActivityCashbackCouponDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Views are passed in the superclass constructor's parameter order, not in slot order.
        // Slots 9, 3, 5 and 4 are all MafTextViews, so a mix-up among them would still pass the
        // casts but wire the wrong text view.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[2]
                , (ResizableImageView) bindings[1]
                , (MafTextView) bindings[9]
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[5]
                , (MafTextView) bindings[4]
                , (Switch) bindings[8]
                , (CardView) bindings[6]);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
}
