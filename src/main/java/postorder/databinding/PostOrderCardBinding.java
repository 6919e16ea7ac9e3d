/*
 * Connects the inflated post-order card view tree to its base binding class. The static id table
 * assigns nine views to slots 1 to 9, mapBindings fills a ten-slot array from the root, and the
 * private constructor passes those views on while keeping slot 0, the root ConstraintLayout, for
 * itself. The layout has no variables, so setVariable stores nothing and executeBindings only
 * clears the dirty flag that the constructor's invalidateAll sets before it requests a rebind.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public class PostOrderCardBinding extends OrderDetailsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is the bindings-array slot for that view id; the constructor reads the views
        // back by these same slots, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.fl_deliveryImage, 2);
        sViewsWithIds.put(R.id.iv_deliveryImage, 3);
        sViewsWithIds.put(R.id.linearLayout4, 4);
        sViewsWithIds.put(R.id.lyt_orderDetails, 5);
        sViewsWithIds.put(R.id.tvOrderNumber, 6);
        sViewsWithIds.put(R.id.tvCustomerSupportNumber, 7);
        sViewsWithIds.put(R.id.btn_viewOrderDetails, 8);
        sViewsWithIds.put(R.id.btn_reOrderNow, 9);
    }

    private final ConstraintLayout mboundView0;
    // A long to hold all pending dirty flags.
    private long mDirtyFlags = -1L;

    public PostOrderCardBinding(DataBindingComponent component, View root) {
        // Ten slots cover index 0 for the root plus the highest table index, 9.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private PostOrderCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (MafButton/*btn_reOrderNow*/) bindings[9],
                (MafButton/*btn_viewOrderDetails*/) bindings[8],
                (LinearLayoutCompat/*fl_deliveryImage*/) bindings[2],
                (ComposeView/*iv_deliveryImage*/) bindings[3],
                (LinearLayout/*linearLayout4*/) bindings[4],
                (LinearLayout/*lyt_orderDetails*/) bindings[5],
                (NestedScrollView/*nestedScrollView*/) bindings[1],
                (MafTextView/*tvCustomerSupportNumber*/) bindings[7],
                (MafTextView/*tvOrderNumber*/) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind, so hasPendingBindings reports true
        // until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Reports every variableId as set, whatever it is, and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observed fields, so no field change ever arrives to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
