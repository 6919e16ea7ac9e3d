/*
 * Binds a home screen layout rooted in a CoordinatorLayout that holds an app bar, a collapsing
 * toolbar, a strip container, a pull-to-refresh list and a fragment frame. mapBindings gathers
 * eight views into an array, and the private constructor casts each slot and passes it to the
 * superclass in that constructor's fixed parameter order. No expressions are evaluated, so the
 * dirty flag only records whether a pass is still due.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalladex.carrefouruae.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class HomeBinding extends CollapsingListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to array slots 1 to 7; slot 0 is the root coordinator, found by its binding tag.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.stripContainer, 3);
        sViewsWithIds.put(R.id.pull_to_refresh_layout, 4);
        sViewsWithIds.put(R.id.home_v2_recycler_view, 5);
        sViewsWithIds.put(R.id.homeConstraint, 6);
        sViewsWithIds.put(R.id.instore_fragment, 7);
    }

    private long mDirtyFlags = -1;

    public HomeBinding(DataBindingComponent dataBindingComponent, View root) {
        // 8 is the array size: the root plus the seven ids above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Arguments are positional, so each cast must match its slot and the superclass parameter
        // order. For example, R.id.home_v2_recycler_view is slot 5 and is passed as the fifth
        // view, a RecyclerView, while the root at slot 0 goes fourth as the CoordinatorLayout.
        super(dataBindingComponent, root, 0, (AppBarLayout) objArr[1], (CollapsingToolbarLayout) objArr[2], (ConstraintLayout) objArr[6], (CoordinatorLayout) objArr[0], (RecyclerView) objArr[5], (FrameLayout) objArr[7], (SwipeRefreshLayout) objArr[4], (LinearLayout) objArr[3]);
        // coordinator is the superclass field holding slot 0; its binding tag is cleared after
        // mapping.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No value is kept; every id is reported as set.
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The only work in a pass is marking the binding clean.
            this.mDirtyFlags = 0;
        }
    }
}
