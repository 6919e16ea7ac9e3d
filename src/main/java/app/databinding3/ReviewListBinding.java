/*
 * Binds a layout that holds one RecyclerView, mapped by id to slot 1 and handed to the superclass,
 * with the root constraint layout in slot 0. It declares no variables, so a binding pass only
 * clears dirtyFlags. invalidateAll sets the flag to 1 and requests a rebind, and
 * hasPendingBindings reports whether the flag is still set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;

public class ReviewListBinding extends RecyclerContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rv_review, 1);
    }

    public ReviewListBinding(DataBindingComponent bindingComponent, View root) {
        // The array has two slots, the root and the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ReviewListBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (RecyclerView) objArr[1]);
        rootLayout = (ConstraintLayout) objArr[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding as pending, so the first pass runs and replaces the initial -1 flags
        // with 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any variable id is reported as set, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
}
