/*
 * Declares the views and data slots of a shipment row on an order confirmation screen, and
 * inflates view_order_confirmation_shipment. The delivery date, four shipping-type flags, tracking
 * number, carrier, arrival estimate and status are held in protected fields that concrete
 * subclasses fill through the abstract setters. Only the free-shipping flag has a getter here.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class OrderConfirmationShipmentBinding extends ViewDataBinding {
  public final MafTextView headerText;

  public final MafTextView subHeaderText;

  public final ImageView shipmentIcon;

  public final ConstraintLayout shipmentLayout;

  public final ComposeView shipmentCompose;

  public final MafTextView dateText;

  public final MafTextView trackingText;

  public final MafTextView carrierText;

  public final MafTextView statusText;

  protected String deliveryDate;

  /**
   * The flags are boxed Booleans that start out null, so code that unboxes one before its setter
   * runs throws NullPointerException.
   */
  protected Boolean standardFlag;

  protected Boolean expressFlag;

  protected Boolean pickupFlag;

  protected Boolean freeFlag;

  protected String trackingNumber;

  protected String carrierName;

  protected String estimatedArrival;

  protected String shipmentStatus;

  protected OrderConfirmationShipmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MafTextView headerText, MafTextView subHeaderText, ImageView shipmentIcon,
      ConstraintLayout shipmentLayout, ComposeView shipmentCompose, MafTextView dateText,
      MafTextView trackingText, MafTextView carrierText, MafTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.subHeaderText = subHeaderText;
    this.shipmentIcon = shipmentIcon;
    this.shipmentLayout = shipmentLayout;
    this.shipmentCompose = shipmentCompose;
    this.dateText = dateText;
    this.trackingText = trackingText;
    this.carrierText = carrierText;
    this.statusText = statusText;
  }

  public abstract void setDeliveryDate(String deliveryDate);

  /**
   * Setter names end in Shipping while the fields end in Flag, so the field each setter writes is
   * decided by the subclass, not by matching names.
   */
  public abstract void setStandardShipping(Boolean standardShipping);

  public abstract void setExpressShipping(Boolean expressShipping);

  public abstract void setPickupShipping(Boolean pickupShipping);

  public abstract void setFreeShipping(Boolean freeShipping);

  /**
   * Returns the stored value as it is, null included, so Boolean.TRUE.equals(getFreeShipping()) is
   * the null-tolerant test.
   */
  public Boolean getFreeShipping() {
    return freeFlag;
  }

  public abstract void setTrackingNumber(String trackingNumber);

  public abstract void setCarrierName(String carrierName);

  public abstract void setEstimatedArrival(String estimatedArrival);

  public abstract void setShipmentStatus(String shipmentStatus);

  public static OrderConfirmationShipmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the global default component; attachToRoot follows LayoutInflater rules, so the row is
    // added to root only when it is true.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderConfirmationShipmentBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<OrderConfirmationShipmentBinding>inflateInternal(inflater, R.layout.view_order_confirmation_shipment, root, attachToRoot, component);
  }
}
