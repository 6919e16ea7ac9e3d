/*
 * Builds the concrete binding for the mobile verification dialog. The public constructor has
 * mapBindings walk the view tree into a six-slot array, and the private constructor casts those
 * slots into the parent's fields. This binding stores no variables and observes no fields, so its
 * dirty flags only record whether a rebind is pending. invalidateAll sets one bit and schedules a
 * rebind, executeBindings clears the flags, and hasPendingBindings tests them; each of these reads
 * or writes the flags under synchronized(this).
 */
package app.sharedui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cysanex.base.R;

public class MobileVerificationDialogBindingImpl extends MobileVerificationDialogBinding {

    /**
     * There are no included layouts, so only the id table below guides mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, and the numbers must match the
        // casts in the private constructor. For example, R.id.verify_button goes to slot 4, which
        // is read back as the MafButton verifyButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.mobile_title_text, 2);
        sViewsWithIds.put(R.id.permission_text, 3);
        sViewsWithIds.put(R.id.verify_button, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public MobileVerificationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the LinearLayout root in slot 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MobileVerificationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (MafTextView) bindings[2]
            , (MafTextView) bindings[3]
            , (MafButton) bindings[4]
            , (MafButton) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag then records this binding
        // on the root so the runtime can look it up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so the first rebind pass runs executeBindings once.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any variable id without keeping the value.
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
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before any
     * rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
