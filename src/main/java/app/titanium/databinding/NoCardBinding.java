/*
 * Binds an empty-card screen made of a content root, an image, two text views, an add button and
 * an included toolbar layout that has its own binding. The static tables place the root at slot 0,
 * the included toolbar at slot 1 and the other views at slots 2 to 5. The constructor passes these
 * to the superclass and registers the toolbar as a contained binding. Invalidation, pending
 * checks, the lifecycle owner and binding execution are all forwarded to that nested toolbar
 * binding, so the two stay in step.
 */
package app.titanium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NoCardBinding extends app.titanium.databinding.ToolbarPromotionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The entry says the view at slot 0 holds the include, and mapBindings binds the included
        // toolbar layout into slot 1 as a nested binding rather than a plain view.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[] {"layout_app_toolbar"}, new int[] {1}, new int[] {com.jalladex.carrefouruae.titaniumfeatures.R.layout.layout_app_toolbar});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.jalladex.carrefouruae.titaniumfeatures.R.id.no_card_imageview, 2);
        viewsWithIds.put(com.jalladex.carrefouruae.titaniumfeatures.R.id.no_card_textview_title, 3);
        viewsWithIds.put(com.jalladex.carrefouruae.titaniumfeatures.R.id.no_card_textview_small, 4);
        viewsWithIds.put(com.jalladex.carrefouruae.titaniumfeatures.R.id.button_add_new_card, 5);
    }

    private long dirtyFlags = -1L;
    public NoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private NoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the base class one observable slot, and onFieldChange
        // reads slot 0 as the toolbar binding.
        super(bindingComponent, root, 1
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (app.titanium.databinding.ToolbarLayoutBinding) bindings[1]
            );
        this.contentLayout.setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
        // up to this binding.
        setContainedBinding(this.appToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 and leaves 0x1 for toolbar changes reported through
                // onChangeAppToolbar; any nonzero value counts as pending.
                dirtyFlags = 0x2L;
        }
        // The nested toolbar is invalidated before this binding requests its rebind, so the
        // toolbar's own flag is already set when the pass runs.
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Nested work counts too: even when this binding's flags are zero, a dirty toolbar binding
        // makes the answer true.
        if (appToolbar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so any lifecycle-aware data inside it follows
        // this screen's lifecycle.
        appToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbar((app.titanium.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to the toolbar property id sets bit 0x1 and returns true; any other field id
     * leaves the flags alone and returns false.
     */
    private boolean onChangeAppToolbar(app.titanium.databinding.ToolbarLayoutBinding AppToolbar, int fieldId) {
        if (fieldId == bindingids.BR.toolbar) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This binding has no view updates of its own, so a pass clears its flags and then runs
        // whatever the toolbar binding has pending.
        androidx.databinding.ViewDataBinding.executeBindingsOn(appToolbar);
    }
}
