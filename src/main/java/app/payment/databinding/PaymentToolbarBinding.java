/*
 * Abstract binding holder for the payment toolbar layout. It exposes the toolbar and a
 * FragmentContainerView named fcvGiftCard and declares no variables.
 */
package app.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cysanex.base.toolbar.CarrefourToolbar;

public abstract class PaymentToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvGiftCard;

  @NonNull
  public final CarrefourToolbar toolbar;

  /**
   * The constructor takes fcvGiftCard before toolbar, matching the Impl's casts of slot 2 and then
   * slot 1.
   */
  protected PaymentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvGiftCard, CarrefourToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvGiftCard = fcvGiftCard;
    this.toolbar = toolbar;
  }
}
