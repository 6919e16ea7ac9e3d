/*
 * Connects a toolbar layout's views to a binding object that has no variables and observes
 * nothing. The public constructor finds the four views through mapBindings and passes them to the
 * base class. invalidateAll sets a single dirty bit and hasPendingBindings reports it.
 * executeBindings only clears that bit, so a rebind changes no view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.google.android.material.appbar.AppBarLayout;

public class AppBarMafBinding extends AppBarToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots for mapBindings; slot 0 is kept for the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.app_toolbar, 1);
        viewIds.put(R.id.buttonBackMaf, 2);
        viewIds.put(R.id.imageview_right_toolbar, 3);
    }

    private long dirtyFlags = -1L;

    public AppBarMafBinding(
        DataBindingComponent bindingComponent,
        View root
    ) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private AppBarMafBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {

        super(bindingComponent,
            root,
            0,
            (AppBarLayout) bindings[0],
            (Toolbar) bindings[1],
            (ImageView) bindings[2],
            (ImageView) bindings[3]);
        // Clears the binding tag that mapBindings used to locate the root view.
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
