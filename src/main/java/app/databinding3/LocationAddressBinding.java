/*
 * Binds a layout with two text views inside a linear root. mapBindings fills three slots: slot 0
 * holds the root, and slots 1 and 2 hold the name and address views found by id. The two texts go
 * to the superclass with the address (slot 2) before the name (slot 1). Rebinds evaluate nothing
 * and only reset the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class LocationAddressBinding extends LabelPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout linearRoot;
    private long dirtyFlags;

    public LocationAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover index 0 for the root plus the two ids listed in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, LocationAddressBinding.includes, LocationAddressBinding.viewsWithIds));
    }

    private LocationAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order. A view of
        // another type under either id fails the cast here with ClassCastException.
        super(bindingComponent, root, 0, (MafTextView) bindings[2], (MafTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so setting a variable never alters
        // the views.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        includes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_location_name, 1);
        viewsWithIds.put(R.id.tv_address, 2);
    }
}
