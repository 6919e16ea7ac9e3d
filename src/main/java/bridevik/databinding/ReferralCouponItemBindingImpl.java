/*
 * Binds a coupon item. mapBindings fills a nine-slot array with the root and eight views that
 * carry ids, and the constructor passes those slots to the parent. The layout has no variables or
 * expressions, so the only state is the dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package bridevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.bridevik.R;

public class ReferralCouponItemBindingImpl extends ReferralCouponItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 8 to the views with ids. Slot 0 is the root RoundedConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coupon_iv, 1);
        sViewsWithIds.put(R.id.coupon_description_tv, 2);
        sViewsWithIds.put(R.id.lin_coupon, 3);
        sViewsWithIds.put(R.id.apply_coupon_tv, 4);
        sViewsWithIds.put(R.id.tap_copy_tv, 5);
        sViewsWithIds.put(R.id.coupon_invitation_tv, 6);
        sViewsWithIds.put(R.id.coupon_value_tv, 7);
        sViewsWithIds.put(R.id.txtView_dateStatus, 8);
    }

    /**
     * Starts with every bit set. The constructor narrows it to 1 through invalidateAll, and
     * executeBindings resets it to 0.
     */
    private long pendingBindings = -1L;

    public ReferralCouponItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ReferralCouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // couponCodeText comes from slot 4, the view with id apply_coupon_tv, and couponLayout
        // from slot 3, lin_coupon. The other field names follow their ids.
        super(bindingComponent, root, 0,
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6],
                (AppCompatImageView) bindings[1],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7],
                (com.jalladex.carrefouruae.landeria.linearlayout.DashedLayout) bindings[3],
                (com.jalladex.carrefouruae.landeria.constraintlayout.RoundedConstraintLayout) bindings[0],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5],
                (com.jalladex.carrefouruae.landeria.textview.RoundedTextView) bindings[8]);
        // Reads the root through the parent's field after super has assigned it. Its binding tag
        // is cleared before setRootTag stores this binding there.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingBindings = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingBindings != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object inputVar) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object inputVar, int inputVarId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.pendingBindings = 0;
        }
    }
}
