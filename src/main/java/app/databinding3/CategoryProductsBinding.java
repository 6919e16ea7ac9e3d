/*
 * Binds a grid layout made of a header, two text views and a product RecyclerView, and stores no
 * variable. The public constructor asks ViewDataBinding.mapBindings to gather five views into an
 * array, and the private constructor casts each slot to the type the parent expects. Dirty state
 * is a single bit: invalidateAll sets it and schedules a rebind, and executeBindings only clears
 * it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class CategoryProductsBinding extends GridItemBinding {

    /**
     * Starts with all 64 bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 1. Reads and writes go through the lock on this.
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so the ids fill slots 1 to 4 and mapBindings gets a size of
        // 5. For example, category_product_recycler_view lands in slot 4 and is passed as the
        // RecyclerView argument.
        viewsWithIds.put(R.id.header_layout, 1);
        viewsWithIds.put(R.id.category_name_text, 2);
        viewsWithIds.put(R.id.category_view_all_text, 3);
        viewsWithIds.put(R.id.category_product_recycler_view, 4);
    }

    public CategoryProductsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private CategoryProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[0]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]);
        // Clears the root's tag before setRootTag stores this binding on root; invalidateAll comes
        // last, so the first pass is scheduled with every field set.
        this.rootLayout.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores nothing and returns true for any index.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
