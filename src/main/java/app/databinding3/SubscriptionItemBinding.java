/*
 * Holds the views of one subscription list row and four data slots: frequency, basket id, the
 * subscription item and a subscribed flag. The setters are abstract, so a concrete subclass
 * decides how each value is stored and rebound, while the plain getters here read the protected
 * fields directly.
 */
package app.databinding3;

import android.view.View;

import com.jalladex.carrefouruae.api.model.sns.GetSubscriptionListItem;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscribedBasketView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionItemBinding extends ViewDataBinding {
  public final View headerDivider;

  public final MafTextView nameText;

  public final View rowDivider;

  public final MafTextView priceText;

  public final MafTextView quantityText;

  public final View footerDivider;

  public final MafTextView statusText;

  public final MafTextView dateText;

  /**
   * basketView is the only field that is neither a plain View nor a Maf view.
   */
  public final SubscribedBasketView basketView;

  public final MafButton actionButton;

  public final View bottomDivider;

  public final MafTextView totalText;

  protected String frequency;

  protected String basketId;

  protected GetSubscriptionListItem subscriptionItem;

  /**
   * A primitive boolean, so it reads false until setSubscribed runs, unlike the object slots,
   * which read null.
   */
  protected boolean subscribed;

  /**
   * Four of the view parameters are plain View dividers, so headerDivider, rowDivider,
   * footerDivider and bottomDivider can be swapped without a compile error.
   */
  protected SubscriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerDivider, MafTextView nameText, View rowDivider, MafTextView priceText,
      MafTextView quantityText, View footerDivider, MafTextView statusText, MafTextView dateText,
      SubscribedBasketView basketView, MafButton actionButton, View bottomDivider,
      MafTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDivider = headerDivider;
    this.nameText = nameText;
    this.rowDivider = rowDivider;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.footerDivider = footerDivider;
    this.statusText = statusText;
    this.dateText = dateText;
    this.basketView = basketView;
    this.actionButton = actionButton;
    this.bottomDivider = bottomDivider;
    this.totalText = totalText;
  }

  public abstract void setFrequency(String frequency);

  public abstract void setBasketId(String basketId);

  public abstract void setSubscriptionItem(GetSubscriptionListItem subscriptionItem);

  public abstract void setSubscribed(boolean subscribed);

  // Getters of the variables, which SubscriptionListAdapter sets as Kotlin properties.
  public String getFrequency() {
    // Returns the field as it stands: whatever the subclass's setter stored, or null before any
    // call.
    return frequency;
  }

  public String getBasketId() {
    return basketId;
  }

  public GetSubscriptionListItem getSubscriptionItem() {
    return subscriptionItem;
  }

  public boolean getSubscribed() {
    return subscribed;
  }
}
