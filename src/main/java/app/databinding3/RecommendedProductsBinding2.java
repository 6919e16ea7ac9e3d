/*
 * Maps a two-view layout into LoadingListBinding fields: the root loading container at slot 0 and
 * the recycler view found by id at slot 1. With no bound variables, its dirty flag is set only by
 * invalidateAll and cleared only by executeBindings, and that flag is all hasPendingBindings
 * reports.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class RecommendedProductsBinding2 extends LoadingListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recommendedProductsRecyclerView, 1);
    }

    private long mDirtyFlags = -1L;

    public RecommendedProductsBinding2(DataBindingComponent view, View root) {
        this(view, root, ViewDataBinding.mapBindings(view, root, 2, sIncludes, sViewsWithIds));
    }

    private RecommendedProductsBinding2(DataBindingComponent view, View root, Object[] bindings) {
        super(view, root, 0
                , (com.cysanex.base.utils.LoadingContentContainer) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // Clears the container's tag once mapBindings has read it, then marks the binding dirty so
        // a first pass is scheduled.
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Stores nothing and reports every id as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flag is the whole pass; after it hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
