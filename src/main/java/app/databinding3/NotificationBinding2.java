/*
 * Looks up a ConstraintLayout root and ten child views by id and hands all of them to
 * ButtonLayoutBinding, with no variables, no observed data and nothing written to the views. The
 * constructor fills an eleven-slot array through mapBindings, clears the root's tag, registers the
 * binding on the root view and calls invalidateAll. The rebind that follows only clears
 * mDirtyFlags, so pending work ends after that first pass.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class NotificationBinding2 extends ButtonLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a fixed slot from 1 to 10, and slot 0 is the root, hence the size 11
        // below. A view missing from the inflated layout leaves its slot null.
        sViewsWithIds.put(R.id.imageView_notification_icon, 1);
        sViewsWithIds.put(R.id.textView_message, 2);
        sViewsWithIds.put(R.id.textView_no_result_found, 3);
        sViewsWithIds.put(R.id.ll_msg_layout, 4);
        sViewsWithIds.put(R.id.textView_query, 5);
        sViewsWithIds.put(R.id.txt_quotes, 6);
        sViewsWithIds.put(R.id.back_notification_cl, 7);
        sViewsWithIds.put(R.id.btn_my_notification, 8);
        sViewsWithIds.put(R.id.txt_description, 9);
        sViewsWithIds.put(R.id.error_button, 10);
    }

    public NotificationBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NotificationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order; they run 7, 8, 0, 10, 1, 4, 2, 3, 5, 9, 6. Any
        // change to slot numbers in sViewsWithIds must be matched in these indices.
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.constraintlayout.RoundedConstraintLayout) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            );
        // The root (slot 0) is ButtonLayoutBinding's containerLayout.
        this.containerLayout.setTag(null);
        // Stores this binding on the root view so it can be fetched again from that view.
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
    /**
     * Accepts every id and stores nothing.
     */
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
