/*
 * Concrete binding for a FrameLayout root that directly includes a view_progressbar layout. The
 * root goes to FrameBaseBinding as rootLayout, while the included binding is kept privately as
 * progressBar and registered as a child. Pending checks, invalidation, execution and the lifecycle
 * owner all pass through to that child. The local field count is 0, so changes inside the child
 * are not observed here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.fendemex.R;

public class ProgressBindingImpl extends FrameBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits in the root (slot 0) and binds to slot 1.
        sIncludes.setIncludes(0, new String[]{"view_progressbar"}, new int[]{1}, new int[]{R.layout.view_progressbar});
        // No views need ID lookup, so the map is null.
        sViewsWithIds = null;
    }

    // ui
    @NonNull
    private final ImageContainerBaseBinding progressBar;

    // requests
    private long dirtyFlags = -1L;

    public ProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProgressBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        // Assigned after super because the field belongs to this class, then registered as a
        // contained binding.
        this.progressBar = (ImageContainerBaseBinding) bindings[1];
        setContainedBinding(this.progressBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            this.dirtyFlags = 0;
        }
        // The child executes its own pending bindings after this binding's flags are cleared.
        executeBindingsOn(progressBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

}
