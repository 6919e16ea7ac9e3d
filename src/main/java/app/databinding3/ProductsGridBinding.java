/*
 * Concrete binding for a product grid layout that also includes a progress-bar layout as a nested
 * binding. The constructor maps nine slots (the root, seven views with ids and the include),
 * passes them to the parent and registers the included binding with setContainedBinding. From then
 * on invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each cover the
 * included binding too, and a full change reported by that binding sets bit 0x1 of the dirty
 * flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class ProductsGridBinding extends FilterBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total; the include sits inside the root at index 0, and its binding lands
        // in slot 2 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"layout_maf_progress_bar"}
            , new int[] {2}
            , new int[] {R.layout.layout_maf_progress_bar});
        sViewsWithIds = new SparseIntArray();
        // Id table for the remaining slots 1 and 3 to 8; slot 2 is left to the include.
        sViewsWithIds.put(R.id.shimmer_view, 1);
        sViewsWithIds.put(R.id.filters_view, 3);
        sViewsWithIds.put(R.id.filterbar, 4);
        sViewsWithIds.put(R.id.quickfilter, 5);
        sViewsWithIds.put(R.id.products_grid, 6);
        sViewsWithIds.put(R.id.result_count, 7);
        sViewsWithIds.put(R.id.load_more, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProductsGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductsGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the included binding is observed as local field 0, which
        // onFieldChange switches on. The view arguments are not in slot order (8 then 7 are both
        // text views of one type), so swapping those two still compiles.
        super(bindingComponent, root, 1
            , (com.jalladex.carrefouruae.feature.product.filters.redesign.customView.FilterBarView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (IconContainerBinding) bindings[2]
            , (com.jalladex.carrefouruae.feature.product.filters.redesign.customView.QuickFilterView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.filterContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 is kept for changes reported by the include.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its own views are rebound in the same pass.
        filterContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, even when this binding's own flags are 0.
        if (filterContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        filterContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id is not observed and yields
                // false.
                return onChangeProgressBar((IconContainerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for fieldId 0: from flags 0x0 it sets 0x1 and tells the base class a
     * rebind is needed, while any other fieldId leaves the flags unchanged and returns false.
     */
    private boolean onChangeProgressBar(IconContainerBinding ProgressBar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then executeBindingsOn runs the include's pending bindings in
        // the same pass.
        executeBindingsOn(filterContent);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
