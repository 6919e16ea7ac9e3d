/*
 * Abstract holder for one seller option row: a radio button, a container, and five text views for
 * discount, fulfillment, getItByLabel, price and seller name. The constructor stores each of them
 * once in a final field.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SellerOptionBaseBinding extends ViewDataBinding {
  public final LinearLayout sellerContainer;

  public final RadioButton sellerRadio;

  public final MafTextView discount;

  public final MafTextView fulfillment;

  public final MafTextView getItByLabel;

  public final MafTextView price;

  public final MafTextView sellerName;

  /**
   * Five of the parameters share the type MafTextView, so the compiler can't catch two of them
   * passed in swapped order.
   */
  protected SellerOptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout sellerContainer, RadioButton sellerRadio, MafTextView discount,
      MafTextView fulfillment, MafTextView getItByLabel, MafTextView price,
      MafTextView sellerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sellerContainer = sellerContainer;
    this.sellerRadio = sellerRadio;
    this.discount = discount;
    this.fulfillment = fulfillment;
    this.getItByLabel = getItByLabel;
    this.price = price;
    this.sellerName = sellerName;
  }
}
