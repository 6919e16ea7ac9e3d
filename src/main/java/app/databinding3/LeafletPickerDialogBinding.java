/*
 * Binds a picker dialog layout with a LinearLayout root, a MafTextView and a RecyclerView. The two
 * children, found by id, go to the superclass, while the root stays in the private container
 * field. With no variables, executeBindings only resets the flag that invalidateAll raises.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class LeafletPickerDialogBinding extends RecyclerTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 come from these ids and slot 0 is the root, giving the three-slot array built
     * in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_leaflet_size, 1);
        sViewsWithIds.put(R.id.rv_multi, 2);
    }

    // views
    @NonNull
    private final LinearLayout container;

    public LeafletPickerDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any id and stores nothing, because the layout declares no variables.
        return variableSet;
    }

    private LeafletPickerDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The RecyclerView at slot 2 is passed before the text view at slot 1, following the
        // superclass's parameter order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (MafTextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1 so that the first rebind pass runs and clears them.
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
}
