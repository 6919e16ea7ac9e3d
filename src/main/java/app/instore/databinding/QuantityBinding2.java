/*
 * Binds the quantity picker layout and defines no variables. mapBindings fills six slots, slot 0
 * with the root and slots 1 to 5 with the ids below, and the private constructor passes them to
 * QuantityBase. Construction then clears the root's tag, attaches this binding to root and calls
 * invalidateAll, whose scheduled rebind only resets the dirty flag.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class QuantityBinding2 extends QuantityBase {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view_title, 1);
        viewIdMap.put(R.id.tv_cancel, 2);
        viewIdMap.put(R.id.tv_update, 3);
        viewIdMap.put(R.id.view_line, 4);
        // The highest slot is 5; adding the root at 0 gives the 6 passed to mapBindings.
        viewIdMap.put(R.id.rv_quantity_list, 5);
    }

    /**
     * All bits are set at creation, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public QuantityBinding2(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
                mapBindings(dataBindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableIndex, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private QuantityBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Fields map to slots as follows: rootLayout 0, recyclerView 5 (rv_quantity_list),
        // cancelText 2 (tv_cancel), updateText 3 (tv_update), dividerView 4 (view_line) and
        // titleLayout 1 (view_title).
        super(dataBindingComponent, root, 0
                , (ConstraintLayout)bindings[0]
                , (RecyclerView)bindings[5]
                , (MafTextView)bindings[2]
                , (MafTextView)bindings[3]
                , (View)bindings[4]
                , (RelativeLayout)bindings[1]
        );

        // Clears the layout tag mapBindings read on the root, before setRootTag attaches this
        // binding there.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
