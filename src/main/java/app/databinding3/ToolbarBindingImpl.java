/*
 * Concrete binding for the app bar layout with no variables: it maps the root and three child
 * views by id into AppBarBinding and tracks pending work with a single dirty bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;

public class ToolbarBindingImpl extends AppBarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // The map is filled through a local variable; slot 0 is kept for the root, so the ids take
        // slots 1 to 3.
        final SparseIntArray viewsWithIds1 = new SparseIntArray();
        viewsWithIds = viewsWithIds1;
        viewsWithIds1.put(R.id.app_toolbar, 1);
        viewsWithIds1.put(R.id.buttonBackCarrefour, 2);
        viewsWithIds1.put(R.id.imageview_right_toolbar, 3);
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 is the array length, one slot for the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tag on the root view, then stores this binding on the root so it can be found
        // from the view later.
        this.appBarLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so that executeBindings runs once.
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so nothing is stored and the method reports true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields whose changes could trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flag makes hasPendingBindings return false until
            // invalidateAll runs again.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
