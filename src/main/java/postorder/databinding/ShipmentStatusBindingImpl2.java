/*
 * Concrete binding for the shipment status layout. The static table gives the icon and the three
 * text views slots 1 to 4, and mapBindings fills a five-slot array whose slot 0 is the root
 * container, which becomes statusContainer. No expressions are bound, so a binding pass only
 * clears the dirty flags set by invalidateAll.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.postorder.R;

public class ShipmentStatusBindingImpl2 extends ShipmentStatusBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOrderStatus, 1);
        sViewsWithIds.put(R.id.tvShipmentStatusTitle, 2);
        sViewsWithIds.put(R.id.tvShipmentStatusDescription, 3);
        sViewsWithIds.put(R.id.tvCustomerSupportNumber, 4);
    }

    public ShipmentStatusBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShipmentStatusBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so the indexes run 1, 0, 4, 3, 2
        // against the ids registered above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            );
        // The container's tag is cleared once it has been found, and setRootTag then attaches this
        // binding to the root view before the first pass is scheduled.
        this.statusContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag field starts with all bits set; this narrows it to 0x1, and hasPendingBindings
        // reports true until executeBindings sets it to 0.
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
     * Accepts every id without storing it.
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
