/*
 * Binds a page whose scroll-view root wraps a ConstraintLayout holding an image, texts, a button,
 * a list and two included layouts (progressBarBinding and recommendedProductsBinding). The one
 * variable is a CategoriesViewModel kept in itemsState, and its loading LiveData shows or hides
 * the progress bar. Dirty bits are 0x1 and 0x2 for local fields 0 and 1 (the two included
 * bindings), 0x4 for the LiveData, 0x8 for the view model and 0x10 for a full rebind.
 * executeBindings tests them against a mask to decide what to recompute.
 */
package app.databinding3;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public class EmptyPageBinding extends ButtonListBinding {
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Both includes sit inside slot 1, the ConstraintLayout, and their bindings fill slots 2
        // and 3; the id-mapped views start at slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_maf_progress_bar", "layout_pdp_recommended_products_section"},
            new int[] {2, 3},
            new int[] {com.jalladex.carrefouruae.R.layout.layout_maf_progress_bar, com.jalladex.carrefouruae.R.layout.layout_pdp_recommended_products_section});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.iv404, 4);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv404, 5);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tvErrorSorry, 6);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tvContactUs, 7);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.btnHomepage, 8);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.llTopCategories, 9);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.listTopCategories, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    // Bits of pending rebinds, all set until the first bind
    private long mDirtyFlags = -1L;

    public EmptyPageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EmptyPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: the two included bindings (0 and 1) and the loading
        // LiveData (2).
        super(bindingComponent, root, 3
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (LoadingListBinding) bindings[3]
            , (IconContainerBinding) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            );
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        setContainedBinding(this.recommendedProductsBinding);
        setContainedBinding(this.progressBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It falls inside mask 0x1c, so the next
                // executeBindings recomputes the progress-bar visibility.
                mDirtyFlags = 0x10L;
        }
        progressBarBinding.invalidateAll();
        recommendedProductsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        if (recommendedProductsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBarBinding.setLifecycleOwner(lifecycleOwner);
        recommendedProductsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 367 is recognised; any other id returns false.
        if (367 == variableId) {
            setViewModel((ui.CategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable ui.CategoriesViewModel ViewModel) {
        // A null view model is stored as given, and executeBindings then treats loading as false.
        this.itemsState = ViewModel;
        synchronized(this) {
            // 0x8 alone passes the 0x1c mask check, so the next pass re-reads the LiveData from
            // the new view model.
            mDirtyFlags |= 0x8L;
        }
        // Reports the change under the same id 367 before the rebind is requested.
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 2 is the LiveData registered in executeBindings through
        // updateLiveDataRegistration(2, ...); ids 0 and 1 carry the two included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((LoadingListBinding) object, fieldId);
            case 1 :
                return onChangeProgressBar((IconContainerBinding) object, fieldId);
            case 2 :
                return onChangeLoadingLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LoadingListBinding Loading, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of any property
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgressBar(IconContainerBinding ProgressBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A LiveData value change arrives here and sets 0x4, which passes the 0x1c
                        // mask, so visibility is recomputed.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock gives this pass a snapshot; changes arriving
            // meanwhile set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.CategoriesViewModel itemsState = this.itemsState;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemsStateLoading = null;
        boolean safeUnboxItemsStateLoadingGetValue = false;

        // Mask 0x1c covers bits 0x4, 0x8 and 0x10. For example, after setViewModel only 0x8 is
        // set, and 0x8 & 0x1c = 0x8, so the block runs. If only 0x1 is set, 0x1 & 0x1c = 0 and
        // visibility is left alone.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (itemsState != null) {
                    itemsStateLoading = itemsState.getLoading();
                }
                // Registering a null LiveData drops any earlier observation, so a null view model
                // stops updates from the old one.
                updateLiveDataRegistration(2, itemsStateLoading);


                if (itemsStateLoading != null) {
                    // safeUnbox turns a null value into false, so an unset LiveData hides the
                    // progress bar.
                    safeUnboxItemsStateLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemsStateLoading.getValue());
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(safeUnboxItemsStateLoadingGetValue) {
                        // Bits 0x40 (loading) and 0x20 (not loading) are set only in the local
                        // snapshot, never in mDirtyFlags.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // The progress bar is shown only while loading
                viewModelLoadingViewVISIBLEViewGONE = ((safeUnboxItemsStateLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Applied only when the mask matched, so a change in an included binding alone never
            // touches the visibility.
            this.progressBarBinding.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Both included bindings are flushed on every pass, whatever bits were set.
        executeBindingsOn(progressBarBinding);
        executeBindingsOn(recommendedProductsBinding);
    }
}
