/*
 * Binds a coupon card layout of nine views to the superclass fields: the root card in slot 0 and
 * eight id-marked views in slots 1 to 8. It has no variables and observes no fields, so its single
 * dirty bit only marks the first bind as pending, and executeBindings just clears that bit without
 * setting any view value.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class CouponsBindingImpl extends CashbackCouponItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No nested layouts, so mapBindings treats every slot as a plain view.
        sIncludes = null;
        // Each id maps to the array slot whose view the superclass constructor receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupons_image_frame, 1);
        sViewsWithIds.put(R.id.coupons_image, 2);
        sViewsWithIds.put(R.id.frame, 3);
        sViewsWithIds.put(R.id.coupons_description_text_view, 4);
        sViewsWithIds.put(R.id.coupons_validity, 5);
        sViewsWithIds.put(R.id.activate_layout, 6);
        sViewsWithIds.put(R.id.coupon_switch_label, 7);
        sViewsWithIds.put(R.id.coupons_switch, 8);
    }

    public CouponsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CouponsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Switch) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // Only the root card carries a binding marker tag to clear; the other views are found by
        // id.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings returns true until executeBindings
                // resets it.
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
        // Nothing is stored; every variable id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
