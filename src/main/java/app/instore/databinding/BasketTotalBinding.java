package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.jalladex.carrefour.instore.ui.customview.AddUpdateBasketView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the unit, price and product name labels, the AddUpdateBasketView button and the root layout. All fields
 * are final and non-null, set once in the constructor, so subclasses must pass views in this
 * parameter order.
 */
public abstract class BasketTotalBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView price;

  @NonNull
  public final MafTextView productName;

  @NonNull
  public final MafTextView unit;

  @NonNull
  public final AddUpdateBasketView viewAddRemoveButton;

  @NonNull
  public final LinearLayout rootLayout;

  protected BasketTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView price, MafTextView productName,
      MafTextView unit, AddUpdateBasketView viewAddRemoveButton, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.price = price;
    this.productName = productName;
    this.unit = unit;
    this.viewAddRemoveButton = viewAddRemoveButton;
    this.rootLayout = rootLayout;
  }
}
