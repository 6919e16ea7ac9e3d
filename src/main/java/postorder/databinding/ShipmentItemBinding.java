/*
 * Data-binding base for one shipment row in the order history. It exposes the row's buttons, two
 * ComposeView hosts, a nested info-section binding, an actions layout and a footer label.
 * Twenty-one protected fields hold the shipment's bound values, and twenty of them are set through
 * abstract setters that subclasses implement. inflate goes through ViewDataBinding.inflateInternal
 * for view_shipment_item.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.PickupInfo;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ShipmentItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final MafButton buyAgainButton;
    /**
     * A text view used as a button, so its type differs from the other actions.
     */
    public final MafTextView cancelShipmentButton;
    public final MafButton trackOrderButton;
    public final MafButton viewDetailsButton;
    /**
     * Hosts Compose content inside the XML row; content has to be set on it separately.
     */
    public final ComposeView bundleHorizontalList;
    public final ComposeView deliveryCompose;
    /**
     * Nested binding for an included info layout; its views are reached through this object.
     */
    public final ShipmentItemBindingBase infoSection;
    public final LinearLayoutCompat actionsLayout;
    public final MafTextView footerText;
    protected String orderId;
    protected String shipmentId;
    protected String statusText;
    protected String deliveryDate;
    /**
     * Flags are wrapper Booleans and start null, so each has three states: true, false and not
     * set.
     */
    protected Boolean cancellable;
    protected Boolean returnable;
    protected Boolean trackable;
    protected Boolean paid;
    protected String courierName;
    protected String trackingNumber;
    protected String carrierName;
    protected String estimatedTime;
    protected Boolean selected;
    protected Boolean pickup;
    /**
     * An Integer, so it starts null rather than 0.
     */
    protected Integer itemCount;
    protected String deliverySlot;
    protected String warehouseName;
    protected String shipmentLabel;
    protected Boolean delivery;
    protected PickupInfo pickupInfo;
    /**
     * No setter is declared for this field in this class, so here it stays null unless a subclass
     * assigns it.
     */
    protected Boolean express;

    /**
     * Argument order must match the generated subclass, which passes views by position; the three
     * MafButton parameters could be swapped without a compile error.
     */
    protected ShipmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, MafButton buyAgainButton, MafTextView cancelShipmentButton, MafButton trackOrderButton, MafButton viewDetailsButton, ComposeView bundleHorizontalList, ComposeView deliveryCompose, ShipmentItemBindingBase infoSection, LinearLayoutCompat actionsLayout, MafTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.buyAgainButton = buyAgainButton;
        this.cancelShipmentButton = cancelShipmentButton;
        this.trackOrderButton = trackOrderButton;
        this.viewDetailsButton = viewDetailsButton;
        this.bundleHorizontalList = bundleHorizontalList;
        this.deliveryCompose = deliveryCompose;
        this.infoSection = infoSection;
        this.actionsLayout = actionsLayout;
        this.footerText = footerText;
    }

    public abstract void setOrderId(String orderId);

    public abstract void setShipmentId(String shipmentId);

    public abstract void setStatusText(String statusText);

    public abstract void setDeliveryDate(String deliveryDate);

    public abstract void setCancellable(Boolean cancellable);

    public abstract void setReturnable(Boolean returnable);

    public abstract void setTrackable(Boolean trackable);

    public abstract void setPaid(Boolean paid);

    public abstract void setCourierName(String courierName);

    public abstract void setTrackingNumber(String trackingNumber);

    public abstract void setCarrierName(String carrierName);

    public abstract void setEstimatedTime(String estimatedTime);

    public abstract void setSelected(Boolean selected);

    public abstract void setPickup(Boolean pickup);

    public abstract void setItemCount(Integer itemCount);

    public abstract void setDeliverySlot(String deliverySlot);

    public abstract void setWarehouseName(String warehouseName);

    public abstract void setShipmentLabel(String shipmentLabel);

    public abstract void setDelivery(Boolean delivery);

    public abstract void setPickupInfo(PickupInfo pickupInfo);

    public static ShipmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil at call time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShipmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters, as an adapter row needs.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_shipment_item, root, attachToRoot, component);
    }
}
