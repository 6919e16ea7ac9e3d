/*
 * Binds a layout that has no data variables, handing its root view and one view found by id to the
 * superclass. The public constructor scans the view tree with mapBindings into a two-slot array.
 * The private constructor casts slot 0 and slot 1 and schedules a first pass. The dirty flag only
 * records whether that pass is still pending: invalidateAll sets it to 1 and executeBindings
 * clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;

public class AdViewHolderBinding extends ContainerBinding2 {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        IncludedLayouts includedLayouts = null;
        includes = includedLayouts;

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The adViewHolder id fills slot 1, which is why mapBindings is asked for 2 slots; slot 0
        // holds the root.
        sparseIntArray.put(R.id.adViewHolder, 1);
    }

    public AdViewHolderBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, includes, viewIds));
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings write it under.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0;
            return pending;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true for any id while storing nothing, since this class declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private AdViewHolderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RelativeLayout) bindings[0], (LinearLayout) bindings[1]);
        this.dirtyFlags = -1;
        // Clears the binding tag that mapBindings read to place this view in its slot.
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Overwrites the all-bits -1 set above with flag 1 and requests a rebind, so
        // executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
