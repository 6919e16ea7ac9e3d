/*
 * Abstract binding for a shipment status layout whose LinearLayout container holds a status icon
 * and three text views: a title, a description and a customer support number. It stores the views
 * handed in by a concrete subclass and declares no bound variables, so callers set content on the
 * views directly.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ShipmentStatusBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final MafTextView tvCustomerSupportNumber;

  @NonNull
  public final MafTextView tvShipmentStatusDescription;

  @NonNull
  public final MafTextView tvShipmentStatusTitle;

  protected ShipmentStatusBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOrderStatus, LinearLayout statusContainer, MafTextView tvCustomerSupportNumber,
      MafTextView tvShipmentStatusDescription, MafTextView tvShipmentStatusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrderStatus = ivOrderStatus;
    this.statusContainer = statusContainer;
    this.tvCustomerSupportNumber = tvCustomerSupportNumber;
    this.tvShipmentStatusDescription = tvShipmentStatusDescription;
    this.tvShipmentStatusTitle = tvShipmentStatusTitle;
  }
}
