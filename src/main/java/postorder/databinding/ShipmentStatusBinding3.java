/*
 * Holds the views of a shipment status block that has no binding expressions. The six views are
 * found by id and handed to the base class, and the rebind cycle only clears a single full-rebind
 * bit. No variables are stored.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public class ShipmentStatusBinding3 extends ReturnSummaryBindingBase {


    private static final ViewDataBinding.IncludedLayouts includedLayouts;


    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout. Slots 1 to 6 are the views found by id and passed to
        // the base constructor.
        viewsWithIds.put(R.id.ivOrderStatus, 1);
        viewsWithIds.put(R.id.tvShipmentStatusTitle, 2);
        viewsWithIds.put(R.id.tvShipmentStatusSubtitle, 3);
        viewsWithIds.put(R.id.tvShipmentStatusDescription, 4);
        viewsWithIds.put(R.id.tvContinueShopping, 5);
        viewsWithIds.put(R.id.tvBuyAgain, 6);
    }

    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout rootLayout;

    public ShipmentStatusBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private ShipmentStatusBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (MafTextView) bindings[6], (MafTextView) bindings[5],
                (MafTextView) bindings[4], (MafTextView) bindings[3], (MafTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to any view. The pass only clears the flag, so hasPendingBindings
        // turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 keeps hasPendingBindings true until the next executeBindings pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Returns true for every id and value without storing anything, so callers are told
            // the variable was set.
            return true;
    }

}
