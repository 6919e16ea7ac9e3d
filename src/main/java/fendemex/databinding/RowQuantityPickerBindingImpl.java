/*
 * Wires a quantity picker row. mapBindings fills a four-slot array with the root FrameLayout at
 * index 0 and, through the id table, the quantity text at 1, the unit-type text at 2 and the
 * selection image at 3. The private constructor casts these and hands them to the superclass in
 * its declared order. The row has no bindable variables, so its rebind cycle only moves one dirty
 * bit from set to cleared.
 */
package fendemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.scanning.R;

public class RowQuantityPickerBindingImpl extends RowQuantityPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_quantity, 1);
        sViewsWithIds.put(R.id.tv_unitType, 2);
        sViewsWithIds.put(R.id.iv_selected_quantity, 3);
    }

    public RowQuantityPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array length, the root plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowQuantityPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image comes first in the argument list though it sits at slot 3, because the
        // superclass takes its views in a fixed parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            );
        // rootLayout is the superclass field just filled from bindings[0].
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
