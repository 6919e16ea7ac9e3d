/*
 * Exposes a mall shops screen: an app bar with banner and toolbar title, three RecyclerViews,
 * empty and error views, a card and a nested IconContainerBinding. Seven @Bindable variables hold
 * loading, loaded, expanded and empty state, a shop callback, a categories response and a
 * shops-by-type response. Seven abstract setters take new values for them. The views are fixed at
 * construction, while these variables can change over the screen's life.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.landingpages.mall.models.MallsShopCategoriesResponse;
import com.jalladex.carrefouruae.feature.landingpages.mall.models.ShopsByTypeResponse;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.appbar.AppBarLayout;

import landingpages.callbacks.ShopCallback;

public abstract class MallShopsBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView titleText;

  /**
   * shopsList, categoryList and shopsRecycler are distinct RecyclerViews, so an adapter set on one
   * is not seen by the others.
   */
  @NonNull
  public final RecyclerView shopsList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View errorLayout;

  @NonNull
  public final MafTextView toolbarTitle;

  @NonNull
  public final RecyclerView categoryList;

  /**
   * A nested binding: the footer's own views are reached through its fields, not through fields of
   * this class.
   */
  @NonNull
  public final IconContainerBinding footerBinding;

  @NonNull
  public final RecyclerView shopsRecycler;

  @NonNull
  public final MafTextView subHeaderText;

  @NonNull
  public final CardView cardView;

  /**
   * showLoading and isEmpty are boxed, so they start null, while the primitive loaded and expanded
   * start false; only the boxed ones can tell "not yet set" from false.
   */
  @Bindable
  protected Boolean showLoading;

  @Bindable
  protected boolean loaded;

  @Bindable
  protected boolean expanded;

  @Bindable
  protected ShopCallback category;

  @Bindable
  protected MallsShopCategoriesResponse shopCategories;

  @Bindable
  protected Boolean isEmpty;

  @Bindable
  protected ShopsByTypeResponse shopsByType;

  /**
   * Fourteen views arrive positionally and several share a type (three MafTextViews, three
   * RecyclerViews, two LinearLayouts), so a swapped pair compiles but binds the wrong view.
   */
  protected MallShopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleText, RecyclerView shopsList, LinearLayout emptyLayout, AppBarLayout appBar,
      AppCompatImageView bannerImage, LinearLayout filterLayout, CoordinatorLayout coordinator,
      View errorLayout, MafTextView toolbarTitle, RecyclerView categoryList,
      IconContainerBinding footerBinding, RecyclerView shopsRecycler, MafTextView subHeaderText,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.shopsList = shopsList;
    this.emptyLayout = emptyLayout;
    this.appBar = appBar;
    this.bannerImage = bannerImage;
    this.filterLayout = filterLayout;
    this.coordinator = coordinator;
    this.errorLayout = errorLayout;
    this.toolbarTitle = toolbarTitle;
    this.categoryList = categoryList;
    this.footerBinding = footerBinding;
    this.shopsRecycler = shopsRecycler;
    this.subHeaderText = subHeaderText;
    this.cardView = cardView;
  }

  /**
   * Abstract: a subclass decides how each value is stored and which views rebind.
   */
  public abstract void setLoaded(boolean loaded);

  public abstract void setExpanded(boolean expanded);

  public abstract void setCategory(@Nullable ShopCallback category);

  public abstract void setShopCategories(@Nullable MallsShopCategoriesResponse shopCategories);

  public abstract void setShopsByType(@Nullable ShopsByTypeResponse shopsByType);

  public abstract void setShowLoading(@Nullable Boolean showLoading);

  public abstract void setEmpty(@Nullable Boolean empty);
}
