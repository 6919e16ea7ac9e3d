/*
 * Binds a layout whose root is a CoordinatorLayout holding a Compose view, building on
 * ComposeCoordinatorBinding. The static table puts the Compose view's id at slot 1 of a two-slot
 * array that mapBindings fills from the root. The private constructor passes slot 1 and then slot
 * 0 to the superclass. There are no variables or observed fields, so a single dirty flag is the
 * whole binding state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;

public class StoreListBinding extends ComposeCoordinatorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeview_storeList, 1);
    }

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    public StoreListBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the root slot plus the one id-mapped Compose view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    // ---------------------------------------- METHODS ---------------------------------------- //

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /* Flags marking pending binding updates */
    private long dirtyFlags = -1L;

    private StoreListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Compose view comes first and the CoordinatorLayout root second, the reverse of their
        // slot numbers.
        super(bindingComponent, root, 0
                , (ComposeView) bindings[1]
                , (CoordinatorLayout) bindings[0]
        );
        // initialize components
        this.coordinatorLayout.setTag(null);
        // setRootTag attaches this binding to the root so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Invalidate after binding creation, i.e. the final bind()
        invalidateAll();
    }
}
