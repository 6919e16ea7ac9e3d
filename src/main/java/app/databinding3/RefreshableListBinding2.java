/*
 * Binds a SwipeRefreshLayout root holding one RecyclerView, clp_main_recycler_view. mapBindings
 * puts the root at slot 0 and the list at slot 1, and the constructor hands both to the parent. No
 * variables are bound, so the dirty flag only signals a pending rebind until executeBindings
 * clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalladex.carrefouruae.R;

public class RefreshableListBinding2 extends SwipeListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.clp_main_recycler_view, 1);
    }

    public RefreshableListBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    private RefreshableListBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The RecyclerView from slot 1 comes first and the SwipeRefreshLayout root from slot 0
        // second, so swapping the casts would fail.
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[1], (SwipeRefreshLayout) objArr[0]);
        this.dirtyFlags = -1;
        // refreshLayout is the inherited field holding the slot 0 root; its tag is cleared before
        // setRootTag attaches this binding.
        this.refreshLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
