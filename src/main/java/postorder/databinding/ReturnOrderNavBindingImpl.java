/*
 * Concrete binding for the return-order navigation host: a frame root holding a fragment container
 * and an included progress-bar layout, whose binding becomes a child of this one. Invalidation,
 * pending checks, the lifecycle owner and binding passes are all forwarded to the child. A
 * whole-object change reported for local field 0 marks this binding dirty.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.features.postorder.R;

import com.teldatec.identity.BR;
import progressbar.LayoutProgressBarBinding;

public class ReturnOrderNavBindingImpl extends OrderProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Root slot 0 includes layout_progress_bar, and mapBindings places that layout's binding
        // in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_progress_bar"}, new int[]{1}, new int[]{com.cysanex.base.R.layout.layout_progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_fragment, 2);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout navContainer;

    public ReturnOrderNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReturnOrderNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves local field slot 0, which onFieldChange maps to the progress bar.
        super(bindingComponent, root, 1
                , (androidx.fragment.app.FragmentContainerView) bindings[2]
                , (LayoutProgressBarBinding) bindings[1]
        );
        this.navContainer = (android.widget.FrameLayout) bindings[0];
        this.navContainer.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.progressBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also rebinds the progress bar.
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this one.
        progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProgressBarChanged((LayoutProgressBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onProgressBarChanged(LayoutProgressBarBinding ProgressBar, int fieldId) {
        // Only a whole-object change (BR._all) sets the progress-bar flag; a single-property
        // change returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass; this layout binds nothing of its
        // own.
        executeBindingsOn(progressBarBinding);
    }
}
