/*
 * Binds a screen rooted at a relative layout that includes a toolbar layout with its own binding,
 * plus a separator and an image. mapBindings fills a four-slot array with the root at 0, the
 * included toolbar at 1, the separator at 2 and the image at 3. The toolbar binding is registered
 * as contained, and invalidation, pending checks, the lifecycle owner and execution are passed on
 * to it. This binding binds no values of its own.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.identity.BR;

import com.jalladex.carrefouruae.titaniumfeatures.R;

public class PromotionsPdfListBindingImpl extends PromotionsPdfListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the view at slot 0 holds the toolbar include, whose binding goes into slot
        // 1; the id table then takes slots 2 and 3.
        includes.setIncludes(0, new String[] {"toolbar_promotions_pdf_list"}, new int[] {1}, new int[] {R.layout.toolbar_promotions_pdf_list});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.seperator, 2);
        viewsWithIds.put(R.id.img, 3);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;
    public PromotionsPdfListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private PromotionsPdfListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and onFieldChange reads slot 0 as the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (app.titanium.databinding.ToolbarPromotionsPdfListBinding) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
        // up to this binding.
        setContainedBinding(toolbarPromotions);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 while toolbar changes use 0x1, keeping the two kinds of
                // invalidation apart; either one leaves hasPendingBindings true.
                dirtyFlags = 0x2L;
        }
        toolbarPromotions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's flags are zero, a toolbar binding with pending work makes the
        // result true.
        if (toolbarPromotions.hasPendingBindings()) {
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
        toolbarPromotions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePromotionsToolbar((ToolbarPromotionsPdfListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true and sets bit 0x1 only when fieldId equals the toolbar property id from BR; any
     * other id leaves the flags alone and returns false.
     */
    private boolean onChangePromotionsToolbar(ToolbarPromotionsPdfListBinding Toolbar, int fieldId) {
        if (fieldId == BR.toolbar) {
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
        // Flags are cleared before the toolbar's bindings run, so a change reported during that
        // run sets a fresh bit instead of being wiped.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarPromotions);
    }
}
