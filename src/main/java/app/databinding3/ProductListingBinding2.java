/*
 * Binds a product listing screen with tabs, filters, search, sponsored and buy-again lists, a
 * loading view and six nested include bindings. mapBindings fills a 44-slot array: tagged views,
 * then include bindings at slots 8 to 13, then views by id at 14 to 43. The constructor hands most
 * slots to the superclass, keeps the rest locally and links each nested binding to this one.
 * setLoading and invalidateAll set bits in mDirtyFlags. executeBindings then toggles the loading
 * view and product list and runs the nested bindings, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner all fan out to those six.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ErrorLayoutBinding;
import app.databinding.ErrorMessageBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.FilterBarView;
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.QuickFilterView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.cms.feature.tabs.TabsAbstractComposeView;
import com.cysanex.base.views.MafNestedScrollView;

public class ProductListingBinding2 extends FilterResultsBinding {

    /**
     * Sized 44 to match the array. Each setIncludes names a parent slot first, then the slot where
     * that include's binding is stored. For example, layout_back_to_top sits under slot 1 and its
     * binding lands in slot 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(44);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"custom_error_layout"}, new int[]{13}, new int[]{com.jalladex.carrefouruae.landeria.R.layout.custom_error_layout});
        sIncludes.setIncludes(1, new String[]{"layout_back_to_top"}, new int[]{8}, new int[]{R.layout.layout_back_to_top});
        sIncludes.setIncludes(2, new String[]{"layout_maf_progress_bar"}, new int[]{12}, new int[]{R.layout.layout_maf_progress_bar});
        sIncludes.setIncludes(3, new String[]{"view_edit_order_alert"}, new int[]{9}, new int[]{R.layout.view_edit_order_alert});
        sIncludes.setIncludes(4, new String[]{"layout_pdp_recommended_products_section"}, new int[]{10}, new int[]{R.layout.layout_pdp_recommended_products_section});
        sIncludes.setIncludes(7, new String[]{"custom_error_layout_change_area"}, new int[]{11}, new int[]{com.jalladex.carrefouruae.landeria.R.layout.custom_error_layout_change_area});
        // These ids cover views reached only by id, at slots 14 to 43.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_filter_sort_view, 14);
        sViewsWithIds.put(R.id.nested_scroll_view, 15);
        sViewsWithIds.put(R.id.tabsParent, 16);
        sViewsWithIds.put(R.id.tabs, 17);
        sViewsWithIds.put(R.id.tabInfoContent, 18);
        sViewsWithIds.put(R.id.plp_loding_content_container, 19);
        sViewsWithIds.put(R.id.cms_title_text_view, 20);
        sViewsWithIds.put(R.id.rv_sibling_categories, 21);
        sViewsWithIds.put(R.id.filters_view, 22);
        sViewsWithIds.put(R.id.filterbar, 23);
        sViewsWithIds.put(R.id.quickfilter, 24);
        sViewsWithIds.put(R.id.buy_again_gam_scrollview, 25);
        sViewsWithIds.put(R.id.buy_again_gam_linearLayout, 26);
        sViewsWithIds.put(R.id.searchLocalFilterLayout, 27);
        sViewsWithIds.put(R.id.search_view_widget, 28);
        sViewsWithIds.put(R.id.tv_products_view_local, 29);
        sViewsWithIds.put(R.id.buy_again_recycleview, 30);
        sViewsWithIds.put(R.id.no_results, 31);
        sViewsWithIds.put(R.id.imageView_buy_again, 32);
        sViewsWithIds.put(R.id.no_result_title, 33);
        sViewsWithIds.put(R.id.no_result_description, 34);
        sViewsWithIds.put(R.id.log_in_button, 35);
        sViewsWithIds.put(R.id.cartegoryFilter, 36);
        sViewsWithIds.put(R.id.tv_no_items_found, 37);
        sViewsWithIds.put(R.id.result_count, 38);
        sViewsWithIds.put(R.id.result_count_leaflet, 39);
        sViewsWithIds.put(R.id.tv_sponsor, 40);
        sViewsWithIds.put(R.id.sponsorListingRecycleView, 41);
        sViewsWithIds.put(R.id.coordinatelayout_snackbar_top, 42);
        sViewsWithIds.put(R.id.bottom_added_count_view, 43);
    }

    /**
     * Filled from slot 8. It is one of the six nested bindings that every fan-out method in this
     * class visits.
     */
    private final BackToTopBinding backToTopBinding;
    private final ConstraintLayout constraintRoot;
    private final LinearLayout footerLayout;
    private final RelativeLayout tabsContainer;
    private final RelativeLayout topRelativeLayout;
    /**
     * Bits 1, 2, 4, 8 and 16 mark changes in nested bindings for local fields 0 to 4, 32 marks a
     * new loading value, and 64 marks a full invalidation. The starting -1 keeps a pass pending
     * until the constructor resets it.
     */
    private long mDirtyFlags = -1;

    public ProductListingBinding2(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private ProductListingBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // The 5 is the number of local observed fields that onFieldChange switches over. The views
        // follow the superclass constructor's parameter order, with slot 43 first as a
        // ComposeView, so changing either side mis-assigns fields.
        super(dataBindingComponent, root, 5, (ComposeView) objArr[43], (ComposeView) objArr[14], (RelativeLayout) objArr[26], (ScrollView) objArr[25], (ComposeView) objArr[5], (RecyclerView) objArr[30], (QuickFilterView) objArr[36], (MafTextView) objArr[20], (CoordinatorLayout) objArr[42], (LinearLayout) objArr[3], (VisibleIconBinding) objArr[9], (FilterBarView) objArr[23], (LinearLayout) objArr[22], (ComposeView) objArr[32], (MafButton) objArr[35], (MafNestedScrollView) objArr[15], (MafTextView) objArr[34], (RecommendedProductsSectionBinding) objArr[10], (MafTextView) objArr[33], (LinearLayout) objArr[31], (LinearLayout) objArr[1], (ErrorLayoutBinding) objArr[13], (ErrorMessageBinding) objArr[11], (RelativeLayout) objArr[19], (RecyclerView) objArr[6], (IconContainerBinding) objArr[12], (QuickFilterView) objArr[24], (MafTextView) objArr[38], (MafTextView) objArr[39], (RecyclerView) objArr[21], (LinearLayout) objArr[27], (SearchView) objArr[28], (RecyclerView) objArr[41], (ScrollView) objArr[18], (TabsAbstractComposeView) objArr[17], (LinearLayoutCompat) objArr[16], (MafTextView) objArr[37], (MafTextView) objArr[29], (MafTextView) objArr[40]);
        this.loadingComposeView.setTag(null);
        this.editOrderAlertContainer.setTag(null);
        // Links the nested binding to this one so a rebind it requests runs through this binding's
        // pass.
        setContainedBinding(this.editOrderAlertBinding);
        // Slots 0, 2, 4, 7 and 8 are not passed to the superclass, so they are kept in this
        // class's own fields.
        this.constraintRoot = (ConstraintLayout) objArr[0];
        this.constraintRoot.setTag(null);
        this.backToTopBinding = (BackToTopBinding) objArr[8];
        setContainedBinding(this.backToTopBinding);
        this.topRelativeLayout = (RelativeLayout) objArr[2];
        this.topRelativeLayout.setTag(null);
        this.footerLayout = (LinearLayout) objArr[4];
        this.footerLayout.setTag(null);
        this.tabsContainer = (RelativeLayout) objArr[7];
        this.tabsContainer.setTag(null);
        // Every include binding must be linked this way before invalidateAll below reaches into
        // them.
        setContainedBinding(this.recommendedProductsBinding);
        this.backToTopContainer.setTag(null);
        setContainedBinding(this.customErrorBinding);
        setContainedBinding(this.changeAreaErrorBinding);
        this.productsRecyclerView.setTag(null);
        setContainedBinding(this.progressBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // 121 is the only id accepted; any other id returns false, which signals that the variable
        // does not belong here.
        if (121 != variableId) {
            return false;
        }
        setLoading((Boolean) variable);
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are checked under the lock, and the lock is released before asking the
            // nested bindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding with work still pending makes the whole layout report pending, even
        // when this binding's own flags are zero.
        if (this.backToTopBinding.hasPendingBindings() || this.editOrderAlertBinding.hasPendingBindings() || this.recommendedProductsBinding.hasPendingBindings() || this.changeAreaErrorBinding.hasPendingBindings() || this.progressBarBinding.hasPendingBindings() || this.customErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed, so bit 64 replaces any partial bits
            // because everything is rebound anyway.
            this.mDirtyFlags = 64;
        }
        // Each nested binding is invalidated too, since the executeBindingsOn calls at the end of
        // a pass act on their own flags.
        this.backToTopBinding.invalidateAll();
        this.editOrderAlertBinding.invalidateAll();
        this.recommendedProductsBinding.invalidateAll();
        this.changeAreaErrorBinding.invalidateAll();
        this.progressBarBinding.invalidateAll();
        this.customErrorBinding.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to nested bindings: 0 progress bar, 1 custom error, 2 recommended
        // products, 3 edit-order alert, 4 change-area error. Each handler sets its own bit.
        switch (localFieldId) {
            case 0:
                return onMafProgressBarChanged((IconContainerBinding) object, fieldId);
            case 1:
                return onCustomErrorChanged((ErrorLayoutBinding) object, fieldId);
            case 2:
                return onRecommendedProductsChanged((RecommendedProductsSectionBinding) object, fieldId);
            case 3:
                return onEditOrderAlertChanged((VisibleIconBinding) object, fieldId);
            case 4:
                return onCustomErrorChangeAreaChanged((ErrorMessageBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onEditOrderAlertChanged(VisibleIconBinding visibleIconBinding, int fieldId) {
        // Only field id 0, the whole-object change, dirties this binding; any other field id
        // returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onRecommendedProductsChanged(RecommendedProductsSectionBinding recommendedProductsSectionBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onCustomErrorChanged(ErrorLayoutBinding errorLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onCustomErrorChangeAreaChanged(ErrorMessageBinding errorMessageBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onMafProgressBarChanged(IconContainerBinding mafProgressBarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public void setLoading(Boolean loadingValue) {
        // The superclass field is written before the flag is set, so the next pass reads the new
        // value.
        this.loading = loadingValue;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        // Tells observers of this binding that property 121 changed, then schedules a pass.
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the same owner to each nested binding so LiveData inside them follows this
        // layout's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.backToTopBinding.setLifecycleOwner(lifecycleOwner);
        this.editOrderAlertBinding.setLifecycleOwner(lifecycleOwner);
        this.recommendedProductsBinding.setLifecycleOwner(lifecycleOwner);
        this.changeAreaErrorBinding.setLifecycleOwner(lifecycleOwner);
        this.progressBarBinding.setLifecycleOwner(lifecycleOwner);
        this.customErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags;
        int loadingViewVisibility;
        int listVisibility;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean loadingValue = this.loading;
        // 96 is 32 plus 64, so visibilities are recomputed only after setLoading or invalidateAll,
        // not when only a nested binding changed.
        long loadingFlags = dirtyFlags & 96;
        if (loadingFlags != 0) {
            // safeUnbox turns a null loading value into false.
            boolean safeUnbox = ViewDataBinding.safeUnbox(loadingValue);
            if (loadingFlags != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 256;
                    loadingFlags = 1024;
                } else {
                    dirtyFlags |= 128;
                    loadingFlags = 512;
                }
                dirtyFlags |= loadingFlags;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. With loading true, the product list is hidden
            // and the loading view shown; with false or null, it is the reverse.
            listVisibility = safeUnbox ? 8 : 0;
            if (safeUnbox) {
                loadingViewVisibility = 0;
            } else {
                loadingViewVisibility = 8;
            }
        } else {
            // These defaults are never applied, because the same 96 mask guards the setVisibility
            // calls below.
            loadingViewVisibility = 0;
            listVisibility = 0;
        }
        if ((dirtyFlags & 96) != 0) {
            this.loadingComposeView.setVisibility(loadingViewVisibility);
            this.productsRecyclerView.setVisibility(listVisibility);
        }
        // Nested bindings are run after this layout's own views are set, in a fixed order.
        ViewDataBinding.executeBindingsOn(this.backToTopBinding);
        ViewDataBinding.executeBindingsOn(this.editOrderAlertBinding);
        ViewDataBinding.executeBindingsOn(this.recommendedProductsBinding);
        ViewDataBinding.executeBindingsOn(this.changeAreaErrorBinding);
        ViewDataBinding.executeBindingsOn(this.progressBarBinding);
        ViewDataBinding.executeBindingsOn(this.customErrorBinding);
    }
}
