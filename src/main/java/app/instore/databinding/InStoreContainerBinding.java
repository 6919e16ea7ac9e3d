/*
 * Binds a container layout that has no variables. The constructor takes three slots from
 * mapBindings: the root FrameLayout, the container view and the error layout, and passes the last
 * two to InStoreBaseBinding. Binding passes only clear the dirty flag, so the class supplies views
 * to its base and answers the ViewDataBinding lifecycle calls.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefour.instore.ui.customview.InStoreErrorLayout;

public class InStoreContainerBinding extends InStoreBaseBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 and 2 are found by these ids and slot 0 is the root, which is why mapBindings is
        // asked for three slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container_in_store, 1);
        viewsWithIds.put(R.id.container_in_store_error, 2);
    }

    private long dirtyFlags = -1L;

    public InStoreContainerBinding(@NonNull
                                   DataBindingComponent bindingComponent,
                                   @NonNull
                                   View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }
    @NonNull
    private final FrameLayout containerLayout;

    private InStoreContainerBinding(DataBindingComponent bindingComponent, View  root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (InStoreErrorLayout) bindings[2]
                );
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings reports true until the first
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean  variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the constructor passes a count of 0), so every change
        // notification returns false and triggers no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flag under the lock is the whole pass. Afterwards
        // hasPendingBindings returns false until invalidateAll is called again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
