/*
 * Binds a FrameLayout host whose whole content is an included progress-bar layout, kept as the
 * private LoaderBaseBinding progressBarInclude. The host has no expressions, so its own dirty flag
 * only tracks invalidation. Invalidation, pending checks, the lifecycle owner and rebinds are each
 * passed down to the included binding.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefour.instore.style.R;

public class ProgressBarHostBindingImpl extends AbstractProgressBarHostBinding  {
    

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root FrameLayout at 0 and the included layout's binding at 1. The include
        // sits directly inside the root, hence index 0 in setIncludes.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"view_progressbar"}
            , new int[] {1}
            , new int[] {R.layout.view_progressbar});
        // No views are located by id alone, so the id map is null.
        sViewsWithIds = null;
    }

        @NonNull
    private final LoaderBaseBinding progressBarInclude;

    
    private long mDirtyFlags = -1;
    public ProgressBarHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgressBarHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the included binding is contained but not observed as a field, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.progressContainer.setTag(null);
        this.progressBarInclude = (LoaderBaseBinding) bindings[1];
        setContainedBinding(this.progressBarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Without this, the included layout would keep its old bindings after a full invalidation.
        progressBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (progressBarInclude.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so LiveData used by the included layout is observed against
        // it.
        progressBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Rebinding the host always rebinds the included layout, even when only the host's own
        // flag was dirty.
        executeBindingsOn(progressBarInclude);
    }
}
