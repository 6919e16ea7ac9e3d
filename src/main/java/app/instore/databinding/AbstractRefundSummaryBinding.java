/*
 * Abstract binding for a refund summary row. It exposes the item name, approved and declined
 * counts, prices and labels, and a divider as public final fields. It also holds the protected
 * mItem, which subclasses set and read while binding. RefundSummaryBinding fills these fields from
 * its layout and turns mItem's refund values into text and visibility.
 */
package app.instore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import app.purchase.ItemPurchased;

public abstract class AbstractRefundSummaryBinding extends ViewDataBinding {
  public final MafTextView approvedPriceView;

  public final MafTextView approvedCountView;

  public final MafTextView declinedCountView;

  public final MafTextView itemNameView;

  public final MafTextView declinedPriceView;

  public final MafTextView declinedLabelView;

  public final MafTextView approvedLabelView;

  public final View dividerView;

  /**
   * Holds the purchased item last passed to the subclass setter; it is null until one is set, and
   * the subclass binds placeholder values in that case.
   */
  protected ItemPurchased mItem;

  protected AbstractRefundSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView approvedPriceView, MafTextView approvedCountView, MafTextView declinedCountView,
      MafTextView itemNameView, MafTextView declinedPriceView, MafTextView declinedLabelView,
      MafTextView approvedLabelView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approvedPriceView = approvedPriceView;
    this.approvedCountView = approvedCountView;
    this.declinedCountView = declinedCountView;
    this.itemNameView = itemNameView;
    this.declinedPriceView = declinedPriceView;
    this.declinedLabelView = declinedLabelView;
    this.approvedLabelView = approvedLabelView;
    this.dividerView = dividerView;
  }
}
