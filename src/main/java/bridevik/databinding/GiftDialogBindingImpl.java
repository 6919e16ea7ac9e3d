/*
 * Binds the gift dialog layout, which has no variables and no expressions. Construction finds the
 * root and four views that carry ids, passes those four to the parent, and schedules one bind that
 * only clears the dirty flag. All later use of this object goes through the view fields the parent
 * exposes.
 */
package bridevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.bridevik.R;

public class GiftDialogBindingImpl extends GiftDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 4 to the views with ids. The array size of 5 passed below adds slot 0 for
     * the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.giftICon, 1);
        sViewsWithIds.put(R.id.tvReferralDetails, 2);
        sViewsWithIds.put(R.id.referred_friend_button, 3);
        sViewsWithIds.put(R.id.close_imageView, 4);
    }

    private final ConstraintLayout rootLayout;

    private long pendingBindings = -1L;

    public GiftDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GiftDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the close image is slot 4, the gift icon slot
        // 1, the button slot 3 and the details text slot 2.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[1],
                (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[3],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tag the layout processor put on the root before setRootTag attaches
        // this binding to that view.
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
