/*
 * Binds the promotion PDF toolbar layout. Views found by id are mapped into a three-slot array and
 * cast onto the base holder's fields. A pass is then requested at once. With no variables or
 * observed fields in the layout, each pass only resets the dirty flag that hasPendingBindings
 * reads.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.R;

public class ToolbarPromotionsPdfListBindingImpl extends ToolbarPromotionsPdfListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Slot 0 is the toolbar root.
        viewsWithIds = new SparseIntArray();
        // These ids come from the titaniumfeatures module's R. button_back fills slot 1, which
        // becomes closeButton, and the title view fills slot 2.
        viewsWithIds.put(R.id.button_back, 1);
        viewsWithIds.put(R.id.textview_toolbar_title, 2);
    }

    /**
     * -1L has every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    public ToolbarPromotionsPdfListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count mapBindings allocates; it must reach slot 2 for the title cast.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ToolbarPromotionsPdfListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (MafTextView) bindings[2]
            , (Toolbar) bindings[0]
            );
        // The toolbar is the root view in slot 0, so this clears the root's layout tag before
        // setRootTag stores the binding on it.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every variable id as accepted while storing nothing, because the layout
            // declares none.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
