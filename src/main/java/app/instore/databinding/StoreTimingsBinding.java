/*
 * Binds a store timings layout: three text views found by id (user name, message and store
 * timings) under a LinearLayoutCompat root. The constructor passes them to UserInfoOnStoreBinding
 * in the order message, timings, user name. No variables are bound, so the lifecycle methods only
 * track a single pending bit, which the first executeBindings clears.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class StoreTimingsBinding extends UserInfoOnStoreBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Ids map to slots 1 to 3 and the root takes slot 0, which is why mapBindings is asked for
        // four slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_user_name, 1);
        viewsWithIds.put(R.id.tv_message, 2);
        viewsWithIds.put(R.id.tv_store_timings, 3);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;

    private long dirtyFlags = -1L;

    public StoreTimingsBinding(@NonNull
                               DataBindingComponent bindingComponent,
                               @NonNull
                               View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private StoreTimingsBinding(DataBindingComponent bindingComponent, View  root,
                                Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers: slot 2, then 3,
        // then 1.
        super(bindingComponent, root, 0
                , (MafTextView) bindings[2]
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[1]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules one pass, so the binding reports pending work until that pass has run.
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
        // Nothing is observed, so every change report returns false and never triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flag under the lock is the whole pass; no view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
