/*
 * Declares the view handles for a payment screen: a toolbar, an item list inside a loading
 * container, a total amount view, a terms view, a card-entry web view and bottom layouts. The
 * header is a nested CloseMessageBinding rather than a plain view, so its message is set through
 * that binding's setMessage and its views are reached through its own fields. The constructor sets
 * all handles once, in its parameter order.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefour.instore.ui.customview.payment.BottomTotalAmountView;
import com.jalladex.carrefour.instore.ui.customview.payment.TermsAndConditionsView;
import com.cysanex.base.utils.LoadingContentContainer;
import com.teldatec.features.payment.view.non_hosted_cyberource.InstoreSaveCreditCardWebView;

public abstract class PaymentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Nested binding for the header layout. It keeps its own dirty flags and rebind cycle, apart
   * from this binding's.
   */
  @NonNull
  public final CloseMessageBinding includeHeader;

  @NonNull
  public final LinearLayout instorePaymentBottom;

  @NonNull
  public final LoadingContentContainer itemContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BottomTotalAmountView totalAmountViewInPaymentMethods;

  @NonNull
  public final TermsAndConditionsView tvInstoreBookingTermsAndConditionsView;

  @NonNull
  public final InstoreSaveCreditCardWebView webviewInstorePayment;

  protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, CloseMessageBinding includeHeader,
      LinearLayout instorePaymentBottom, LoadingContentContainer itemContainer,
      RecyclerView itemList, Toolbar toolbar, BottomTotalAmountView totalAmountViewInPaymentMethods,
      TermsAndConditionsView tvInstoreBookingTermsAndConditionsView,
      InstoreSaveCreditCardWebView webviewInstorePayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.includeHeader = includeHeader;
    this.instorePaymentBottom = instorePaymentBottom;
    this.itemContainer = itemContainer;
    this.itemList = itemList;
    this.toolbar = toolbar;
    this.totalAmountViewInPaymentMethods = totalAmountViewInPaymentMethods;
    this.tvInstoreBookingTermsAndConditionsView = tvInstoreBookingTermsAndConditionsView;
    this.webviewInstorePayment = webviewInstorePayment;
  }
}
