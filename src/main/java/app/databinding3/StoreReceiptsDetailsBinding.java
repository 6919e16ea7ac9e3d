/*
 * Collects, for the store receipt details screen, two receipt layouts, many header and footer
 * nested bindings, two toolbar bindings and a ViewSwitcher. The static inflate methods build it
 * from R.layout.fragment_store_receipts_details with no parent. A caller reaches each section's
 * views through its nested binding, and the content of each section is filled in by code outside
 * this class.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.titanium.databinding.ShareToolbarBinding;
import app.titanium.databinding.ToolbarLayoutBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.storereceiptsdetails.adapter.ReceiptCategoryLayout;
import com.jalladex.carrefouruae.feature.storereceiptsdetails.adapter.ReceiptItemLayout;

public abstract class StoreReceiptsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ReceiptCategoryLayout categoryLayout;

  @NonNull
  public final ReceiptItemLayout itemLayout;

  /**
   * The footer and header fields are bindings of included layouts, not Views; each carries its own
   * views and binding state.
   */
  @NonNull
  public final IconRowBinding barCodeFooter;

  @NonNull
  public final HeaderItemsBinding discountFooter;

  @NonNull
  public final ImageRowBinding myClubFooter;

  @NonNull
  public final ItemSummaryBinding otherDetailsFooter;

  @NonNull
  public final EightTextRowBinding paymentFooter;

  @NonNull
  public final FourPanelBinding summaryFooter;

  @NonNull
  public final ThreeRowSummaryBinding transactionDetailsFooter;

  @NonNull
  public final RelativeTextBinding totalItemsHeader;

  @NonNull
  public final CheckableItemBinding shareHeader;

  @NonNull
  public final QuadTextBinding receiptHeader;

  /**
   * shareToolbar and appToolbar are bindings from another package, app.titanium.databinding.
   */
  @NonNull
  public final ShareToolbarBinding shareToolbar;

  @NonNull
  public final ToolbarLayoutBinding appToolbar;

  /**
   * A ViewSwitcher shows one of its two children at a time, so one field covers two alternate
   * states of this part of the screen.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Nine nested binding types are all different, so a type mismatch fails to compile, but any
   * reordering of same-typed arguments would not.
   */
  protected StoreReceiptsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReceiptCategoryLayout categoryLayout, ReceiptItemLayout itemLayout,
      IconRowBinding barCodeFooter, HeaderItemsBinding discountFooter, ImageRowBinding myClubFooter,
      ItemSummaryBinding otherDetailsFooter, EightTextRowBinding paymentFooter,
      FourPanelBinding summaryFooter, ThreeRowSummaryBinding transactionDetailsFooter,
      RelativeTextBinding totalItemsHeader, CheckableItemBinding shareHeader,
      QuadTextBinding receiptHeader, ShareToolbarBinding shareToolbar, ToolbarLayoutBinding appToolbar,
      ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLayout = categoryLayout;
    this.itemLayout = itemLayout;
    this.barCodeFooter = barCodeFooter;
    this.discountFooter = discountFooter;
    this.myClubFooter = myClubFooter;
    this.otherDetailsFooter = otherDetailsFooter;
    this.paymentFooter = paymentFooter;
    this.summaryFooter = summaryFooter;
    this.transactionDetailsFooter = transactionDetailsFooter;
    this.totalItemsHeader = totalItemsHeader;
    this.shareHeader = shareHeader;
    this.receiptHeader = receiptHeader;
    this.shareToolbar = shareToolbar;
    this.appToolbar = appToolbar;
    this.viewSwitcher = viewSwitcher;
  }

  @NonNull
  public static StoreReceiptsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component when the caller has none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreReceiptsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so no parent layout parameters are applied and
    // the caller must place the returned root into the view tree itself.
    return ViewDataBinding.<StoreReceiptsDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_receipts_details, null, false, component);
  }
}
