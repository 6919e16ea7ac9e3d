/*
 * Concrete binding for a layout with several root views. The public constructor maps all roots
 * into an 8-slot array, and the private one hands those slots, by position, to the
 * ExpressOrderItemBinding constructor. No variables are bound, so the dirty flag only records
 * whether executeBindings has run since the last invalidateAll.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public class OrderTrackingBinding extends ExpressOrderItemBinding  {

    private static final ViewDataBinding.IncludedLayouts bindingHolder = null;

    private static final SparseIntArray idMap = new SparseIntArray();

    /**
     * Starts at -1 so a new binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1;


    public OrderTrackingBinding(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings receives every root, not just the first; 8 is the slot count, with slots 4
        // to 7 found through idMap.
        this(bindingComponent, roots, ViewDataBinding
            .mapBindings(bindingComponent, roots, 8, bindingHolder, idMap));
    }
    private OrderTrackingBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings
    ) {
        // roots[0] serves as the base root. Slots are handed over in the base constructor's
        // parameter order (2, 1, 0, 4, 5, 6, 7, 3), so reordering either list wires the wrong
        // view.
        super(bindingComponent, roots[0], 0
            , (View) bindings[2]
            , (LinearLayoutCompat) bindings[1]
            , (MafTextView) bindings[0]
            , (MafTextView) bindings[4]
            , (MafTextView) bindings[5]
            , (ProgressBar) bindings[6]
            , (MafTextView) bindings[7]
            , (ConstraintLayout) bindings[3]
            );
        // The tags cleared here belong to slots 0 to 3, the views not listed in idMap.
        this.divider.setTag(null);
        this.llOrderContainer.setTag(null);
        this.productNameTview.setTag(null);
        this.subView.setTag(null);
        // The whole array is passed so each root view points back to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    static {
    idMap.put(R.id.order_time_title_tv, 4);
    idMap.put(R.id.order_time_tv, 5);
    idMap.put(R.id.progress_bar, 6);
    idMap.put(R.id.progress_bar_icon, 7);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
