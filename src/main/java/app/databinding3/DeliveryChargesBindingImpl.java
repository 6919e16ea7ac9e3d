/*
 * Concrete binding for a delivery charges row with a label and a numeric value view. mapBindings
 * fills a three-slot array from the root, and the private constructor hands slots 1 and 2 to the
 * parent and keeps slot 0 as the root layout. invalidateAll then schedules a first pass. With no
 * variables, executeBindings only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class DeliveryChargesBindingImpl extends TotalPriceBinding {
    private static final ViewDataBinding.IncludedLayouts sBindingsIncludes = null;

    /**
     * Maps view ids to array slots: textview_delivery_charges goes to slot 1 and
     * textview_delivery_charges_value to slot 2, while slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textview_delivery_charges, 1);
        sViewsWithIds.put(R.id.textview_delivery_charges_value, 2);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1; any
     * nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    private final android.widget.RelativeLayout rootLayout;

    public DeliveryChargesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sBindingsIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is what makes hasPendingBindings
            // report false afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since no field here holds a variable.
            return variableSet;
    }

    private DeliveryChargesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
