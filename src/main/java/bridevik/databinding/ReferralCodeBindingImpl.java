/*
 * Binds the referral code layout. mapBindings walks the inflated tree and places the root and
 * fourteen views with ids into a fifteen-slot array, and the constructor hands those slots to the
 * parent in field order. No separate root field is kept, since slot 0 becomes the parent's
 * rootCoordinator. With no variables or expressions, a bind only clears the dirty flag.
 */
package bridevik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.bridevik.R;

public class ReferralCodeBindingImpl extends ReferralCodeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids to slots 1 to 14. Slot 0 is the root, hence the size of 15 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.otherOptionsButton, 1);
        sViewsWithIds.put(R.id.showCodesButton, 2);
        sViewsWithIds.put(R.id.yourReferralCodeTextView, 3);
        sViewsWithIds.put(R.id.lin_codeLayout, 4);
        sViewsWithIds.put(R.id.referralCodeTextView, 5);
        sViewsWithIds.put(R.id.referralTapTextView, 6);
        sViewsWithIds.put(R.id.tvWhatsapp, 7);
        sViewsWithIds.put(R.id.tvMessage, 8);
        sViewsWithIds.put(R.id.referralTextViewSubTitle, 9);
        sViewsWithIds.put(R.id.termsAndConditionTextView, 10);
        sViewsWithIds.put(R.id.referralImageView, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.skipButton, 13);
        sViewsWithIds.put(R.id.howItWorksText, 14);
    }


    private long pendingBindings = -1L;

    public ReferralCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ReferralCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several names differ from the ids they come from: titleTextView is howItWorksText,
        // closeIcon is skipButton and contentLayout is toolbar. Look a view up by its slot, not by
        // its field name.
        super(bindingComponent, root, 0,
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[14],
                (LinearLayout) bindings[4], (CoordinatorLayout) bindings[0],
                (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[1],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5],
                (AppCompatImageView) bindings[11],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9],
                (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[2],
                (AppCompatImageView) bindings[13],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]);
        // Slot 0 is the root, so this clears the binding tag on the root view before setRootTag
        // attaches this binding to it.
        rootCoordinator.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until that pass runs, hasPendingBindings reports true.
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
            // Only resets the flag, so hasPendingBindings turns false once the first pass has run.
            this.pendingBindings = 0;
        }
    }
}
