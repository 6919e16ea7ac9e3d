/*
 * Holds the public, non-null view references of the order list layout for a generated subclass to
 * fill. The subclass passes the views it found to the protected constructor, which forwards the
 * binding component, root and local observable count to ViewDataBinding and stores each view once.
 * Three fields are bindings of included layouts rather than views: includePage,
 * orderListErrorLayout and showMoreOrders. Callers reach the inner views of those layouts through
 * these bindings.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ErrorLayoutBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public abstract class OrderListBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView headerBackgroundView;

  @NonNull
  public final ProgressFooterBinding includePage;

  @NonNull
  public final CoordinatorLayout nonEmptyOrderListLayout;

  @NonNull
  public final ConstraintLayout orderHistoryLayout;

  @NonNull
  public final MaterialAutoCompleteTextView orderHistoryReason;

  @NonNull
  public final ErrorLayoutBinding orderListErrorLayout;

  @NonNull
  public final SwipeRefreshLayout orderListRefreshLayout;

  @NonNull
  public final RecyclerView recyclerViewOrderList;

  @NonNull
  public final OrderCardBinding showMoreOrders;

  protected OrderListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerBackgroundView, ProgressFooterBinding includePage,
      CoordinatorLayout nonEmptyOrderListLayout, ConstraintLayout orderHistoryLayout,
      MaterialAutoCompleteTextView orderHistoryReason, ErrorLayoutBinding orderListErrorLayout,
      SwipeRefreshLayout orderListRefreshLayout, RecyclerView recyclerViewOrderList,
      OrderCardBinding showMoreOrders) {
    // _localFieldCount sizes the superclass's table of observed fields, so it has to cover every
    // local field id the subclass passes to onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBackgroundView = headerBackgroundView;
    this.includePage = includePage;
    this.nonEmptyOrderListLayout = nonEmptyOrderListLayout;
    this.orderHistoryLayout = orderHistoryLayout;
    this.orderHistoryReason = orderHistoryReason;
    this.orderListErrorLayout = orderListErrorLayout;
    this.orderListRefreshLayout = orderListRefreshLayout;
    this.recyclerViewOrderList = recyclerViewOrderList;
    this.showMoreOrders = showMoreOrders;
  }
}
