/*
 * Concrete binding for a coupon row with an activate switch: mapBindings fills nine slots, the
 * constructor hands the views to ShareCouponItemBinding in its parameter order, and the root
 * CardView carries this binding. Nothing is bound to data, so the rebind methods only manage a
 * single dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class CouponItemBinding extends ShareCouponItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 8; slot 0 is the root, located by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coupons_image_frame, 1);
        sViewsWithIds.put(R.id.coupons_image, 2);
        sViewsWithIds.put(R.id.frame, 3);
        sViewsWithIds.put(R.id.coupons_description_text_view, 4);
        sViewsWithIds.put(R.id.coupons_validity, 5);
        sViewsWithIds.put(R.id.activate_layout, 6);
        sViewsWithIds.put(R.id.coupon_switch_label, 7);
        sViewsWithIds.put(R.id.coupons_switch, 8);
    }

    public CouponItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: the two ImageViews (slots 2 and 3) and the three
        // MafTextViews (slots 7, 4 and 5) can trade places without a compile or cast error.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (MafTextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (MafTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Switch) bindings[8]
            , (MafTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the one flag in use, then schedules a
                // rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; with no variables there is nothing to write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
