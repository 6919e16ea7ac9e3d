/*
 * Binds ftg_view_quantity by mapping a four-slot array, root at 0 and the minus, number and plus
 * views at 1 to 3, then casting each slot to the type the base constructor expects. No variables
 * or observables are declared, so invalidateAll only sets flag 0, requestRebind schedules
 * executeBindings, and that clears it again.
 */
package app.elbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;

/**
 * The quantity stepper's views (ftg_view_quantity), with no variables, so a rebind only clears
 * flags. The root is the stepper's own layout.
 */
public class FtgQuantityViewBinding extends FtgQuantityViewBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, ftg_quantity_layout.
        sViewsWithIds.put(R.id.ftg_tv_qty_minus, 1);
        // Slot numbers must match the casts in the private constructor: slot 2 is cast to
        // MafTextView, so an id put on a view of another type would fail there with
        // ClassCastException.
        sViewsWithIds.put(R.id.ftg_tv_qty_number, 2);
        sViewsWithIds.put(R.id.ftg_tv_qty_plus, 3);
    }

    public FtgQuantityViewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FtgQuantityViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // ftgQuantityLayout is slot 0, the root, so this clears the root's mapping tag before
        // setRootTag stores the binding on it.
        this.ftgQuantityLayout.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings is true until the first rebind has run.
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
        // No includes, so only this binding's own flag counts.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
