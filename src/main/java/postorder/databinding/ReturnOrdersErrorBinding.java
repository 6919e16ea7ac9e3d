package postorder.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;

/**
 * Binding of view_no_return_orders, included by the return orders screen. Its button leads back to
 * the orders list.
 */
public abstract class ReturnOrdersErrorBinding extends ViewDataBinding {
  public final MafButton errorButton;

  protected ReturnOrdersErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton errorButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorButton = errorButton;
  }
}
