/*
 * Gives typed access to the views of one filterable results layout. Thirty-nine final fields cover
 * four ComposeViews, four RecyclerViews, two QuickFilterViews, a FilterBarView, a SearchView, a
 * TabsAbstractComposeView, scroll containers, text views and layouts, plus five fields typed as
 * other bindings. The protected constructor passes the component, root and local field count to
 * ViewDataBinding, then assigns each field once. The only bound variable is the nullable Boolean
 * loading, which is kept in a protected field and set through the abstract setLoading that a
 * subclass implements.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ErrorLayoutBinding;
import app.databinding.ErrorMessageBinding;

import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.FilterBarView;
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.QuickFilterView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.cms.feature.tabs.TabsAbstractComposeView;
import com.cysanex.base.views.MafNestedScrollView;

public abstract class FilterResultsBinding extends ViewDataBinding {

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeEmpty;

  @NonNull
  public final ComposeView composeFooter;

  @NonNull
  public final ComposeView composeTop;

  @NonNull
  public final MafTextView clearText;

  @NonNull
  public final MafButton applyButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MafTextView countText;

  @NonNull
  public final MafTextView emptyText;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final MafTextView footerText;

  /**
   * Typed as another binding rather than as a view, so the views inside that part are reached
   * through it, as loadingList followed by its own field. The same holds for visibleIcon,
   * iconContainer, errorMessage and errorLayout.
   */
  @NonNull
  public final LoadingListBinding loadingList;

  @NonNull
  public final FilterBarView filterBar;

  @NonNull
  public final VisibleIconBinding visibleIcon;

  @NonNull
  public final IconContainerBinding iconContainer;

  /**
   * errorMessage and errorLayout are imported from a different package than the other three nested
   * bindings, which live in this package.
   */
  @NonNull
  public final ErrorMessageBinding errorMessage;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  /**
   * quickFilter and secondaryQuickFilter share a type, so only their constructor positions,
   * seventh and twenty-seventh, keep them apart.
   */
  @NonNull
  public final QuickFilterView quickFilter;

  @NonNull
  public final QuickFilterView secondaryQuickFilter;

  @NonNull
  public final LinearLayout linearChips;

  @NonNull
  public final LinearLayout linearSort;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final LinearLayout linearFooter;

  @NonNull
  public final MafNestedScrollView nestedScroll;

  @NonNull
  public final LinearLayoutCompat compatLayout;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RecyclerView recyclerSecondary;

  @NonNull
  public final RecyclerView recyclerFilters;

  @NonNull
  public final RecyclerView recyclerSuggestions;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final MafTextView resultsText;

  @NonNull
  public final MafTextView sortLabel;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MafTextView sortText;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ScrollView scrollFilters;

  @NonNull
  public final TabsAbstractComposeView tabsView;

  /**
   * A boxed Boolean has three states: null until it is set, then true or false. Any code that
   * reads it must check for null before unboxing.
   */
  protected Boolean loading;

  /**
   * Takes the 39 views in an order unrelated to the field order: rootLayout is third and titleText
   * is last. Several same-typed groups accept each other's arguments: eight MafTextView, five
   * LinearLayout, four ComposeView, four RecyclerView, and two each of QuickFilterView,
   * RelativeLayout and ScrollView. A swap therefore compiles yet wires, for example, sortText
   * where titleText belongs.
   */
  protected FilterResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeBottom, ComposeView composeEmpty, RelativeLayout rootLayout,
      ScrollView scrollContainer, ComposeView composeFooter, RecyclerView recyclerMain,
      QuickFilterView quickFilter, MafTextView clearText, CoordinatorLayout coordinatorLayout,
      LinearLayout emptyContainer, LoadingListBinding loadingList, FilterBarView filterBar,
      LinearLayout linearChips, ComposeView composeTop, MafButton applyButton,
      MafNestedScrollView nestedScroll, MafTextView countText, VisibleIconBinding visibleIcon,
      MafTextView emptyText, LinearLayout linearSort, LinearLayout linearHeader,
      ErrorMessageBinding errorMessage, ErrorLayoutBinding errorLayout,
      RelativeLayout overlayLayout, RecyclerView recyclerSecondary,
      IconContainerBinding iconContainer, QuickFilterView secondaryQuickFilter,
      MafTextView footerText, MafTextView resultsText, RecyclerView recyclerFilters,
      LinearLayout linearFooter, SearchView searchView, RecyclerView recyclerSuggestions,
      ScrollView scrollFilters, TabsAbstractComposeView tabsView, LinearLayoutCompat compatLayout,
      MafTextView sortLabel, MafTextView sortText, MafTextView titleText) {
    // The superclass is set up before any view field is assigned, so code that runs during super
    // would still see these fields as null.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeBottom = composeBottom;
    this.composeEmpty = composeEmpty;
    this.composeFooter = composeFooter;
    this.composeTop = composeTop;
    this.clearText = clearText;
    this.applyButton = applyButton;
    this.coordinatorLayout = coordinatorLayout;
    this.countText = countText;
    this.emptyText = emptyText;
    this.emptyContainer = emptyContainer;
    this.footerText = footerText;
    this.loadingList = loadingList;
    this.filterBar = filterBar;
    this.visibleIcon = visibleIcon;
    this.iconContainer = iconContainer;
    this.errorMessage = errorMessage;
    this.errorLayout = errorLayout;
    this.quickFilter = quickFilter;
    this.secondaryQuickFilter = secondaryQuickFilter;
    this.linearChips = linearChips;
    this.linearSort = linearSort;
    this.linearHeader = linearHeader;
    this.linearFooter = linearFooter;
    this.nestedScroll = nestedScroll;
    this.compatLayout = compatLayout;
    this.recyclerMain = recyclerMain;
    this.recyclerSecondary = recyclerSecondary;
    this.recyclerFilters = recyclerFilters;
    this.recyclerSuggestions = recyclerSuggestions;
    this.rootLayout = rootLayout;
    this.overlayLayout = overlayLayout;
    this.resultsText = resultsText;
    this.sortLabel = sortLabel;
    this.searchView = searchView;
    this.sortText = sortText;
    this.titleText = titleText;
    this.scrollContainer = scrollContainer;
    this.scrollFilters = scrollFilters;
    this.tabsView = tabsView;
  }

  /**
   * Abstract and accepts null; the subclass stores the value and decides how it reaches the views.
   */
  public abstract void setLoading(@Nullable Boolean loading);
}
