/*
 * Connects a charge row to its base binding. The id table puts the title and charge texts in slots
 * 1 and 2 of a three-slot array, slot 0 holds the RelativeLayout root, and the private constructor
 * hands the two texts to the base class. No variables exist, so setVariable keeps nothing and the
 * rebind requested from the constructor only clears the dirty flag.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public class PostOrderChargeBinding extends DeliveryFeeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_charge, 2);
    }

    private final RelativeLayout mboundView0;
    // A long to hold all pending dirty flags.
    private long mDirtyFlags = -1L;


    public PostOrderChargeBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private PostOrderChargeBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The base takes the charge text before the title, the reverse of their slot order, so
        // each cast must follow its slot, not the argument position.
        super(component, root, 0, (MafTextView/*tv_charge*/) bindings[2], (MafTextView/*tv_title*/) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
