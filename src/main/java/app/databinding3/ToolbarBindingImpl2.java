/*
 * Concrete toolbar binding with one Boolean variable that shows or hides the button, image and
 * title together. Setting the variable stores the value, marks bit 0x1 dirty, notifies listeners
 * and requests a rebind. executeBindings then snapshots and clears the flags under the lock and
 * pushes the stored value through BindingAdapters to all three views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui2.BindingAdapters;

public class ToolbarBindingImpl2 extends ToolbarBinding2 {
    private static final ViewDataBinding.IncludedLayouts sBindingsIncludes = null;

    /**
     * Null, so mapBindings places all four views by their binding tags: slot 0 is the toolbar
     * root, followed by the button, image and title.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    private java.lang.Boolean isVisibleFlag;

    public ToolbarBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sBindingsIncludes, sViewsWithIds));
    }

    @Override
    public void setToolbarState(@Nullable Boolean isVisibleFlag) {
        // Delegates to setBackVisible, so both names update the same field.
        setBackVisible(isVisibleFlag);
    }

    public void setBackVisible(@Nullable Boolean isVisibleFlag) {
        this.isVisibleFlag = isVisibleFlag;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 124 is the binding variable id of this flag
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean isVisibleFlag = this.isVisibleFlag;
        // The mask 0x3 covers the variable bit 0x1 and invalidateAll's bit 0x2. Example: after
        // construction the flags are 0x2, so all three views are bound with the still-null value;
        // a later setBackVisible(true) sets 0x1 and rebinds them with true.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindVisibility(this.toolbarButton, isVisibleFlag);
            BindingAdapters.bindVisibility(this.toolbarImage, isVisibleFlag);
            BindingAdapters.bindTextVisibility(this.toolbarTitle, isVisibleFlag);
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
                // Assigns rather than ORs, which can drop a pending 0x1, but executeBindings
                // treats either bit the same way, so no rebind is lost.
                dirtyFlags = 0x2L;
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
        if (124 == variableId) {
            // A variable that is not a Boolean fails this cast with ClassCastException; null
            // passes through.
            setBackVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private ToolbarBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.cysanex.base.toolbar.CarrefourToolbar) bindings[0]
            );
        this.toolbarButton.setTag(null);
        this.toolbarImage.setTag(null);
        this.toolbarTitle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
