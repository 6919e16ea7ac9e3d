/*
 * Binds the coupons layout, whose one bound expression ties the visibility of couponsLayout to the
 * visible variable. setVisible stores the value, sets dirty bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings later copies and clears the flags under the lock and
 * applies the visibility only when either bit was set. The other views are plain references that
 * mapBindings finds once.
 */
package bridevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.identity.BR;

import com.jalladex.bridevik.R;

public class CouponsBindingImpl extends CouponsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is absent from this id table because couponsLayout is found through the binding tag
     * the layout processor gave it, not through an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
        sViewsWithIds.put(R.id.howItWorksText, 4);
        sViewsWithIds.put(R.id.maf_loaderview, 5);
        sViewsWithIds.put(R.id.coupons_ll, 6);
        sViewsWithIds.put(R.id.value_earned_tv, 7);
        sViewsWithIds.put(R.id.apply_tv, 8);
        sViewsWithIds.put(R.id.coupons_rv, 9);
        sViewsWithIds.put(R.id.empty_coupons_ll, 10);
        sViewsWithIds.put(R.id.empty_coupons_iv, 11);
        sViewsWithIds.put(R.id.start_referring_tv, 12);
        sViewsWithIds.put(R.id.share_link_btn, 13);
    }

    private final LinearLayout rootLinearLayout;

    private long pendingBindings = -1L;

    public CouponsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CouponsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from the id table, so field names follow parameter order rather than ids.
        // titleTextView is the view with id apply_tv, rootCoordinator the one with coupons_ll, and
        // contentLayout the toolbar.
        super(bindingComponent, root, 0,
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (AppCompatImageView) bindings[11],
                (android.widget.LinearLayout) bindings[10],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4],
                (ImageView) bindings[5],
                (android.widget.RelativeLayout) bindings[1],
                (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[13],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]);
        rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        rootLinearLayout.setTag(null);
        // Clears that binding tag now that the view sits in its slot, as was done for the root
        // just above.
        couponsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them in, since a full rebind covers the visible
            // bit too. The 0x3 mask in executeBindings redraws for either bit.
            pendingBindings = 2;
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
        if (BR.visible == variableId) {
            setVisible((Boolean) inputVar);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            pendingBindings |= 1L;
        }
        // Notifies observers of this binding that visible changed before the rebind is scheduled.
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object inputVar, int inputVarId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long oldPendingBindings;
        synchronized(this) {
            // Copying and clearing under the lock means a setVisible that races with this bind
            // sets a fresh bit and gets its own later pass.
            oldPendingBindings = this.pendingBindings;
            this.pendingBindings = 0;
        }
        Boolean visible = this.visible;

        // the coupons layout is hidden unless visible is true
        int couponsLayoutVisibility = 0;
        // For example, after setVisible(false) the flags are 1, and 1 & 0x3 is nonzero. safeUnbox
        // gives false and the layout becomes GONE. setVisible(null) ends the same way, while true
        // keeps the VISIBLE value 0.
        if ((oldPendingBindings & 0x3L) != 0) {
            boolean androidxDatabindingViewDataBindingSafeUnboxVisible = ViewDataBinding.safeUnbox(visible);
            if ((oldPendingBindings & 0x3L) != 0) {
                oldPendingBindings |= androidxDatabindingViewDataBindingSafeUnboxVisible ? 8L : 4L;
            }
            if (!androidxDatabindingViewDataBindingSafeUnboxVisible) {
                couponsLayoutVisibility = View.GONE;
            }
        }
        if ((oldPendingBindings & 0x3L) != 0) {
            // Skipped when no relevant bit was set, so such a pass leaves the view's visibility as
            // it was.
            couponsLayout.setVisibility(couponsLayoutVisibility);
        }
    }
}
