/*
 * Binds a screen layout: a linear-layout root holding a toolbar, a fragment container and a frame
 * layout that wraps an included progress-bar layout. mapBindings fills five slots. The constructor
 * passes the include, the container and the toolbar to the superclass, keeps the two layouts
 * itself, and then registers the include as a contained binding. The layout has no variables, so
 * invalidation, pending checks, the lifecycle owner and each execution pass are forwarded to that
 * included progress-bar binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;

public class MainFragmentBinding extends ToolbarContainerBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in slot 1, the frame layout, and its binding is stored in slot 2. The
        // toolbar and the fragment container are found by id in slots 3 and 4.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(1,
            new String[]{"layout_progress_bar"},
            new int[]{2},
            new int[] {com.cysanex.base.R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.sns_nav_fragment, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;

    public MainFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private MainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 gives local field 0, which onFieldChange casts to the included progress-bar
        // binding.
        super(bindingComponent, root, 1
            , (app.sharedui.LoaderViewBinding) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.cysanex.base.toolbar.CarrefourToolbar) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the include as a child so its changes and rebinds are coordinated with this
        // binding.
        setContainedBinding(this.progressBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag. The include keeps its own flags, so it is
                // invalidated separately next.
                mDirtyFlags = 0x2L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, work is still pending if the progress-bar
        // include has unbound changes.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgressBarChange((app.sharedui.LoaderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProgressBarChange(app.sharedui.LoaderViewBinding ProgressBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change to field 0 of the include sets bit 0x1 and returns true to
                        // accept it. Other field ids are ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that any LiveData the include observes uses the same lifecycle.
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A pass consists of resetting the flags and then running the include's pending bindings.
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): null
    flag mapping end*/
}
