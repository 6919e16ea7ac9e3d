/*
 * Binds a shipment's order-detail card. Setters store values into fields inherited from
 * ShipmentItemBinding, set one bit each in mDirtyFlags and request a rebind; executeBindings later
 * copies those fields into the views. The card's header comes from the included
 * view_order_item_header layout, held as infoSection. Invalidation, pending state, lifecycle owner
 * and binding passes are all forwarded to that header. Every dirty check in executeBindings also
 * includes bit 0x400000, which invalidateAll sets, so a full invalidation refreshes every view.
 * Flags are read and cleared under the object's monitor, so setters called during a pass are kept
 * for the next one.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.PickupInfo;
import com.teldatec.features.postorder.myorders.components.ProgressBarComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

public class OrderDetailsBinding extends ShipmentItemBinding {

    /**
     * Fourteen view slots in total; slot 0, the root, includes view_order_item_header, and the
     * binding for that include goes into slot 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Maps view ids that carry no binding tag to slots 10–13, so mapBindings can still place those
     * views in the array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes
                        ( 0
                        , new String[] {"view_order_item_header"}
                        , new int[] {9}
                        , new int[] {R.layout.view_order_item_header}
                        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fbc_view, 10);
        sViewsWithIds.put(R.id.bundle_horizontal_list, 11);
        sViewsWithIds.put(R.id.btn_cancel_shipment, 12);
        sViewsWithIds.put(R.id.btn_view_details, 13);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final ProgressBarComponent mProgressBar;
    @NonNull
    private final LinearLayoutCompat mUpdatedRow;
    @NonNull
    private final LinearLayoutCompat mButtonsLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single
     * full-refresh bit 0x400000 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 14-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed local field, slot 0, which is the
        // included header handled by onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (ShipmentItemBindingBase) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
        );
        // Tagged views have their binding tags cleared once they are captured; the views found by
        // id (slots 10–13) carry no binding tag to clear.
        this.container.setTag(null);
        this.buyAgainButton.setTag(null);
        this.trackOrderButton.setTag(null);
        // Links the included header binding to this binding as its container.
        setContainedBinding(this.infoSection);
        this.actionsLayout.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mProgressBar = (com.teldatec.features.postorder.myorders.components.ProgressBarComponent) bindings[1];
        this.mProgressBar.setTag(null);
        this.mUpdatedRow = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mUpdatedRow.setTag(null);
        this.mButtonsLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mButtonsLayout.setTag(null);
        this.footerText.setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every branch in executeBindings tests the full-refresh
                // bit, so it covers any individual bits that were pending.
                mDirtyFlags = 0x400000L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately to be fully
        // redrawn.
        infoSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included header, is observed; any other id is ignored and
        // reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return onHeaderChanged((ShipmentItemBindingBase) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a BR id to its typed setter. A value of the wrong type fails its cast with
        // ClassCastException. An unknown id returns false without changing anything.
        boolean variableSet = true;
        if (BR.statusText == variableId) {
            setStatusText((String) variable);
        }
        else if (BR.trackable == variableId) {
            setTrackable((Boolean) variable);
        }
        else if (BR.trackingNumber == variableId) {
            setTrackingNumber((String) variable);
        }
        else if (BR.itemCount == variableId) {
            setItemCount((Integer) variable);
        }
        else if (BR.shipmentLabel == variableId) {
            setShipmentLabel((String) variable);
        }
        else if (BR.delivery == variableId) {
            setDelivery((Boolean) variable);
        }
        else if (BR.carrierName == variableId) {
            setCarrierName((String) variable);
        }
        else if (BR.orderId == variableId) {
            setOrderId((String) variable);
        }
        else if (BR.warehouseName == variableId) {
            setWarehouseName((String) variable);
        }
        else if (BR.estimatedTime == variableId) {
            setEstimatedTime((String) variable);
        }
        else if (BR.deliverySlot == variableId) {
            setDeliverySlot((String) variable);
        }
        else if (BR.pickup == variableId) {
            setPickup((Boolean) variable);
        }
        else if (BR.deliveryDate == variableId) {
            setDeliveryDate((String) variable);
        }
        else if (BR.shipmentId == variableId) {
            setShipmentId((String) variable);
        }
        else if (BR.cancellable == variableId) {
            setCancellable((Boolean) variable);
        }
        else if (BR.pickupInfo == variableId) {
            setPickupInfo((PickupInfo) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.express == variableId) {
            // BR.express is routed to setVisible_badge, which writes the express field.
            setVisible_badge((Boolean) variable);
        }
        else if (BR.returnable == variableId) {
            setReturnable((Boolean) variable);
        }
        else if (BR.paid == variableId) {
            setPaid((Boolean) variable);
        }
        else if (BR.courierName == variableId) {
            setCourierName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusText(@Nullable String StatusText) {
        // Every setter here that marks a bit follows these steps: store the value, set its bit
        // under the monitor that executeBindings uses to snapshot the flags, notify observers of
        // the property, then schedule a pass. Here bit 0x2 feeds the bindDetails call.
        this.statusText = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.statusText);
        super.requestRebind();
    }
    @Override
    public void setTrackable(@Nullable Boolean Trackable) {
        // Bit 0x4 drives the visibility of the container and the track button, and, together with
        // courierName, the visibility of the buttons layout.
        this.trackable = Trackable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.trackable);
        super.requestRebind();
    }
    @Override
    public void setTrackingNumber(@Nullable String Tracking_number) {
        // Bit 0x8 is one of the inputs to ProgressBarComponent.bind.
        this.trackingNumber = Tracking_number;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.trackingNumber);
        super.requestRebind();
    }
    @Override
    public void setItemCount(@Nullable Integer Item_count) {
        // Bit 0x10 only affects the progress bar icon, through setIcon.
        this.itemCount = Item_count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemCount);
        super.requestRebind();
    }
    @Override
    public void setShipmentLabel(@Nullable String Shipment_label) {
        this.shipmentLabel = Shipment_label;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.shipmentLabel);
        super.requestRebind();
    }
    @Override
    public void setDelivery(@Nullable Boolean Delivery) {
        this.delivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.delivery);
        super.requestRebind();
    }
    @Override
    public void setCarrierName(@Nullable String Courier_name) {
        // Stored in carrierName; bit 0x80 feeds ProgressBarComponent.bind as its courier_name
        // argument.
        this.carrierName = Courier_name;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.carrierName);
        super.requestRebind();
    }
    @Override
    public void setOrderId(@Nullable String OrderId) {
        // Bit 0x100 drives the buy-again button's text.
        this.orderId = OrderId;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.orderId);
        super.requestRebind();
    }
    @Override
    public void setWarehouseName(@Nullable String Warehouse_name) {
        // Bit 0x200 triggers loadTrackIcon on the progress bar.
        this.warehouseName = Warehouse_name;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.warehouseName);
        super.requestRebind();
    }
    @Override
    public void setEstimatedTime(@Nullable String Status_text) {
        // Stored in estimatedTime, which executeBindings passes to bind as its status_text
        // argument.
        this.estimatedTime = Status_text;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.estimatedTime);
        super.requestRebind();
    }
    @Override
    public void setDeliverySlot(@Nullable String Delivery_slot) {
        this.deliverySlot = Delivery_slot;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.deliverySlot);
        super.requestRebind();
    }
    @Override
    public void setPickup(@Nullable Boolean Pickup) {
        this.pickup = Pickup;
    }
    @Override
    public void setDeliveryDate(@Nullable String Shipment_id) {
        // Stored in deliveryDate; executeBindings passes it to bind as the shipment_id argument.
        this.deliveryDate = Shipment_id;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.deliveryDate);
        super.requestRebind();
    }
    @Override
    public void setShipmentId(@Nullable String Tracking_status) {
        // Stored in shipmentId; read back as the tracking_status argument of bind.
        this.shipmentId = Tracking_status;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.shipmentId);
        super.requestRebind();
    }
    @Override
    public void setCancellable(@Nullable Boolean Cancellable) {
        // Bit 0x8000 controls the visibility of the actions layout.
        this.cancellable = Cancellable;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.cancellable);
        super.requestRebind();
    }
    @Override
    public void setPickupInfo(@Nullable PickupInfo Pickup_info) {
        this.pickupInfo = Pickup_info;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.pickupInfo);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean ShowCancelButton) {
        this.selected = ShowCancelButton;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setVisible_badge(@Nullable Boolean Visible_badge) {
        this.express = Visible_badge;
    }
    @Override
    public void setReturnable(@Nullable Boolean Returnable) {
        this.returnable = Returnable;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.returnable);
        super.requestRebind();
    }
    @Override
    public void setPaid(@Nullable Boolean Paid) {
        this.paid = Paid;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.paid);
        super.requestRebind();
    }
    @Override
    public void setCourierName(@Nullable String Delivery_date) {
        // Stored in courierName. executeBindings uses it as the date in the "updated this order"
        // footer and in the buttons-layout rule. Its bit 0x200000 is part of masks 0x600000 and
        // 0x600004.
        this.courierName = Delivery_date;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.courierName);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included header gets the same owner, so anything lifecycle-aware it observes follows
        // this card's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.infoSection.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setters running during this pass mark bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once. Several local names differ from their source fields;
        // for example, deliveryDate holds this.courierName and shipment_id holds
        // this.deliveryDate. Trace them by the right-hand side.
        java.lang.String statusText = this.statusText;
        java.lang.Boolean trackable = this.trackable;
        java.lang.String tracking_number = this.trackingNumber;
        java.lang.Integer item_count = this.itemCount;
        java.lang.String shipment_label = this.shipmentLabel;
        java.lang.Boolean delivery = this.delivery;
        java.lang.String courier_name = this.carrierName;
        java.lang.String orderId = this.orderId;
        java.lang.String warehouse_name = this.warehouseName;
        java.lang.String status_text = this.estimatedTime;
        java.lang.String delivery_slot = this.deliverySlot;
        java.lang.String shipment_id = this.deliveryDate;
        java.lang.String tracking_status = this.shipmentId;
        java.lang.Boolean cancellable = this.cancellable;
        PickupInfo pickupInfo = this.pickupInfo;
        java.lang.Boolean showCancelButton = this.selected;
        java.lang.Boolean returnable = this.returnable;
        java.lang.Boolean paid = this.paid;
        java.lang.String deliveryDate = this.courierName;
        boolean trackableValue = false;
        int containerViewVISIBLEViewGONE = 0;
        int buyAgainButtonViewVISIBLEViewGONE = 0;
        boolean orderIdIsNull = false;
        int actionsLayoutViewVISIBLEViewGONE = 0;
        int cancelButtonViewVISIBLEViewGONE = 0;
        java.lang.String updatedOnThisOrderText = null;
        boolean deliveryDateIsEmpty = false;
        int updatedRowViewVISIBLEViewGONE = 0;
        int buttonsLayoutViewVISIBLEViewGONE = 0;

        // Entered when trackable, courierName or the full-refresh bit is dirty; a null Boolean
        // unboxes to false.
        if ((dirtyFlags & 0x600004L) != 0) {
            trackableValue = ViewDataBinding.safeUnbox(trackable);
            if ((dirtyFlags & 0x400004L) != 0) {
                if (trackableValue) {
                    // Bits above 0x400000 record which branch was taken in this pass. 0x100000000,
                    // set when trackable is true, is read later to recompute whether courierName
                    // is empty.
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x600004L) != 0) {
                if (trackableValue) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x400004L) != 0) {
                containerViewVISIBLEViewGONE = trackableValue ? View.VISIBLE : View.GONE;
            }
        }

        // paid is unboxed only when one of the inputs to ProgressBarComponent.bind is dirty (mask
        // 0x596c88). Otherwise false is kept, and bind is not called in that pass anyway.
        boolean paidValue = (dirtyFlags & 0x596c88L) != 0 ? ViewDataBinding.safeUnbox(paid) : false;

        if ((dirtyFlags & 0x400040L) != 0) {
            boolean deliveryValue = ViewDataBinding.safeUnbox(delivery);
            if ((dirtyFlags & 0x400040L) != 0) {
                if (deliveryValue) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // A null or false delivery hides the buy-again button.
            buyAgainButtonViewVISIBLEViewGONE = deliveryValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x400100L) != 0) {
            // Only a null orderId counts here; an empty string is kept and shown as it is.
            orderIdIsNull = orderId == null;
            if ((dirtyFlags & 0x400100L) != 0) {
                if (orderIdIsNull) {
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }

        if ((dirtyFlags & 0x408000L) != 0) {
            boolean cancellableValue = ViewDataBinding.safeUnbox(cancellable);
            if ((dirtyFlags & 0x408000L) != 0) {
                if (cancellableValue) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            // The actions layout is visible only when cancellable is true; null hides it.
            actionsLayoutViewVISIBLEViewGONE = cancellableValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x420000L) != 0) {
            boolean showCancelButtonValue = ViewDataBinding.safeUnbox(showCancelButton);
            if ((dirtyFlags & 0x420000L) != 0) {
                if (showCancelButtonValue) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            cancelButtonViewVISIBLEViewGONE = showCancelButtonValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x600000L) != 0) {
            // The footer text is formatted with the courierName value, whether or not the row will
            // end up visible.
            updatedOnThisOrderText = footerText.getResources().getString(R.string.you_updated_this_order_on, deliveryDate);
            // A null value counts as non-empty, so the row stays visible. Examples: null gives
            // VISIBLE, "" gives GONE, "x" gives VISIBLE.
            if (deliveryDate != null) {
                deliveryDateIsEmpty = deliveryDate.isEmpty();
            }
            else {
                deliveryDateIsEmpty = false;
            }
            boolean hasDeliveryDate = !deliveryDateIsEmpty;
            if ((dirtyFlags & 0x600000L) != 0) {
                if (hasDeliveryDate) {
                    dirtyFlags |= 0x4000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            updatedRowViewVISIBLEViewGONE = hasDeliveryDate ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x400100L) != 0) {
            // without a label the button falls back to "buy again"
            if (orderIdIsNull) {
                // Replaces only the local; the orderId field stays null, so the next pass repeats
                // the fallback.
                orderId = buyAgainButton.getResources().getString(R.string.buy_again);
            }
        }
        else {
            // When the orderId bit is clean, the local is discarded; setText below runs under the
            // same mask, so it never sees this null.
            orderId = null;
        }

        // Covers passes where trackable changed but courierName did not. The 0x600000 block was
        // skipped, so when trackable is true, emptiness is taken from courierName here instead.
        if ((dirtyFlags & 0x100000000L) != 0 && deliveryDate != null) {
            deliveryDateIsEmpty = deliveryDate.isEmpty();
        }

        if ((dirtyFlags & 0x600004L) != 0) {
            // the buttons are only shown for trackable shipments without an update date
            if (!trackableValue) {
                deliveryDateIsEmpty = false;
            }
            if ((dirtyFlags & 0x600004L) != 0) {
                if (deliveryDateIsEmpty) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // Examples: trackable true and courierName "" gives VISIBLE. Trackable true and
            // courierName null gives GONE, because isEmpty is never called and the flag stays
            // false. Trackable false gives GONE whatever courierName holds.
            buttonsLayoutViewVISIBLEViewGONE = deliveryDateIsEmpty ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x400004L) != 0) {
                this.container.setVisibility(containerViewVISIBLEViewGONE);
                // the track button shows with live tracking, as its container does
                this.trackOrderButton.setVisibility(containerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400100L) != 0) {
                TextViewBindingAdapter.setText(this.buyAgainButton, orderId);
        }
        if ((dirtyFlags & 0x400040L) != 0) {
                this.buyAgainButton.setVisibility(buyAgainButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x408000L) != 0) {
                this.actionsLayout.setVisibility(actionsLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400200L) != 0) {
                // warehouse_name is passed as the track icon source whenever the warehouseName bit
                // or the full refresh is set.
                ProgressBarComponent.loadTrackIcon(this.mProgressBar, warehouse_name);
        }
        if ((dirtyFlags & 0x400010L) != 0) {
                ProgressBarComponent.setIcon(this.mProgressBar, item_count);
        }
        if ((dirtyFlags & 0x596c88L) != 0) {
                // One call receives all nine values, so a change to any one of them rebinds the
                // whole progress section.
                ProgressBarComponent.bind(this.mProgressBar, delivery_slot, shipment_id, tracking_status, status_text, pickupInfo, courier_name, returnable, tracking_number, paidValue);
        }
        if ((dirtyFlags & 0x400022L) != 0) {
                // Mask 0x400022 covers statusText and shipmentLabel, plus the full refresh.
                ProgressBarComponent.bindDetails(this.mProgressBar, shipment_label, statusText);
        }
        if ((dirtyFlags & 0x600000L) != 0) {
                this.mUpdatedRow.setVisibility(updatedRowViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.footerText, updatedOnThisOrderText);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
                this.mButtonsLayout.setVisibility(buttonsLayoutViewVISIBLEViewGONE);
        }
        // Runs the header's pending bindings after this card's views, within the same pass.
        executeBindingsOn(infoSection);
    }
    private boolean onHeaderChanged(ShipmentItemBindingBase Header, int fieldId) {
        // Only a change to the header as a whole (BR._all) marks bit 0x1 and returns true so a
        // rebind follows; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
