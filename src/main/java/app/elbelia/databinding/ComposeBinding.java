/*
 * Binds a layout whose root view is itself a ComposeView, with no variables. mapBindings returns a
 * single slot, and the parent stores it as composeView. The dirty flag is set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings.
 */
package app.elbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeBinding extends AbstractComposeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no ids to map, only the root is collected.
        sViewsWithIds = null;
    }

    // dirty flag
    private long dirtyFlags = -1;


    public ComposeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 1: slot 0 alone, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ComposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root and the compose view are the same object, so there is no separate root field.
        super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[0]
        );
        // Clears the marker tag that mapBindings used to find the root.
        this.composeView.setTag(null);
        setRootTag(root);
        // Called last, after composeView is set, to schedule the first rebind.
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
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
