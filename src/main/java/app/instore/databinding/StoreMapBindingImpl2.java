/*
 * Concrete binding for the store map layout. It maps three slots from the view tree, casts slot 1
 * to the map view and slot 2 to the pager, and keeps the root RelativeLayout. No variables are
 * bound, so each binding pass just clears the dirty flag.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefour.wrapper.hmsgms.maps.instore.CustomMapView;

public class StoreMapBindingImpl2 extends StoreMapBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_custom_map, 1);
        // These slot numbers must agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.view_pager_stores, 2);
    }


    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public StoreMapBindingImpl2(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag used; any nonzero value means a pass is pending.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    private StoreMapBindingImpl2(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0, (CustomMapView) bindings[1], (ViewPager2) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root layout's tag after mapping, then associates this binding with the root
        // view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
