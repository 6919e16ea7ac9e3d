/*
 * Concrete binding that renders one purchased item's refund outcome: item name, approved and
 * declined item counts, and approved and declined total prices with currency. setItem stores the
 * item in mItem, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2, and
 * executeBindings acts when either bit (mask 0x3) is set. It reads six strings from the item,
 * replaces missing ones with placeholders and formats prices through formatFloatString. It then
 * parses the counts as integers and shows or hides groups of views depending on whether each count
 * is above zero.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefour.instore.util.StringExtensionsKt;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import com.teldatec.identity.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.purchase.ItemPurchased;

public class RefundSummaryBinding extends AbstractRefundSummaryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the divider is located by id; slots 1 to 7 are tagged views bound to expressions, and
    // slot 0 is the root.
    sViewsWithIds.put(R.id.view_line, 8);
  }

  // views
  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set so the binding reads as pending until invalidateAll narrows it to
   * 0x2.
   */
  private long dirtyFlags = -1L;

  public RefundSummaryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private RefundSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MafTextView) bindings[7], (MafTextView) bindings[6], (MafTextView) bindings[5], (MafTextView) bindings[1], (MafTextView) bindings[4], (MafTextView) bindings[3], (MafTextView) bindings[2], (View) bindings[8]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.approvedPriceView.setTag(null);
    this.approvedCountView.setTag(null);
    this.declinedCountView.setTag(null);
    this.itemNameView.setTag(null);
    this.declinedPriceView.setTag(null);
    this.declinedLabelView.setTag(null);
    this.approvedLabelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 forces a full refresh: executeBindings tests mask 0x3, so the views are filled
      // even before any item is set, using the null-item placeholders.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the item variable is handled; other ids return false.
    if (BR.item == variableId) {
      setItem((ItemPurchased) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ItemPurchased Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks a new item; passing the same item again still triggers a rebind.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and nothing here reacts
    // to field changes.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock before mItem is read, so a setItem during this
      // pass leaves its bit for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ItemPurchased item = mItem;
    java.lang.String itemRefundApprovedItems = null;
    java.lang.String itemRefundApprovedTotalPrice = null;
    boolean itemRefundApprovedItemsNull = false;
    boolean itemRefundApprovedTotalPriceNull = false;
    java.lang.String itemItemName = null;
    java.lang.String itemCurrency = null;
    java.lang.String stringFormatFloatStringItemRefundApprovedTotalPrice = null;
    int viewVISIBLEViewGONE0 = 0;
    int viewVISIBLEViewGONE1 = 0;
    boolean itemRefundDeclinedTotalPriceNull = false;
    boolean itemCurrencyNull = false;
    int integerParseInt0 = 0;
    int integerParseInt1 = 0;
    boolean integerParseInt0Positive = false;
    boolean integerParseInt1Positive = false;
    java.lang.String itemRefundDeclinedItems = null;
    java.lang.String itemRefundDeclinedTotalPrice = null;
    boolean itemRefundDeclinedItemsNull = false;
    java.lang.String stringValueOfItemRefundDeclinedItems = null;
    java.lang.String stringFormatFloatStringItemRefundApprovedTotalPriceItemCurrency = null;
    java.lang.String stringFormatFloatStringItemRefundDeclinedTotalPriceItemCurrency = null;
    java.lang.String refundApprovedItemsView2Item0 = null;
    java.lang.String stringFormatFloatStringItemRefundDeclinedTotalPrice = null;
    java.lang.String refundDeclinedItemsView4Item0 = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // When item is null all six values stay null and fall through to the placeholder branch
      // below.
      if(item != null) {
        // read item.refundApprovedItems
        itemRefundApprovedItems = item.getRefundApprovedItems();
        // read item.refundApprovedTotalPrice
        itemRefundApprovedTotalPrice = item.getRefundApprovedTotalPrice();
        // read item.itemName
        itemItemName = item.getItemName();
        // read item.currency
        itemCurrency = item.getCurrency();
        // read item.refundDeclinedTotalPrice
        itemRefundDeclinedTotalPrice = item.getRefundDeclinedTotalPrice();
        // read item.refundDeclinedItems
        itemRefundDeclinedItems = item.getRefundDeclinedItems();
      }


      itemRefundApprovedItemsNull = (itemRefundApprovedItems) == (null);
      itemRefundApprovedTotalPriceNull = (itemRefundApprovedTotalPrice) == (null);
      itemCurrencyNull = (itemCurrency) == (null);
      itemRefundDeclinedTotalPriceNull = (itemRefundDeclinedTotalPrice) == (null);
      // String.valueOf is taken from the raw value, so a null declined count becomes the text
      // "null" here, while the parsed count below uses the "0" fallback.
      stringValueOfItemRefundDeclinedItems = java.lang.String.valueOf(itemRefundDeclinedItems);
      itemRefundDeclinedItemsNull = (itemRefundDeclinedItems) == (null);
      if((dirtyFlags & 0x3L) != 0) {
        if(itemRefundApprovedItemsNull) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemRefundApprovedTotalPriceNull) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemCurrencyNull) {
          dirtyFlags |= 0x8000L;
        }
        else {
          dirtyFlags |= 0x4000L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemRefundDeclinedTotalPriceNull) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemRefundDeclinedItemsNull) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // missing values fall back to placeholders before formatting and parsing
      itemRefundApprovedTotalPrice = itemRefundApprovedTotalPriceNull? " " : itemRefundApprovedTotalPrice;
      itemRefundDeclinedTotalPrice = itemRefundDeclinedTotalPriceNull? " " : itemRefundDeclinedTotalPrice;
      // The "0" fallback keeps Integer.parseInt from receiving null. A count string that is not a
      // whole number, such as "2.0" or "", still makes parseInt throw NumberFormatException and
      // ends the rebind.
      refundDeclinedItemsView4Item0 = itemRefundDeclinedItemsNull? "0" : itemRefundDeclinedItems;
      refundApprovedItemsView2Item0 = itemRefundApprovedItemsNull? "0" : itemRefundApprovedItems;
      itemCurrency = itemCurrencyNull? "" : itemCurrency;

      // A missing price reaches formatFloatString as a single space rather than null.
      stringFormatFloatStringItemRefundApprovedTotalPrice = StringExtensionsKt.formatFloatString(itemRefundApprovedTotalPrice);
      stringFormatFloatStringItemRefundDeclinedTotalPrice = StringExtensionsKt.formatFloatString(itemRefundDeclinedTotalPrice);
      integerParseInt0 = java.lang.Integer.parseInt(refundDeclinedItemsView4Item0);
      integerParseInt1 = java.lang.Integer.parseInt(refundApprovedItemsView2Item0);
      stringFormatFloatStringItemRefundApprovedTotalPriceItemCurrency = stringFormatFloatStringItemRefundApprovedTotalPrice + " ";
      stringFormatFloatStringItemRefundDeclinedTotalPriceItemCurrency = stringFormatFloatStringItemRefundDeclinedTotalPrice + " ";
      // Example: a declined count of "3" parses to 3, so the views using viewVISIBLEViewGONE0
      // become VISIBLE; "0" or a null count (fallback "0") gives 0 and GONE.
      integerParseInt0Positive = integerParseInt0 > 0;
      // integerParseInt1 drives viewVISIBLEViewGONE1 the same way from the approved count;
      // negative counts also hide those views.
      integerParseInt1Positive = integerParseInt1 > 0;
      if((dirtyFlags & 0x3L) != 0) {
        if(integerParseInt0Positive) {
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x1000L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(integerParseInt1Positive) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      // Price text is the formatted price, a space, then the currency. Example: if
      // formatFloatString returns "12.50", currency "USD" gives "12.50 USD", and a missing
      // currency gives "12.50 " with a trailing space.
      stringFormatFloatStringItemRefundApprovedTotalPriceItemCurrency = stringFormatFloatStringItemRefundApprovedTotalPriceItemCurrency + itemCurrency;
      stringFormatFloatStringItemRefundDeclinedTotalPriceItemCurrency = stringFormatFloatStringItemRefundDeclinedTotalPriceItemCurrency + itemCurrency;
      viewVISIBLEViewGONE0 = integerParseInt0Positive ? View.VISIBLE : View.GONE;
      viewVISIBLEViewGONE1 = integerParseInt1Positive ? View.VISIBLE : View.GONE;
    }
    // All views are updated together whenever mask 0x3 is hit; views given only a visibility here
    // keep whatever text they already had.
    if ((dirtyFlags & 0x3L) != 0) {
      this.approvedPriceView.setVisibility(viewVISIBLEViewGONE0);
      TextViewBindingAdapter.setText(this.approvedPriceView, stringFormatFloatStringItemRefundDeclinedTotalPriceItemCurrency);
      this.approvedCountView.setVisibility(viewVISIBLEViewGONE0);
      TextViewBindingAdapter.setText(this.declinedCountView, stringValueOfItemRefundDeclinedItems);
      this.declinedCountView.setVisibility(viewVISIBLEViewGONE0);
      TextViewBindingAdapter.setText(this.itemNameView, itemItemName);
      this.declinedPriceView.setVisibility(viewVISIBLEViewGONE1);
      TextViewBindingAdapter.setText(this.declinedPriceView, stringFormatFloatStringItemRefundApprovedTotalPriceItemCurrency);
      this.declinedLabelView.setVisibility(viewVISIBLEViewGONE1);
      this.approvedLabelView.setVisibility(viewVISIBLEViewGONE1);
      // This text comes from the raw approved count, so a null count leaves the view's text null
      // rather than the "0" fallback.
      TextViewBindingAdapter.setText(this.approvedLabelView, itemRefundApprovedItems);
    }
  }
}
