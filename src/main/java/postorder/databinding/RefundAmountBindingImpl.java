/*
 * Concrete binding for the refunded-amount layout. Its static table gives each of the five text
 * view ids a slot, so mapBindings can fill a six-slot array whose slot 0 holds the root
 * ConstraintLayout. The constructor passes the text views to the parent in its parameter order and
 * keeps the root privately. No expressions are bound, so a binding pass only clears the dirty
 * flags.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.postorder.R;

public class RefundAmountBindingImpl extends RefundAmountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor: title 1, description 2,
        // amount title 3, amount 4, note 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_refund_title, 1);
        sViewsWithIds.put(R.id.tv_refund_desc, 2);
        sViewsWithIds.put(R.id.tv_refund_amount_title, 3);
        sViewsWithIds.put(R.id.tv_refund_amount, 4);
        sViewsWithIds.put(R.id.tv_refund_note, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RefundAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RefundAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects amount, amount title, description, note and title in that order,
        // which is why the indexes run 4, 3, 2, 5, 1.
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so every field is in place before the first pass is requested; it turns the
        // all-ones starting flags into 0x1, which executeBindings later sets to 0.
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Stores nothing and reports success for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
