/*
 * Concrete binding for the language and country selector activity layout. A static table maps the
 * layout into four slots: the root ConstraintLayout at 0, the included toolbar and loader bindings
 * at 1 and 2, and the nav fragment container at 3. The class has no variables of its own. Its
 * dirty flags only record changes to the two included bindings, and binding, lifecycle owner and
 * invalidation are all passed on to them.
 */
package com.teldatec.identity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.identity.BR;
import com.teldatec.identity.R;

import app.databinding.ToolbarBinding;

import app.sharedui.LoaderViewBinding;

public class ActivityLanguageCountrySelectorBindingImpl extends ActivityLanguageCountrySelectorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a toolbar change, bit 2 a loader change and bit 4 a full invalidation. Every
     * read and write happens under the object lock.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner, so anything they observe follows this screen's
        // lifecycle.
        this.countrySelectorToolbar.setLifecycleOwner(lifecycleOwner);
        this.countrySelectorProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar and 1 is the loader, matching the local field count of 2
        // passed to the superclass. Any other id is reported as unchanged.
        if (localFieldId == 0) {
            return onChangeCountrySelectorToolbar((ToolbarBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeCountrySelectorProgressBar((LoaderViewBinding) object, fieldId);
    }

    private boolean onChangeCountrySelectorToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        // Only a change of the whole included binding (BR._all) marks it dirty here.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCountrySelectorProgressBar(LoaderViewBinding loaderViewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the included bindings run, so a change reported while they
            // execute sets a fresh bit and is not lost.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.countrySelectorToolbar);
        ViewDataBinding.executeBindingsOn(this.countrySelectorProgressBar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, even when this object's
        // own flags are zero.
        if (this.countrySelectorToolbar.hasPendingBindings()) {
            return true;
        }
        if (!this.countrySelectorProgressBar.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than OR-ing it in, which replaces any partial flags. It then
            // invalidates both included bindings and schedules a rebind.
            this.mDirtyFlags = 4;
        }
        this.countrySelectorToolbar.invalidateAll();
        this.countrySelectorProgressBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Includes hang under slot 0, the root: custom_toolbar fills slot 1 and
        // layout_progress_bar fills slot 2, each taken from an R class in another package.
        includedLayouts.setIncludes(0, new String[]{"custom_toolbar", "layout_progress_bar"}, new int[]{1, 2}, new int[]{com.jalladex.carrefouruae.landeria.R.layout.custom_toolbar, com.cysanex.base.R.layout.layout_progress_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.country_selector_nav_fragment, 3);
    }

    private ActivityLanguageCountrySelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (FragmentContainerView) bindings[3], (LoaderViewBinding) bindings[2], (ToolbarBinding) bindings[1]);
        // Starts with all bits set; invalidateAll below then overwrites the flags with 4.
        this.mDirtyFlags = -1;
        setContainedBinding(this.countrySelectorProgressBar);
        setContainedBinding(this.countrySelectorToolbar);
        // Clears the tag that mapBindings used to find the root view, and setRootTag stores this
        // binding on root so it can be looked up from the view.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityLanguageCountrySelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 4 must match the casts in the private constructor: bindings[1] is the
        // toolbar, [2] the loader and [3] the fragment container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
}
