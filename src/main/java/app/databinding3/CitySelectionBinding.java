/*
 * Binds a row layout: a LinearLayout root holding a RelativeLayout, four text views and an
 * included search-list layout, whose binding becomes sectionHeader. Local field 0 is that child
 * binding, and a change it reports sets bit 0x1 here; invalidateAll uses bit 0x2. Invalidation,
 * pending checks, the lifecycle owner and every rebind pass are passed on to sectionHeader, so
 * parent and child stay in step.
 */
package app.databinding3;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class CitySelectionBinding extends SectionRowBinding {
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The included search-list layout sits inside slot 0 (the root), and its binding is stored
        // in slot 1 of the seven-slot array.
        sIncludes.setIncludes(0, 
            new String[] {"view_list_with_search_box"},
            new int[] {1},
            new int[] {com.jalladex.carrefouruae.R.layout.view_list_with_search_box});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.multiSelectItemLayout, 2);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_city_selected_heading, 3);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tvSelectedCityValue, 4);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_change_city, 5);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.selectCityAreaTextView, 6);
    }
    // Bits of pending rebinds, all set until the first bind
    private long mDirtyFlags = -1L;

    public CitySelectionBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CitySelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (SearchListBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            );
        this.rowContainer.setTag(null);
        // Makes sectionHeader treat this binding as its container, so a rebind it requests is
        // routed through this one.
        setContainedBinding(this.sectionHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, since executeBindings re-runs it and hasPendingBindings
        // checks it.
        sectionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes LiveData with the same owner as this
        // binding.
        sectionHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBox((SearchListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBox(SearchListBinding SearchBox, int fieldId) {
        // fieldId 0 means the child changed as a whole. Other property ids return false, so no
        // rebind is requested for them.
        switch (fieldId) {
            // 0 stands for a change of any property
            case 0: {
                synchronized(this) {
                        // Returning true after setting 0x1 tells the framework to schedule a
                        // rebind of this binding.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(sectionHeader);
    }
}
