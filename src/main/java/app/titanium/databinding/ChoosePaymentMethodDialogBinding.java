/*
 * Exposes the views of dialog_choose_payment_method as final fields, with the included toolbar
 * held as its own nested binding. Both inflate overloads create the layout with no parent. The
 * one-argument overload forwards DataBindingUtil's default component to the deprecated one, which
 * hands the layout id to ViewDataBinding's inflateInternal. ChoosePaymentMethodDialogBindingImpl
 * passes the mapped views to the protected constructor.
 */
package app.titanium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.titaniumfeatures.R;

/**
 * Views of the choose-payment-method sheet: the toolbar, the card rows' container and the
 * add-new-card row.
 */
public abstract class ChoosePaymentMethodDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addNewCardLayout;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  /**
   * A whole binding of toolbar_promotions_pdf_list, so the toolbar's own views are reached through
   * it.
   */
  @NonNull
  public final ToolbarPromotionsPdfListBinding toolbarInclude;

  protected ChoosePaymentMethodDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addNewCardLayout, LinearLayout paymentMethodLayout,
      ToolbarPromotionsPdfListBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewCardLayout = addNewCardLayout;
    this.paymentMethodLayout = paymentMethodLayout;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public static ChoosePaymentMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoosePaymentMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflated with a null parent and unattached, so the caller decides where the root view
    // goes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_payment_method, null,
        false, component);
  }
}
