/*
 * Binds a layout whose only mapped view is its root LinearLayout, with no variables and no
 * observed fields. mapBindings fills a one-slot array, and the private constructor takes slot 0 as
 * the container. The dirty flags only track whether invalidateAll asked for a rebind, which
 * executeBindings then clears.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LinearContainerBinding extends PostorderBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViews = null;
    @NonNull
    private final LinearLayout container;
    /**
     * Begins as -1 so a rebind already counts as pending during construction; invalidateAll in the
     * constructor sets it to 1.
     */
    private long dirtyFlags = -1L;

    public LinearContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseViews));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    /**
     * Takes the array that mapBindings produced; slot 0 is cast to LinearLayout, and this throws
     * ClassCastException if the layout's root is another view type.
     */
    private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
