/*
 * Binds a transaction history screen rooted in a RelativeLayout. It passes a toolbar, an
 * empty-history text, a swipe-to-refresh layout, a list and two included layouts, an error layout
 * and a progress bar, to RefreshableListBinding. mapBindings fills a seven-slot array, using
 * sIncludes for the includes at slots 1 and 2 and sViewsWithIds for slots 3 to 6. The includes are
 * observable fields 0 and 1, so their changes set dirty bits. executeBindings, hasPendingBindings,
 * invalidateAll and setLifecycleOwner each also apply to both included bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ErrorLayoutBinding;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.toolbar.CarrefourToolbar;

public class TransactionHistoryBinding extends RefreshableListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Both includes hang off the root at index 0; the error layout's resource comes from a
        // different package's R class than the progress bar's.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"custom_error_layout", "layout_maf_progress_bar"}, new int[]{1, 2}, new int[]{com.jalladex.carrefouruae.landeria.R.layout.custom_error_layout, com.jalladex.carrefouruae.R.layout.layout_maf_progress_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
        sparseIntArray.put(R.id.textview_no_transaction_history, 4);
        sparseIntArray.put(R.id.pull_to_refresh_layout, 5);
        sparseIntArray.put(R.id.list_view_transactions, 6);
    }

    public TransactionHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * fieldId 0, the whole-object change, sets bit value 1 and reports a change; other field ids
     * return false.
     */
    private boolean onErrorLayoutChanged(ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the progress bar include, using bit value 2.
     */
    private boolean onProgressBarChanged(IconContainerBinding MafProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Only the flags are reset; the pass then runs any pending bindings of both includes.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.includedErrorLayout);
        ViewDataBinding.executeBindingsOn(this.includedProgressBar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is zero; the first true ends the check.
        if (this.includedErrorLayout.hasPendingBindings()) {
            return true;
        }
        return this.includedProgressBar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the bit above the two include bits and replaces any bits already set.
            this.mDirtyFlags = 4L;
        }
        // Includes are invalidated before requestRebind so the next executeBindings pass rebinds
        // them too.
        this.includedErrorLayout.invalidateAll();
        this.includedProgressBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ErrorLayoutBinding and 1 is the IconContainerBinding, matching the
        // two observed fields given to super. Any other id is not observed.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onProgressBarChanged((IconContainerBinding) object, fieldId);
        }
        return onErrorLayoutChanged((ErrorLayoutBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so both includes observe with the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedErrorLayout.setLifecycleOwner(lifecycleOwner);
        this.includedProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private TransactionHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 registers the two includes as observed fields. Views follow the parent's parameter
        // order; for example slot 6, the RecyclerView, comes second.
        super(bindingComponent, root, 2, (ErrorLayoutBinding) bindings[1], (RecyclerView) bindings[6], (IconContainerBinding) bindings[2], (SwipeRefreshLayout) bindings[5], (MafTextView) bindings[4], (CarrefourToolbar) bindings[3]);
        this.mDirtyFlags = -1L;
        // Each include is registered as contained so its rebind requests go through this binding.
        setContainedBinding(this.includedErrorLayout);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        setContainedBinding(this.includedProgressBar);
        setRootTag(root);
        invalidateAll();
    }
}
