/*
 * Binds a RelativeLayout root with four MafTextView views, found by the store name, store label,
 * total amount and total label ids and passed to QuadTextBinding. No variables are declared, so
 * the binding holds no data. It only keeps a dirty bit that the constructor's invalidateAll sets
 * and executeBindings clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class StoreTotalBinding extends QuadTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.textview_store_name, 1);
        VIEW_IDS.put(R.id.textview_store_label, 2);
        VIEW_IDS.put(R.id.textview_total_amount, 3);
        VIEW_IDS.put(R.id.textview_total_amount_label, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public StoreTotalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array length: slot 0 plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, NO_INCLUDES, VIEW_IDS));
    }
    private StoreTotalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 2, 1, 3 and 4 in that order, so the store label view comes
        // before the store name view.
        super(bindingComponent, root, 0
            , (MafTextView) bindings[2]
            , (MafTextView) bindings[1]
            , (MafTextView) bindings[3]
            , (MafTextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Calling invalidateAll at the end of construction replaces the all-ones initial flags
        // with 0x1 and schedules the first pass.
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
        // Any id is reported as set, with nothing stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock the other methods use, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
