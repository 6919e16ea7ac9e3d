/*
 * Binds the referral welcome layout. mapBindings places the root and seven views with ids into an
 * eight-slot array. The constructor passes slots 1 to 7 to the parent and keeps slot 0 as its own
 * rootLayout. Nothing in the layout is bound to data, so after construction the only work is one
 * scheduled pass that clears the dirty flag.
 */
package bridevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.bridevik.R;

public class ReferralWelcomeBindingImpl extends ReferralWelcomeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the views with ids, from the close button at 1 to the login or register
     * button at 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.ivGift, 2);
        sViewsWithIds.put(R.id.welcomeTextView, 3);
        sViewsWithIds.put(R.id.referralTextViewTitle, 4);
        sViewsWithIds.put(R.id.referralTextViewSubTitle, 5);
        sViewsWithIds.put(R.id.referralCodeTextView, 6);
        sViewsWithIds.put(R.id.loginOrRegisterButton, 7);
    }

    private final ConstraintLayout rootLayout;

    private long pendingBindings = -1L;

    public ReferralWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReferralWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the image button from
        // slot 1, the image from 2, the button from 7, then the text views from slots 6, 5, 4 and
        // 3.
        super(bindingComponent, root, 0,
                (android.widget.ImageButton) bindings[1],
                (android.widget.ImageView) bindings[2],
                (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[7],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout processor's tag on the root before setRootTag stores this binding
        // there.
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
