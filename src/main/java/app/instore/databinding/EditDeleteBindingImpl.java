/*
 * Concrete binding for a layout with edit and delete text views separated by a divider, built on
 * EditCardBottomSheetBinding. It binds no variables, so its binding cycle only manages a single
 * dirty flag. The public constructor maps four slots, and the private constructor hands the typed
 * views to the superclass.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class EditDeleteBindingImpl extends EditCardBottomSheetBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-mapped views fill slots 1 to 3; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_view, 1);
        sViewsWithIds.put(R.id.devider, 2);
        sViewsWithIds.put(R.id.delete_view, 3);
    }


    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public EditDeleteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view depends on a variable.
            mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable as handled without storing it.
        return true;
    }

    private EditDeleteBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments are passed in the order slot 3, slot 2, slot 1: the delete view, the divider
        // and the edit view.
        super(component, root, 0, (MafTextView) bindings[3], (View) bindings[2], (MafTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and requests a first pass once the views are wired.
        invalidateAll();
    }
}
