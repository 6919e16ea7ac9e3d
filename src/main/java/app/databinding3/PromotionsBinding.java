/*
 * Binds a layout with an error view, a swipe-to-refresh container holding a recycler view, and an
 * included progress-bar layout; the binding has no variables of its own. Its work is coordinating
 * the included binding: invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * each forward to relativeRefresh, so the included layout is refreshed, reported and
 * lifecycle-bound together with this one. Dirty bit 0x2 marks a full invalidation and 0x1 a change
 * reported by the included binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.R;

public class PromotionsBinding extends SwipeRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 includes layout_maf_progress_bar, and that layout's binding goes into
        // slot 2 of the five-slot array.
        includedLayouts.setIncludes(0
                , new String[]{"layout_maf_progress_bar"}
                , new int[]{2}
                , new int[]{R.layout.layout_maf_progress_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.error_layout_promotions, 1);
        // Ids fill slots 1, 3 and 4; slot 2 is taken by the included layout's binding.
        viewIdMap.put(R.id.promotions_swipe_refresh_layout, 3);
        viewIdMap.put(R.id.rv_promotions, 4);
    }

    // views
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1;

    public PromotionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private PromotionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.view.View) bindings[1]
                , (app.databinding3.IconContainerBinding) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container, so its rebind requests run
        // through this binding.
        setContainedBinding(this.relativeRefresh);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        relativeRefresh.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so anyone waiting on this binding also
        // waits for the child.
        if (relativeRefresh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProgressBarChanged((IconContainerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onProgressBarChanged(IconContainerBinding LayoutLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The included binding runs its own pending bindings here, in the same pass as this one.
        executeBindingsOn(relativeRefresh);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData bound in the included layout be observed with the
        // same lifecycle.
        relativeRefresh.setLifecycleOwner(lifecycleOwner);
    }
}
