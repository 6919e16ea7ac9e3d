/*
 * Binds the search screen layout, which includes a list layout with its own binding,
 * RecyclerBinding. The constructor maps seven slots, passes five views to AbstractSearchBinding
 * and keeps the root and inner containers. It then registers the included binding as contained.
 * Each step that concerns this binding's state is forwarded to the included binding:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings. A change reported by
 * the included binding sets bit 0 of the dirty flags.
 */
package app.elbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;

import com.teldatec.identity.BR;

public class SearchBinding extends AbstractSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in total: root, inner container, included binding and four views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The view in slot 1, the inner container, includes ftg_view_recycler, and that layout's
        // binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"ftg_view_recycler"},
            new int[] {2},
            new int[] { com.jalladex.carrefouruae.mobilefoodtogo.R.layout.ftg_view_recycler});
        // Ids take slots 3 to 6, after the slots used by the root, the inner container and the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ftg_edt_search_parent, 3);
        sViewsWithIds.put(R.id.ftg_edt_search, 4);
        sViewsWithIds.put(R.id.ftg_bottom_view, 5);
        sViewsWithIds.put(R.id.ftg_shimmer_view, 6);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat innerLayout;

    // dirty flag
    private long dirtyFlags = -1;


    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must match the slots declared above; slot 2 holds a binding object, not a
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observable slot, which onFieldChange reads as local
        // field 0.
        super(bindingComponent, root, 1
        , (com.jalladex.carrefouruae.mobilefoodtogo.custom.FtgBottomView) bindings[5]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[4]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (RecyclerBinding) bindings[2]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The inner container is slot 1, the view that holds the include.
        this.innerLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.innerLayout.setTag(null);
        // Marks this binding as the container of the included one so the two bindings are linked.
        setContainedBinding(this.recyclerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks this binding dirty; bit 0 is left for changes in the included binding.
            dirtyFlags = 2;
        }
        // The included binding is invalidated too, so both layouts get a fresh pass.
        recyclerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the included binding has work, even after this binding's own flags
        // are cleared.
        if (recyclerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and its object is cast to RecyclerBinding; every other id
        // is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // Returning true means the change was accepted, and the library then schedules a rebind.
        return onIncludedLayoutChange((RecyclerBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        recyclerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending pass as part of this one, after this binding's flags
        // are reset.
        executeBindingsOn(recyclerBinding);
    }

    // Bit 0 of the dirty flags tracks changes of the included recycler binding
    private boolean onIncludedLayoutChange(RecyclerBinding recyclerBinding, int lbl) {
        // Only a change to all properties at once is handled; a single-property change returns
        // false and marks nothing dirty.
        if (lbl == BR._all) {
            synchronized (this) {
                // ORs in bit 0, leaving any other set bit as it is. For example, flags of 2 become
                // 3.
                dirtyFlags |= 1l;
                return true;
            }
        }
        return false;
    }

}
