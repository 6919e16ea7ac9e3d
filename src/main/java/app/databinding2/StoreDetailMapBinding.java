/*
 * Binds a map screen whose root RelativeLayout includes a header layout and a map-and-pager
 * layout, and keeps both child bindings in step with this one. mapBindings fills a three-slot
 * array: slot 0 holds the root, and slots 1 and 2 hold the child bindings. Lifecycle owner,
 * invalidation, pending checks and execution are all forwarded to both children, and a
 * whole-binding change reported by a child sets that child's bit in this binding's dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefour.instore.style.R;

import com.teldatec.identity.BR;
import app.instore.databinding.ScanHeaderBinding;
import app.instore.databinding.StoreMapBinding;

public class StoreDetailMapBinding extends StoreDetailMapBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Includes are registered on the view at index 0, the root. They place layout_map_header
        // at slot 1 and layout_store_detail_map_and_view_pager at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // These layout references come from the instore style R, not from the fendemex R used by
        // the other bindings.
        sIncludes.setIncludes(0, new String[]{"layout_map_header", "layout_store_detail_map_and_view_pager"}, new int[]{1, 2}, new int[]{R.layout.layout_map_header, R.layout.layout_store_detail_map_and_view_pager});
        // No view is looked up by id; all three slots come from the root and the includes.
        sViewsWithIds = null;
    }

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    public StoreDetailMapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mapHeader.setLifecycleOwner(lifecycleOwner);
        storeDetailPager.setLifecycleOwner(lifecycleOwner);
    }

    // ---------------------------------------- METHODS ---------------------------------------- //

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Each child's pending bindings run in this same pass, header before pager.
        executeBindingsOn(mapHeader);
        executeBindingsOn(storeDetailPager);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full invalidation and is kept apart from 0x1 and 0x2, which the
            // header and pager handlers set. Because this is an assignment, a header change
            // followed by invalidateAll takes the flags from 0x1 to 0x4.
            dirtyFlags = 0x4L;
        }
        mapHeader.invalidateAll();
        storeDetailPager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when this binding's own flags are zero, because any set
        // bit already answers true.
        if (mapHeader.hasPendingBindings()) {
            return true;
        }
        if (storeDetailPager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private boolean onMapHeaderChanged(ScanHeaderBinding mapHeader, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0x1 and returns true; any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDetailPagerChanged(StoreMapBinding storeDetailPager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the header and local field 1 is the pager, within the
                // observed-field count of 2 passed to the base constructor.
                return onMapHeaderChanged((ScanHeaderBinding) object, fieldId);
            case 1:
                return onDetailPagerChanged((StoreMapBinding) object, fieldId);
        }
        return false;
    }

    /* Flags marking pending binding updates */
    private long dirtyFlags = -1L;

    private StoreDetailMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (RelativeLayout) bindings[0]
                , (ScanHeaderBinding) bindings[1]
                , (StoreMapBinding) bindings[2]
        );
        // initialize components
        this.mapContainer.setTag(null);
        // Contained children send their rebind requests through this binding. Registering both
        // before invalidateAll routes the child invalidations it triggers here.
        setContainedBinding(mapHeader);
        setContainedBinding(storeDetailPager);
        setRootTag(root);
        // Invalidate after binding creation, i.e. the final bind()
        invalidateAll();
    }
}
