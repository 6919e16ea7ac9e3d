/*
 * Abstract data-binding holder for the return orders layout. It exposes a loader image, an orders
 * RecyclerView and two bindings for included layouts, all supplied by a subclass through the
 * constructor.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ErrorLayoutBinding;

public abstract class ReturnOrdersBinding extends ViewDataBinding {
  // views
  public final ErrorLayoutBinding returnOrdersError;

  public final ImageView loaderIcon;

  public final RecyclerView ordersList;

  /**
   * Holds a ReorderCardBinding; the implementation fills it from the included
   * view_no_return_orders layout in slot 1.
   */
  public final ReorderCardBinding errorBinding;

  protected ReturnOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorLayoutBinding returnOrdersError, ImageView loaderIcon, RecyclerView ordersList,
      ReorderCardBinding errorBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnOrdersError = returnOrdersError;
    this.loaderIcon = loaderIcon;
    this.ordersList = ordersList;
    this.errorBinding = errorBinding;
  }
}
