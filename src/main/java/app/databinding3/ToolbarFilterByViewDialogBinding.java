/*
 * Concrete binding for a toolbar layout built on ToolbarBinding, with a title and a done text
 * view. It maps three views into slots, passes them to the parent constructor and schedules a
 * first binding pass. The layout binds no expressions, so executeBindings only clears the dirty
 * flag. The flag still matters: hasPendingBindings stays true from construction until that first
 * pass runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class ToolbarFilterByViewDialogBinding extends ToolbarBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {

        // The root toolbar fills slot 0, and these two ids fill slots 1 and 2. The constructor
        // passes them to the parent with the done view first and the title second.
        sViewsWithIds.put(R.id.textview_title, 1);
        sViewsWithIds.put(R.id.textview_done, 2);
    }


    private long mDirtyFlags = -1L;



    public ToolbarFilterByViewDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indexes 0 to 2; the constructor below casts each one to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarFilterByViewDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order is done view (slot 2), title (slot 1), toolbar (slot 0). Both
        // text views are MafTextView, so swapping them would compile.
        super(bindingComponent, root, 0
              ,(com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
                ,(com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
                ,(androidx.appcompat.widget.Toolbar) bindings[0]
        );

        // Clears the root toolbar's binding tag; setRootTag then links the root view to this
        // binding.
        this.toolbar.setTag(null);
        setRootTag(root);

        // Sets the flag to 1 and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();


    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single flag value is enough because there is nothing to bind selectively.
            mDirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
              return variableSet;
    }

    @Override
    protected void executeBindings() {
            synchronized(this) {
                // Nothing is bound, so the pass only resets the flag. The reset is done under the
                // lock because invalidateAll writes the same field.
                mDirtyFlags = 0L;
            }
    }

}
