/*
 * Gives callers the cart footer's checkout buttons, price labels and toggle-driven labels as
 * typed, non-null fields, and inflates the footer layout to fill them. Callers use a static
 * inflate method, which resolves view_cart_footer through the binding library. It returns a
 * concrete subclass whose constructor passes the located views up to this class. The four-argument
 * overload does the inflation; the three-argument one only adds DataBindingUtil's default
 * component.
 */
package app.cart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.cart.R;

public abstract class CartFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonNowCheckout;

  @NonNull
  public final MafButton buttonProceedCheckout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final MafTextView textViewNowCheckout;

  @NonNull
  public final MafTextView tvCurrencyToggle;

  @NonNull
  public final MafTextView tvDeliveryDisclaimer;

  @NonNull
  public final MafTextView tvVatTax;

  @NonNull
  public final MafTextView tvSubtotalLabel;

  @NonNull
  public final MafTextView tvSubtotalPrice;

  @NonNull
  public final MafTextView tvTotalItems;

  /**
   * Stores views that a subclass has already located, in parameter order. The count of observed
   * local fields goes to the base class, and the subclass in this document passes zero because it
   * observes none.
   */
  protected CartFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonNowCheckout, MafButton buttonProceedCheckout, ConstraintLayout constraintLayout3,
      MafTextView textViewNowCheckout, MafTextView tvCurrencyToggle,
      MafTextView tvDeliveryDisclaimer, MafTextView tvVatTax, MafTextView tvSubtotalLabel,
      MafTextView tvSubtotalPrice, MafTextView tvTotalItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNowCheckout = buttonNowCheckout;
    this.buttonProceedCheckout = buttonProceedCheckout;
    this.constraintLayout3 = constraintLayout3;
    this.textViewNowCheckout = textViewNowCheckout;
    this.tvCurrencyToggle = tvCurrencyToggle;
    this.tvDeliveryDisclaimer = tvDeliveryDisclaimer;
    this.tvVatTax = tvVatTax;
    this.tvSubtotalLabel = tvSubtotalLabel;
    this.tvSubtotalPrice = tvSubtotalPrice;
    this.tvTotalItems = tvTotalItems;
  }

  @NonNull
  public static CartFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that pass no component get DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CartFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated footer is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CartFooterBinding>inflateInternal(inflater, R.layout.view_cart_footer, root, attachToRoot, component);
  }
}
