/*
 * Exposes a product information block: an images list, text views for title, price, discount,
 * rating, brand and stock, and containers for price, actions and footer. Three @Bindable variables
 * sit behind it. showDetails and productContract are set through abstract setters, while
 * productViewModel has no setter declared in this class. All ten views are fixed at construction.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import listeners.NotifyMeListener;

public abstract class ProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final MafTextView priceText;

  @NonNull
  public final MafTextView discountText;

  @NonNull
  public final MafTextView ratingText;

  @NonNull
  public final MafTextView brandText;

  @NonNull
  public final MafTextView stockText;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Typed as the NotifyMeListener interface, so only that interface's methods are reachable
   * through it; it is null until a subclass assigns it.
   */
  @Bindable
  protected NotifyMeListener productViewModel;

  /**
   * Boxed Boolean, so it starts null, which is a state distinct from an explicit false.
   */
  @Bindable
  protected Boolean showDetails;

  @Bindable
  protected ProductContract productContract;

  protected ProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imagesList, MafTextView titleText, LinearLayout priceContainer,
      MafTextView priceText, MafTextView discountText, MafTextView ratingText,
      MafTextView brandText, MafTextView stockText, LinearLayout actionsContainer,
      LinearLayout footerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagesList = imagesList;
    this.titleText = titleText;
    this.priceContainer = priceContainer;
    this.priceText = priceText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.brandText = brandText;
    this.stockText = stockText;
    this.actionsContainer = actionsContainer;
    this.footerContainer = footerContainer;
  }

  /**
   * Abstract: the subclass decides how the value is stored and which views rebind; null is
   * accepted.
   */
  public abstract void setShowDetails(@Nullable Boolean showDetails);

  public abstract void setProductContract(@Nullable ProductContract productContract);
}
