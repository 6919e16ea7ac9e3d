/*
 * Binds a dialog layout that holds a radio group with two buttons and one included toolbar layout,
 * whose binding this class owns. The constructor builds a five-slot bindings array, registers the
 * toolbar binding as contained and clears the root's layout tag. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's own mask
 * and then pass the call on to the toolbar binding. A change reported by the toolbar sets bit 0,
 * and invalidateAll sets bit 1.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.R;

public class FilterByViewDialogBinding extends DialogFilterReceiptBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the mapBindings count; setIncludes(0, ...) places the toolbar include
        // under the root (slot 0) and stores its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_filter_by_view_dialog"},
            new int[] {1},
            new int[] {R.layout.toolbar_filter_by_view_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup_viewType, 2);
        sViewsWithIds.put(R.id.radioButton_viewByCategory, 3);
        sViewsWithIds.put(R.id.radioButton_viewByItem, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FilterByViewDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilterByViewDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and it matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (app.databinding3.ToolbarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the toolbar binding as contained ties it to this parent, so a rebind it
        // requests is routed through this binding.
        setContainedBinding(this.includedHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next executeBindingsOn call reapplies its values
        // instead of skipping it.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; a parent whose own mask is clear still reports pending work
        // while the toolbar has any.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner as this binding, so lifecycle-aware observation in the
        // included layout follows this one.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other localFieldId falls through and
                // returns false, so no rebind is requested.
                return onChangeToolbarBinding((app.databinding3.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(app.databinding3.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A toolbar change with fieldId 0 marks bit 0 (0x1); returning true tells
                        // the base class to schedule a rebind. Other fieldIds are ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The mask is cleared before the child runs, so a bit set while the toolbar executes
        // survives and keeps hasPendingBindings true.
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
