/*
 * Binds the scanning status layout. mapBindings fills a four-slot array with the root LinearLayout
 * at index 0 and, through the id table, the ready-to-scan text at 1, the status message at 2 and
 * the progress bar at 3. The private constructor passes these to the superclass in parameter
 * order. No variables or observed fields exist, so each rebind only clears the single bit set by
 * invalidateAll.
 */
package fendemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.scanning.R;

public class ScanningStatusBindingImpl extends ScanningStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers chosen here must match the bindings[1] to bindings[3] casts in the private
        // constructor.
        sViewsWithIds.put(R.id.view_readyToScan, 1);
        sViewsWithIds.put(R.id.tv_status_msg, 2);
        sViewsWithIds.put(R.id.pb_scanning, 3);
    }

    public ScanningStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count, the root plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScanningStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar is passed first although it sits at slot 3, because the superclass
        // takes its views in a fixed parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is what makes hasPendingBindings true until executeBindings resets
                // the flags.
                mDirtyFlags = 0b1L;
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
    public boolean setVariable(int variableId, Object variable)  {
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
