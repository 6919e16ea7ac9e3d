/*
 * Keeps final references to a screen's views: a SwipeRefreshLayout, a RecyclerView, an empty-state
 * card view, a SearchView, an ImageButton, two layouts, a plain View and a nested
 * ToggleRowBinding. The constructor forwards its first three arguments to ViewDataBinding and
 * assigns the rest. There are no bindable variables, so callers put content straight into these
 * views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalladex.carrefouruae.feature.braze.view.customviews.BrazeEmptyCardView;

public abstract class BrazeCardsBinding extends ViewDataBinding {
  @NonNull
  public final BrazeEmptyCardView brazeEmptyCard;

  @NonNull
  public final RecyclerView comAppboyRecycler;

  @NonNull
  public final ImageButton imgBtnSort;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View appBoyView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a view, so the toolbar's own views are reached through this
   * object.
   */
  @NonNull
  public final ToggleRowBinding toolbarBinding;

  @NonNull
  public final SearchView searchViewWidget;

  /**
   * Several parameters fill fields with other names: emptyView becomes appBoyView, cardsRecycler
   * becomes comAppboyRecycler and closeButton becomes imgBtnSort. Arguments are positional, so the
   * assignments below, not the names, decide which view ends up where.
   */
  protected BrazeCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, View emptyView, SwipeRefreshLayout refreshLayout,
      RecyclerView cardsRecycler, ConstraintLayout container, BrazeEmptyCardView brazeEmptyCard,
      ImageButton closeButton, ToggleRowBinding toolbarBinding, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.appBoyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.comAppboyRecycler = cardsRecycler;
    this.container = container;
    this.brazeEmptyCard = brazeEmptyCard;
    this.imgBtnSort = closeButton;
    this.toolbarBinding = toolbarBinding;
    this.searchViewWidget = searchView;
  }
}
