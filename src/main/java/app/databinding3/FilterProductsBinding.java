/*
 * Abstract data-binding base for a product filter screen, holding final references to 29 views.
 * These include two Compose hosts, a coordinator root, scroll containers, header texts, product
 * and filter lists, a filter bar, quick filter and chip rows, tabs, error and loading containers,
 * and several nested bindings for included layouts. A concrete subclass passes every view once to
 * the protected constructor. No logic runs here, so any showing, hiding or filling of these views
 * happens in code that uses the fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.FilterBarView;
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.QuickFilterView;
import com.jalladex.carrefouruae.landeria.ErrorLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.cms.feature.tabs.TabsAbstractComposeView;
import com.cysanex.base.utils.LoadingContentContainer;
import com.cysanex.base.views.MafNestedScrollView;

public abstract class FilterProductsBinding extends ViewDataBinding {

    /**
     * Hosts Compose UI inside this view-based layout; nothing here sets its content, so callers
     * must supply it.
     */
    public final ComposeView filterComposeTop;
    public final ComposeView filterComposeBottom;
    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout contentLayout;
    /**
     * Included layouts appear as nested bindings rather than plain views, so their inner views are
     * reached through that binding's own fields.
     */
    public final VisibleIconBinding includedFilterHeader;
    public final FilterBarView filterBar;
    public final LinearLayout bottomBarLayout;
    public final ImageActionBinding includedProductSection;
    public final MafNestedScrollView scrollContainer;
    public final MafTextView titleText;
    public final AppCompatImageView backIcon;
    public final LoadingListBinding includedSortBar;
    public final MafTextView subtitleText;
    public final RelativeLayout headerLayout;
    public final LinearLayout footerLayout;
    public final ErrorLayout errorLayout;
    /**
     * listProducts and listFilters are both RecyclerView, so only their position in the
     * constructor's argument list tells them apart.
     */
    public final RecyclerView listProducts;
    public final LinearLayout chipsLayout;
    public final IconContainerBinding includedEmptyState;
    public final QuickFilterView quickFilterView;
    public final RecyclerView listFilters;
    public final LabelValueBinding includedLoader;
    public final RelativeLayout emptyContainer;
    public final LoadingContentContainer loadingContainer;
    public final ScrollView scrollView;
    public final TabsAbstractComposeView tabsView;
    public final LinearLayoutCompat toolbarStartLayout;
    public final LinearLayoutCompat toolbarEndLayout;
    public final ImageIconBinding includedFooter;

    /**
     * Arguments are stored by position, and several share a type: four LinearLayouts, two each of
     * RecyclerView, ComposeView, RelativeLayout, LinearLayoutCompat and text view. The compiler
     * cannot catch a swapped pair, so a subclass must keep this exact order.
     */
    protected FilterProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView filterComposeTop, ComposeView filterComposeBottom, CoordinatorLayout coordinatorRoot, LinearLayout contentLayout, VisibleIconBinding includedFilterHeader, FilterBarView filterBar, LinearLayout bottomBarLayout, ImageActionBinding includedProductSection, MafNestedScrollView scrollContainer, MafTextView titleText, AppCompatImageView backIcon, LoadingListBinding includedSortBar, MafTextView subtitleText, RelativeLayout headerLayout, LinearLayout footerLayout, ErrorLayout errorLayout, RecyclerView listProducts, LinearLayout chipsLayout, IconContainerBinding includedEmptyState, QuickFilterView quickFilterView, RecyclerView listFilters, LabelValueBinding includedLoader, RelativeLayout emptyContainer, LoadingContentContainer loadingContainer, ScrollView scrollView, TabsAbstractComposeView tabsView, LinearLayoutCompat toolbarStartLayout, LinearLayoutCompat toolbarEndLayout, ImageIconBinding includedFooter) {
        // The library base receives the component, root and observed-field count before any view
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterComposeTop = filterComposeTop;
        this.filterComposeBottom = filterComposeBottom;
        this.coordinatorRoot = coordinatorRoot;
        this.contentLayout = contentLayout;
        this.includedFilterHeader = includedFilterHeader;
        this.filterBar = filterBar;
        this.bottomBarLayout = bottomBarLayout;
        this.includedProductSection = includedProductSection;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.includedSortBar = includedSortBar;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.errorLayout = errorLayout;
        this.listProducts = listProducts;
        this.chipsLayout = chipsLayout;
        this.includedEmptyState = includedEmptyState;
        this.quickFilterView = quickFilterView;
        this.listFilters = listFilters;
        this.includedLoader = includedLoader;
        this.emptyContainer = emptyContainer;
        this.loadingContainer = loadingContainer;
        this.scrollView = scrollView;
        this.tabsView = tabsView;
        this.toolbarStartLayout = toolbarStartLayout;
        this.toolbarEndLayout = toolbarEndLayout;
        this.includedFooter = includedFooter;
    }
}
