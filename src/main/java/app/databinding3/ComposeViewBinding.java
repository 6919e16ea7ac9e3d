/*
 * Binds a layout whose root is a single ComposeView and carries no variables, so the binding only
 * tracks whether a rebind is pending. The constructor maps one view, hands it to the superclass
 * and calls invalidateAll, which sets bit 1 and requests a rebind. executeBindings then only
 * clears the flags, and after that hasPendingBindings returns false.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeViewBinding extends ComposeHostBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public ComposeViewBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a one-slot array from the root; with neither an include table nor an
        // id table, the ComposeView is found by its tag alone.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ComposeViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ComposeView) objArr[0]);
        // All bits stay set only until invalidateAll narrows them to 1 a few lines below.
        this.mDirtyFlags = -1;
        this.composeView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int branchId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = null;
        sIncludes = null;
        sViewsWithIds = sparseIntArray;
    }
}
