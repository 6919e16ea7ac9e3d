/*
 * Abstract binding for the card scanning screen with no bound variables. It holds a camera
 * scanning view and a Compose host, which the subclass resolves and passes to the constructor.
 */
package app.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.features.payment.widget.CreditDebitCardScanningView;

public abstract class CardScanBinding extends ViewDataBinding {
  @NonNull
  public final CreditDebitCardScanningView cameraxPreview;

  @NonNull
  public final ComposeView composeView;

  protected CardScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CreditDebitCardScanningView cameraxPreview, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraxPreview = cameraxPreview;
    this.composeView = composeView;
  }
}
