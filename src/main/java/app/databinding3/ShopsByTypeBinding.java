/*
 * Binds a shops-by-type screen: a shops RecyclerView, a banner image, a header container, a
 * NestedScrollView, an error view, a card and a nested IconContainerBinding for progress. Four
 * @Bindable variables hold a shop callback, a shops-by-type response and the empty and search
 * flags. They are set through abstract setters, each of which accepts null.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.landingpages.mall.models.ShopsByTypeResponse;

import landingpages.callbacks.ShopCallback;

public abstract class ShopsByTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shopsList;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View errorLayout;

  /**
   * A nested binding: its views are reached through its own fields, not through fields of this
   * class.
   */
  @NonNull
  public final IconContainerBinding progressBarBinding;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the ShopCallback given to setCategory; it is null until that setter's implementation
   * assigns it.
   */
  @Bindable
  protected ShopCallback category;

  @Bindable
  protected ShopsByTypeResponse shopsByType;

  /**
   * showEmpty and showSearch are boxed, so null is a third state before any setter call.
   */
  @Bindable
  protected Boolean showEmpty;

  @Bindable
  protected Boolean showSearch;

  /**
   * headerContainer, scrollView and errorLayout are all Views, so a swapped argument order would
   * still compile.
   */
  protected ShopsByTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView shopsList, AppCompatImageView bannerImage, LinearLayout headerContainer,
      NestedScrollView scrollView, View errorLayout, IconContainerBinding progressBarBinding,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopsList = shopsList;
    this.bannerImage = bannerImage;
    this.headerContainer = headerContainer;
    this.scrollView = scrollView;
    this.errorLayout = errorLayout;
    this.progressBarBinding = progressBarBinding;
    this.cardView = cardView;
  }

  /**
   * Abstract: the subclass decides how each new value is stored and which views rebind.
   */
  public abstract void setCategory(@Nullable ShopCallback category);

  public abstract void setShopsByType(@Nullable ShopsByTypeResponse shopsByType);

  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  public abstract void setShowSearch(@Nullable Boolean showSearch);
}
