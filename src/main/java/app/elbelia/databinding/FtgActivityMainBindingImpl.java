/*
 * Binds the main activity layout by walking the view tree once at construction. Static tables
 * locate the included toolbar and the tagged fragment container in a 3-slot array, and those slots
 * are handed to the abstract parent. A long of dirty bits tracks pending work: invalidateAll sets
 * it, onFieldChange adds to it, and executeBindings clears it. Each of these steps is also
 * forwarded to the toolbar binding, so parent and child rebind together.
 */
package app.elbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;

import com.teldatec.identity.BR;

public class FtgActivityMainBindingImpl extends FtgActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout, slot 1 the included toolbar and slot 2 the fragment
        // container; the index arrays below use this numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"ftg_view_toolbar"},
            new int[] {1},
            new int[] {R.layout.ftg_view_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ftg_nav_host_fragment_container, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FtgActivityMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 must cover every slot number used in sIncludes and sViewsWithIds, or
        // mapBindings would have nowhere to store a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FtgActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because the toolbar binding is observed as field 0, the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (FtgHomeSearchBinding) bindings[1]
            );
        setContainedBinding(this.ftgToolbarBinding);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll reaches ftgToolbarBinding, which the super call has just
        // stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        ftgToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so anything waiting on this binding
        // also waits on its child.
        if (ftgToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ftgToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((FtgHomeSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(FtgHomeSearchBinding Toolbar, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    // Example: with flags at 0, a change reported for all fields of the toolbar
                    // sets them to 0x1, and hasPendingBindings returns true until executeBindings
                    // runs.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child is bound, so a change that arrives
            // during executeBindingsOn sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(ftgToolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
