/*
 * Abstract binding for the order item layout. It exposes the item's views, a nested summary
 * binding and a non-scrolling list, and it stores five order values (id, date, item count, payment
 * status and delivery status) for a subclass to push into those views. Instances come from the
 * inflate methods, which inflate R.layout.view_order_item through the data binding library. The
 * setters are abstract, so the concrete class decides how each change marks work for the next
 * binding pass.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.scrollviews.NonScrollableList;
import com.teldatec.features.postorder.R;

public abstract class OrderItemBinding extends ViewDataBinding {
  @Nullable
  protected String mDeliveryStatus;

  @Nullable
  protected String mOrderDate;

  /**
   * Primitive, so it reads 0 until setItemCount runs, while the String values start as null.
   */
  protected int mItemCount;

  @Nullable
  protected String mOrderId;

  @Nullable
  protected String mPaymentStatus;

  @NonNull
  public final ComposeView composeViewDeliveryLabel;

  /**
   * A binding object for an included layout rather than a view; its own views are reached through
   * it.
   */
  @NonNull
  public final ReturnImageSelectorBaseBinding itemSummaryView;

  @NonNull
  public final NonScrollableList itemsList;

  @NonNull
  public final MafTextView tvDate;

  @NonNull
  public final MafTextView tvID;

  @NonNull
  public final MafTextView tvPaymentLast4Digits;

  protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeViewDeliveryLabel, ReturnImageSelectorBaseBinding itemSummaryView,
      NonScrollableList itemsList, MafTextView tvDate, MafTextView tvID,
      MafTextView tvPaymentLast4Digits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeViewDeliveryLabel = composeViewDeliveryLabel;
    this.itemSummaryView = itemSummaryView;
    this.itemsList = itemsList;
    this.tvDate = tvDate;
    this.tvID = tvID;
    this.tvPaymentLast4Digits = tvPaymentLast4Digits;
  }

  public abstract void setDeliveryStatus(@Nullable String deliveryStatus);

  public abstract void setItemCount(int itemCount);

  public abstract void setOrderDate(@Nullable String orderDate);

  public abstract void setOrderId(@Nullable String orderId);

  public abstract void setPaymentStatus(@Nullable String paymentStatus);

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, R.layout.view_order_item, root, attachToRoot, component);
  }
}
