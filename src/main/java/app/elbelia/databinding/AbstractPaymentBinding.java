/*
 * Gives typed access to the views of a payment screen: a compose host, a loading container, a
 * bottom amount bar, a terms view and a card-saving web view. A subclass passes all five in once
 * through the protected constructor, and they stay fixed for the binding's lifetime. Callers work
 * with these views directly, because this type adds no variables or binding logic of its own.
 */
package app.elbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.ui.customview.payment.BottomTotalAmountView;
import com.jalladex.carrefour.instore.ui.customview.payment.TermsAndConditionsView;
import com.cysanex.base.utils.LoadingContentContainer;
import com.teldatec.features.payment.view.non_hosted_cyberource.InstoreSaveCreditCardWebView;

public abstract class AbstractPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LoadingContentContainer loadingContentContainer;

  @NonNull
  public final BottomTotalAmountView mftgBottomPaymentview;

  @NonNull
  public final TermsAndConditionsView viewUserAgreement;

  @NonNull
  public final InstoreSaveCreditCardWebView paymentView;

  protected AbstractPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, LoadingContentContainer loadingContentContainer,
      BottomTotalAmountView mftgBottomPaymentview, TermsAndConditionsView viewUserAgreement,
      InstoreSaveCreditCardWebView paymentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.loadingContentContainer = loadingContentContainer;
    this.mftgBottomPaymentview = mftgBottomPaymentview;
    this.viewUserAgreement = viewUserAgreement;
    this.paymentView = paymentView;
  }
}
