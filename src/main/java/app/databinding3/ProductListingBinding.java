/*
 * Binds a product-listing screen built from a root ConstraintLayout, scroll and tab containers,
 * filter and sort views, Compose hosts, recycler views and six included layouts whose bindings it
 * owns. The constructor maps thirty view slots into one array, passes slots 1 to 29 to the
 * superclass in the order its constructor expects, registers the six child bindings as contained
 * and clears the layout tags on the tagged containers. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding's own mask and then visit the six
 * children in one fixed order. Each child's change report sets one of bits 0 to 5, and
 * invalidateAll sets bit 6 (0x40).
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.R;

public class ProductListingBinding extends FilterProductsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size 30 must match the mapBindings count. Include groups are keyed by the slot
        // of their parent view, so the includes in slots 5 to 9 sit under the views in slots 1 to
        // 4, and only the slot 10 include hangs directly off the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"layout_maf_progress_bar"},
            new int[] {10},
            new int[] {R.layout.layout_maf_progress_bar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_back_to_top"},
            new int[] {5},
            new int[] {R.layout.layout_back_to_top});
        // Two includes under the same parent share one call; their names, slots (6 and 7) and
        // layout ids are matched by position across the three arrays.
        sIncludes.setIncludes(2, 
            new String[] {"view_edit_order_alert","layout_search_instead"},
            new int[] {6,7},
            new int[] {R.layout.view_edit_order_alert,R.layout.layout_search_instead});
        sIncludes.setIncludes(3, 
            new String[] {"layout_pdp_recommended_products_section"},
            new int[] {8},
            new int[] {R.layout.layout_pdp_recommended_products_section});
        sIncludes.setIncludes(4, 
            new String[] {"layout_search_no_results"},
            new int[] {9},
            new int[] {R.layout.layout_search_no_results});
        // Slots 11 to 29 are found by view id. Slot 0 is the root and slots 1 to 4 are tagged
        // containers, so none of them appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_filter_sort_view, 11);
        sViewsWithIds.put(R.id.nested_scroll_view, 12);
        sViewsWithIds.put(R.id.tabsParent, 13);
        sViewsWithIds.put(R.id.tabsBottom, 14);
        sViewsWithIds.put(R.id.tabs, 15);
        sViewsWithIds.put(R.id.tabInfoContent, 16);
        sViewsWithIds.put(R.id.products_grid_parent, 17);
        sViewsWithIds.put(R.id.slp_loding_content_container, 18);
        sViewsWithIds.put(R.id.rv_sibling_categories, 19);
        sViewsWithIds.put(R.id.filters_view, 20);
        sViewsWithIds.put(R.id.filterbar, 21);
        sViewsWithIds.put(R.id.quickfilter, 22);
        sViewsWithIds.put(R.id.adTechFlagship, 23);
        sViewsWithIds.put(R.id.no_result_image, 24);
        sViewsWithIds.put(R.id.no_result_title, 25);
        sViewsWithIds.put(R.id.no_result_description, 26);
        sViewsWithIds.put(R.id.products_grid, 27);
        sViewsWithIds.put(R.id.coordinatelayout_snackbar_top, 28);
        sViewsWithIds.put(R.id.plp_error_layout, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductListingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 30 is one more than the highest slot used (29), so every index cast in the
        // private constructor exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ProductListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, one per included layout, and it equals the
        // number of cases in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.compose.ui.platform.ComposeView) bindings[23]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (app.databinding3.VisibleIconBinding) bindings[6]
            , (com.jalladex.carrefouruae.feature.product.filters.redesign.customView.FilterBarView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (app.databinding3.ImageActionBinding) bindings[9]
            , (com.cysanex.base.views.MafNestedScrollView) bindings[12]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (app.databinding3.LoadingListBinding) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.jalladex.carrefouruae.landeria.ErrorLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (app.databinding3.IconContainerBinding) bindings[10]
            , (com.jalladex.carrefouruae.feature.product.filters.redesign.customView.QuickFilterView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (app.databinding3.LabelValueBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.cysanex.base.utils.LoadingContentContainer) bindings[18]
            , (android.widget.ScrollView) bindings[16]
            , (com.jalladex.cms.feature.tabs.TabsAbstractComposeView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (app.databinding3.ImageIconBinding) bindings[5]
            );
        // Tags are cleared on the content, header, footer and empty containers and on the root,
        // the views whose layout tags mapBindings used to place them into slots.
        this.contentLayout.setTag(null);
        // Each included binding is registered as contained so its rebind requests go through this
        // parent; all six are registered before invalidateAll dereferences them.
        setContainedBinding(this.includedFilterHeader);
        setContainedBinding(this.includedProductSection);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedSortBar);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        setContainedBinding(this.includedEmptyState);
        setContainedBinding(this.includedLoader);
        this.emptyContainer.setTag(null);
        setContainedBinding(this.includedFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 marks a full refresh; each child is then invalidated so it rebinds fully
                // when executeBindingsOn reaches it.
                mDirtyFlags = 0x40L;
        }
        includedFooter.invalidateAll();
        includedFilterHeader.invalidateAll();
        includedLoader.invalidateAll();
        includedSortBar.invalidateAll();
        includedProductSection.invalidateAll();
        includedEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own mask is read under the lock, while the child checks run outside it. Right after
        // invalidateAll the mask is 0x40, so this returns true before any child is asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in the same order as in invalidateAll, and the method returns at
        // the first one with pending work.
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (includedFilterHeader.hasPendingBindings()) {
            return true;
        }
        if (includedLoader.hasPendingBindings()) {
            return true;
        }
        if (includedSortBar.hasPendingBindings()) {
            return true;
        }
        if (includedProductSection.hasPendingBindings()) {
            return true;
        }
        if (includedEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so every id returns true with no effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base class keeps the owner for this binding, and each child gets the same owner so
        // lifecycle-aware observation in the included layouts follows it too.
        super.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
        includedFilterHeader.setLifecycleOwner(lifecycleOwner);
        includedLoader.setLifecycleOwner(lifecycleOwner);
        includedSortBar.setLifecycleOwner(lifecycleOwner);
        includedProductSection.setLifecycleOwner(lifecycleOwner);
        includedEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which child reported; each case casts the object to that child's
        // binding type and delegates. An id outside 0 to 5 returns false and sets no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeMafProgressBarBinding((app.databinding3.ImageIconBinding) object, fieldId);
            case 1 :
                return onChangeBackToTopBinding((app.databinding3.IconContainerBinding) object, fieldId);
            case 2 :
                return onChangeViewEditOrderAlertBinding((app.databinding3.ImageActionBinding) object, fieldId);
            case 3 :
                return onChangePdpRecommendedBinding((app.databinding3.LoadingListBinding) object, fieldId);
            case 4 :
                return onChangeSearchNoResultsBinding((app.databinding3.LabelValueBinding) object, fieldId);
            case 5 :
                return onChangeSearchInsteadBinding((app.databinding3.VisibleIconBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0: fieldId 0 sets bit 0 (0x1) and returns true so the base class schedules a
     * rebind; other fieldIds are ignored.
     */
    private boolean onChangeMafProgressBarBinding(app.databinding3.ImageIconBinding MafProgressBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 maps to bit 1 (0x2) under the same fieldId-0 rule.
     */
    private boolean onChangeBackToTopBinding(app.databinding3.IconContainerBinding BackToTop, int fieldId) {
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

    /**
     * Slot 2 maps to bit 2 (0x4).
     */
    private boolean onChangeViewEditOrderAlertBinding(app.databinding3.ImageActionBinding ViewEditOrderAlert, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 maps to bit 3 (0x8).
     */
    private boolean onChangePdpRecommendedBinding(app.databinding3.LoadingListBinding PdpRecommended, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 maps to bit 4 (0x10).
     */
    private boolean onChangeSearchNoResultsBinding(app.databinding3.LabelValueBinding SearchNoResults, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 maps to bit 5 (0x20). Bits 0 to 5 together make 0x3F, so no child report can set the
     * invalidateAll bit 0x40.
     */
    private boolean onChangeSearchInsteadBinding(app.databinding3.VisibleIconBinding SearchInstead, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the whole mask first means a child report raised while the children run sets a
        // fresh bit, which survives and keeps hasPendingBindings true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The layout binds no values of its own, so the pass only runs each child's pending
        // bindings, in the same order used throughout the class.
        executeBindingsOn(includedFooter);
        executeBindingsOn(includedFilterHeader);
        executeBindingsOn(includedLoader);
        executeBindingsOn(includedSortBar);
        executeBindingsOn(includedProductSection);
        executeBindingsOn(includedEmptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backToTop
        flag 1 (0x2L): MafProgressBar
        flag 2 (0x4L): searchNoResults
        flag 3 (0x8L): pdpRecommended
        flag 4 (0x10L): searchInstead
        flag 5 (0x20L): viewEditOrderAlert
        flag 6 (0x40L): null
    flag mapping end*/
}
