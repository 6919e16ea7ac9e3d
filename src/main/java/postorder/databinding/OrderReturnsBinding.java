/*
 * Concrete binding for a return-order screen that holds a toolbar, a fragment container and an
 * included progress loader. The constructor maps the layout into a five-slot array and passes the
 * fragment container, loader binding and toolbar to the superclass. It then registers the loader
 * as a contained binding and invalidates everything. The layout has no variables, so
 * executeBindings only clears flags and runs the loader's bindings. Invalidation, pending checks
 * and lifecycle owner changes are passed on to that included binding as well.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import app.sharedui.LoaderViewBinding;

import com.cysanex.base.R;
import com.cysanex.base.toolbar.CarrefourToolbar;

public class OrderReturnsBinding extends ActivityReturnOrderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final FrameLayout progressContainer;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 1 marks a change reported by the included loader; invalidateAll sets bit 2.
     */
    private long dirtyFlags;

    static {
        includes.setIncludes(1, new String[]{"layout_progress_bar"}, new int[]{2},
                new int[]{R.layout.layout_progress_bar});
        viewIdMap.put(com.teldatec.features.postorder.R.id.toolbar, 3);
        viewIdMap.put(com.teldatec.features.postorder.R.id.fcv_returns, 4);
    }

    public OrderReturnsBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private OrderReturnsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount is 1 because the loader binding is the only observed local field,
        // handled as id 0 in onFieldChange.
        super(
                bindingComponent,
                root,
                1,
                (FragmentContainerView) bindings[4],
                (LoaderViewBinding) bindings[2],
                (CarrefourToolbar) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared once mapBindings has located the views.
        this.rootLayout.setTag(null);
        this.progressContainer = (FrameLayout) bindings[1];
        this.progressContainer.setTag(null);
        // Registers the loader as a child, so its rebind requests are routed through this binding.
        this.setContainedBinding(this.progressBarBinding);
        this.setRootTag(root);

        this.invalidateAll();
    }

    private boolean onLoaderChanged(LoaderViewBinding progressBar, int fieldId) {
        // Only a whole-object change (BR._all) of the loader marks this binding dirty; changes to
        // single properties return false.
        if (fieldId == com.teldatec.identity.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // The loader's pending bindings run right after this binding clears its own flags, so both
        // are refreshed in the same pass.
        ViewDataBinding.executeBindingsOn(this.progressBarBinding);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work if this binding or the included loader still has dirty flags.
        return this.progressBarBinding.hasPendingBindings();

    }

    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, so a pending loader bit is replaced. The
            // loader is then invalidated and a single rebind is scheduled.
            this.dirtyFlags = 2L;
        }

        this.progressBarBinding.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            // Local field 0 is the loader binding; no other id is observed.
            return this.onLoaderChanged((LoaderViewBinding) object, fieldId);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included loader gets the same owner, so lifecycle-aware data it binds follows this
        // screen's lifecycle.
        this.progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
