/*
 * Binds the product screen by mapping its tree once into a 7-slot array. The array holds the root,
 * the included recycler layout, and five views found by id, passed to the parent in its parameter
 * order. A dirty-flag long is set by invalidateAll, raised when the recycler binding reports a
 * change, and cleared by executeBindings. Each of these steps, and the lifecycle owner, is also
 * passed to the recycler binding so both rebind together.
 */
package app.elbelia.databinding;

import app.components.databinding.RecyclerBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;

import com.teldatec.identity.BR;

public class GarriRixBindingImpl extends GarriRixBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included recycler layout, and slots 2 to 6 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"ftg_view_recycler"},
            new int[] {1},
            new int[] {R.layout.ftg_view_recycler});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ftg_product_image_cv, 2);
        sViewsWithIds.put(R.id.ftg_product_image_iv, 3);
        sViewsWithIds.put(R.id.ftg_product_name, 4);
        sViewsWithIds.put(R.id.ftg_product_price, 5);
        sViewsWithIds.put(R.id.ftg_bottom_view, 6);
    }

    public GarriRixBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 must equal the highest slot number, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GarriRixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the recycler binding, observed as field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.jalladex.carrefouruae.mobilefoodtogo.custom.FtgBottomView) bindings[6]
            , (RecyclerBinding) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            );
        // The root is stored by the parent as rootLayout, so its tag is cleared through that
        // field.
        this.rootLayout.setTag(null);
        setContainedBinding(this.recyclerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: a new instance starts with all bits set; this leaves only 0x2 and
                // invalidates the recycler binding too.
                mDirtyFlags = 0x2L;
        }
        recyclerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the recycler binding counts as pending here.
        if (recyclerInclude.hasPendingBindings()) {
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
        // Gives the included recycler binding the same lifecycle owner as this one.
        recyclerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRecyclerChanged((RecyclerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onRecyclerChanged(RecyclerBinding Recycler, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    // 0x1 is raised only for a change reported for all fields of the recycler
                    // binding; other field ids return false and leave the flags unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child is bound, so a change raised during executeBindingsOn
            // leaves a new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(recyclerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recycler
        flag 1 (0x2L): null
    flag mapping end*/
}
