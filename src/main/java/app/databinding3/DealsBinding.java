/*
 * Binds the deals screen: a root FrameLayout, a shimmer placeholder holding an included layout, a
 * footer container, an empty view and a swipe-refresh list inside a nested scroll view. Its only
 * variable, id 173, is a boolean that sets the empty view's visibility. Setters and child-change
 * callbacks OR bits into dirtyFlags and request a rebind; executeBindings snapshots and clears the
 * flags under the lock, updates the empty view when bit 2 or bit 4 is set, then runs the included
 * binding's own pending work.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalladex.carrefouruae.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * DataBinding for the Deals layout
 */
public class DealsBinding extends ShimmerListBinding   {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    static {
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view at slot 1 (the shimmer layout) and its binding is
        // stored at slot 4 of the nine-slot array, later cast to IconContainerBinding.
        includes.setIncludes(1, new String[]{"layout_maf_progress_bar"}, new int[]{4}, new int[]{R.layout.layout_maf_progress_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.error_layout, 3);
        viewsWithIds.put(R.id.deals_swipe_refresh_layout, 5);
        viewsWithIds.put(R.id.dealsLayout, 6);
        viewsWithIds.put(R.id.deals_recycler_view, 7);
        viewsWithIds.put(R.id.coordinatelayout_snackbar, 8);
    }
    public DealsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private DealsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the superclass parameter order, so each array index must match
        // the slot given in the id table or the include setup.
        super(bindingComponent, root, 1, (CoordinatorLayout) bindings[8], (NestedScrollView) bindings[6], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[5], (View) bindings[3], (FrameLayout) bindings[0], (IconContainerBinding) bindings[4], (ShimmerFrameLayout) bindings[1], (LinearLayout) bindings[2]);
        this.placeholderFrame.setTag(null);
        // Registers the included binding as a child of this one, so its rebinds are driven from
        // this binding.
        setContainedBinding(this.placeholderBinding);
        this.shimmerLayout.setTag(null);
        this.footerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind; the included binding is invalidated too so it refreshes
            // in the same pass.
            this.dirtyFlags = 4L;
        }
        this.placeholderBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (173 != variableId) {
            return false;
        }
        // The cast unboxes to boolean, so a null variable throws a NullPointerException.
        setShowDeals((Boolean) variable);
        return true;
    }

    /**
     * Sets whether the empty view is shown; it is hidden when false.
     */
    public void setShowDeals(boolean showDeals) {
        this.isRefreshingFlag = showDeals;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is tracked; any other index returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProgressBarBinding((IconContainerBinding) object, fieldId);
    }

    private boolean onChangeProgressBarBinding(IconContainerBinding object, int fieldId) {
        // fieldId 0 means the included binding reported a change to all its properties; bit 1 lies
        // outside mask 6, so it only leads to the child being rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlagsValue;
        boolean isRefreshingFlagValue;
        synchronized (this) {
            dirtyFlagsValue = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        isRefreshingFlagValue = this.isRefreshingFlag;
        // Mask 6 combines bit 2 (show flag set) and bit 4 (full invalidation). Example: after
        // setShowDeals(false) the snapshot is 2, changedFlags is 2 and the empty view becomes
        // GONE; after setShowDeals(true) it becomes VISIBLE (0).
        long changedFlags = 6L & dirtyFlagsValue;
        int emptyViewVisibility;
        if (changedFlags != 0L) {
            if (changedFlags != 0L) {
                if (isRefreshingFlagValue) {
                    dirtyFlagsValue |= 16L;
                } else {
                    dirtyFlagsValue |= 8L;
                }
            }
            if (isRefreshingFlagValue) {
                emptyViewVisibility = 0;
            } else {
                emptyViewVisibility = View.GONE;
            }
        } else {
            emptyViewVisibility = 0;
        }
        if ((dirtyFlagsValue & 6L) != 0L) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
        // Runs the included binding's pending bindings after this one's, whether or not any bit
        // here was set.
        ViewDataBinding.executeBindingsOn(this.placeholderBinding);
    }
}
