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
import app.constants3.Constants;

/**
 * Binds a shipment card, including the view_order_item_header layout held as infoSection. Its
 * pending state and lifecycle owner are tied to this binding's.
 */
public class OrderDetailsBinding extends ShipmentItemBinding {

    /**
     * 14 slots. The header included in the root layout (layout index 0) lands in slot 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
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
    private long mDirtyFlags = -1L;

    public OrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the included header, which
        // onFieldChange handles.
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
        this.container.setTag(null);
        this.trackButton.setTag(null);
        this.cancelButton.setTag(null);
        // Registering infoSection sends its changes back here as localFieldId 0.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400000 is the all bit. It is part of every mask in executeBindings, so a full
                // pass recomputes everything.
                mDirtyFlags = 0x400000L;
        }
        // The header is invalidated too, so both layouts redraw completely.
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
        // The card counts as pending while either it or its header has work left.
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the header is observed; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onHeaderChanged((ShipmentItemBindingBase) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (Constants.statusText == variableId) {
            setStatusText((String) variable);
        }
        else if (Constants.trackable == variableId) {
            setTrackable((Boolean) variable);
        }
        else if (Constants.tracking_number == variableId) {
            setTracking_number((String) variable);
        }
        else if (Constants.item_count == variableId) {
            // Cast to Integer, so a null item count passes through to bindItemCount.
            setItem_count((Integer) variable);
        }
        else if (Constants.shipment_label == variableId) {
            setShipment_label((String) variable);
        }
        else if (Constants.delivery == variableId) {
            setDelivery((Boolean) variable);
        }
        else if (Constants.courier_name == variableId) {
            setCourier_name((String) variable);
        }
        else if (Constants.orderId == variableId) {
            setOrderId((String) variable);
        }
        else if (Constants.warehouse_name == variableId) {
            setWarehouse_name((String) variable);
        }
        else if (Constants.status_text == variableId) {
            setStatus_text((String) variable);
        }
        else if (Constants.delivery_slot == variableId) {
            setDelivery_slot((String) variable);
        }
        else if (Constants.pickup == variableId) {
            setPickup((Boolean) variable);
        }
        else if (Constants.shipmentId == variableId) {
            setShipmentId((String) variable);
        }
        else if (Constants.tracking_status == variableId) {
            setTracking_status((String) variable);
        }
        else if (Constants.cancellable == variableId) {
            setCancellable((Boolean) variable);
        }
        else if (Constants.pickup_info == variableId) {
            setPickup_info((PickupInfo) variable);
        }
        else if (Constants.showCancelButton == variableId) {
            setShowCancelButton((Boolean) variable);
        }
        else if (Constants.visible_badge == variableId) {
            setVisible_badge((Boolean) variable);
        }
        else if (Constants.returnable == variableId) {
            setReturnable((Boolean) variable);
        }
        else if (Constants.paid == variableId) {
            setPaid((Boolean) variable);
        }
        else if (Constants.delivery_date == variableId) {
            setDelivery_date((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusText(@Nullable String StatusText) {
        this.mStatusText = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Constants.statusText);
        super.requestRebind();
    }
    @Override
    public void setTrackable(@Nullable Boolean Trackable) {
        this.mTrackable = Trackable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(Constants.trackable);
        super.requestRebind();
    }
    @Override
    public void setTracking_number(@Nullable String Tracking_number) {
        this.mTracking_number = Tracking_number;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(Constants.tracking_number);
        super.requestRebind();
    }
    @Override
    public void setItem_count(@Nullable Integer Item_count) {
        this.mItem_count = Item_count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(Constants.item_count);
        super.requestRebind();
    }
    @Override
    public void setShipment_label(@Nullable String Shipment_label) {
        this.mShipment_label = Shipment_label;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(Constants.shipment_label);
        super.requestRebind();
    }
    @Override
    public void setDelivery(@Nullable Boolean Delivery) {
        this.mDelivery = Delivery;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(Constants.delivery);
        super.requestRebind();
    }
    @Override
    public void setCourier_name(@Nullable String Courier_name) {
        this.mCourier_name = Courier_name;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(Constants.courier_name);
        super.requestRebind();
    }
    @Override
    public void setOrderId(@Nullable String OrderId) {
        this.mOrderId = OrderId;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(Constants.orderId);
        super.requestRebind();
    }
    @Override
    public void setWarehouse_name(@Nullable String Warehouse_name) {
        this.mWarehouse_name = Warehouse_name;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(Constants.warehouse_name);
        super.requestRebind();
    }
    @Override
    public void setStatus_text(@Nullable String Status_text) {
        this.mStatus_text = Status_text;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(Constants.status_text);
        super.requestRebind();
    }
    @Override
    public void setDelivery_slot(@Nullable String Delivery_slot) {
        this.mDelivery_slot = Delivery_slot;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(Constants.delivery_slot);
        super.requestRebind();
    }
    @Override
    public void setPickup(@Nullable Boolean Pickup) {
        this.mPickup = Pickup;
    }
    @Override
    public void setShipmentId(@Nullable String Shipment_id) {
        this.mShipmentId = Shipment_id;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(Constants.shipmentId);
        super.requestRebind();
    }
    @Override
    public void setTracking_status(@Nullable String Tracking_status) {
        this.mTracking_status = Tracking_status;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(Constants.tracking_status);
        super.requestRebind();
    }
    @Override
    public void setCancellable(@Nullable Boolean Cancellable) {
        this.mCancellable = Cancellable;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(Constants.cancellable);
        super.requestRebind();
    }
    @Override
    public void setPickup_info(@Nullable PickupInfo Pickup_info) {
        this.mPickup_info = Pickup_info;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(Constants.pickup_info);
        super.requestRebind();
    }
    @Override
    public void setShowCancelButton(@Nullable Boolean ShowCancelButton) {
        this.mShowCancelButton = ShowCancelButton;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(Constants.showCancelButton);
        super.requestRebind();
    }
    public void setVisible_badge(@Nullable Boolean Visible_badge) {
        this.mVisible_badge = Visible_badge;
    }
    @Override
    public void setReturnable(@Nullable Boolean Returnable) {
        this.mReturnable = Returnable;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(Constants.returnable);
        super.requestRebind();
    }
    @Override
    public void setPaid(@Nullable Boolean Paid) {
        this.mPaid = Paid;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(Constants.paid);
        super.requestRebind();
    }
    @Override
    public void setDelivery_date(@Nullable String Delivery_date) {
        this.mDelivery_date = Delivery_date;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(Constants.delivery_date);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so lifecycle-aware values inside it follow this card's
        // lifecycle.
        this.infoSection.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock; bits set by setters during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusText = mStatusText;
        java.lang.Boolean trackable = mTrackable;
        java.lang.String tracking_number = mTracking_number;
        java.lang.Integer item_count = mItem_count;
        java.lang.String shipment_label = mShipment_label;
        java.lang.Boolean delivery = mDelivery;
        java.lang.String courier_name = mCourier_name;
        java.lang.String orderId = mOrderId;
        java.lang.String warehouse_name = mWarehouse_name;
        java.lang.String status_text = mStatus_text;
        java.lang.String delivery_slot = mDelivery_slot;
        java.lang.String shipment_id = mShipmentId;
        java.lang.String tracking_status = mTracking_status;
        java.lang.Boolean cancellable = mCancellable;
        PickupInfo pickupInfo = mPickup_info;
        java.lang.Boolean showCancelButton = mShowCancelButton;
        java.lang.Boolean returnable = mReturnable;
        java.lang.Boolean paid = mPaid;
        java.lang.String deliveryDate = mDelivery_date;
        boolean trackableValue = false;
        int containerViewVISIBLEViewGONE = 0;
        int trackButtonViewVISIBLEViewGONE = 0;
        boolean orderIdIsNull = false;
        int actionsLayoutViewVISIBLEViewGONE = 0;
        int cancelButtonViewVISIBLEViewGONE = 0;
        java.lang.String updatedOnThisOrderText = null;
        boolean deliveryDateIsEmpty = false;
        int updatedRowViewVISIBLEViewGONE = 0;
        int buttonsLayoutViewVISIBLEViewGONE = 0;

        // 0x600004 covers the all bit, deliveryDate (0x200000) and trackable (0x4). Both inputs
        // decide the buttons layout further down.
        if ((dirtyFlags & 0x600004L) != 0) {
            trackableValue = ViewDataBinding.safeUnbox(trackable);
            if ((dirtyFlags & 0x400004L) != 0) {
                if (trackableValue) {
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

        // Mask 0x596c88 covers every input of bindProgress: tracking_number, courier_name,
        // status_text, delivery_slot, shipmentId, tracking_status, pickup_info, returnable, paid
        // and the all bit. A null paid counts as false.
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
            trackButtonViewVISIBLEViewGONE = deliveryValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x400100L) != 0) {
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
            // A null date counts as not empty, so the updated row is VISIBLE. Only "" hides it. A
            // date such as "12 May" shows the row with the formatted text.
            updatedOnThisOrderText = footerText.getResources().getString(R.string.you_updated_this_order_on, deliveryDate);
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
                orderId = trackButton.getResources().getString(R.string.buy_again);
            }
        }
        else {
            // When orderId did not change, the null set here is never used, because the setText
            // below tests the same mask.
            orderId = null;
        }

        // 0x100000000 is set only when trackable is true. This covers a pass where only trackable
        // changed: the date block above was skipped, so emptiness is read here from the stored
        // date.
        if ((dirtyFlags & 0x100000000L) != 0 && deliveryDate != null) {
            deliveryDateIsEmpty = deliveryDate.isEmpty();
        }

        // For example, trackable with date "" shows the buttons, and trackable with any other date
        // hides them. A null date also hides them, because isEmpty is never called and the flag
        // stays false.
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
            buttonsLayoutViewVISIBLEViewGONE = deliveryDateIsEmpty ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x400004L) != 0) {
                this.container.setVisibility(containerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400100L) != 0) {
                // The text is the order id, or the buy_again string when the id is null.
                TextViewBindingAdapter.setText(this.trackButton, orderId);
        }
        if ((dirtyFlags & 0x400040L) != 0) {
                this.trackButton.setVisibility(trackButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x420000L) != 0) {
                this.cancelButton.setVisibility(cancelButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x408000L) != 0) {
                this.actionsLayout.setVisibility(actionsLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400200L) != 0) {
                ProgressBarComponent.bindWarehouseName(this.mProgressBar, warehouse_name);
        }
        if ((dirtyFlags & 0x400010L) != 0) {
                ProgressBarComponent.bindItemCount(this.mProgressBar, item_count);
        }
        if ((dirtyFlags & 0x596c88L) != 0) {
                ProgressBarComponent.bindProgress(this.mProgressBar, delivery_slot, shipment_id, tracking_status, status_text, pickupInfo, courier_name, returnable, tracking_number, paidValue);
        }
        if ((dirtyFlags & 0x400022L) != 0) {
                ProgressBarComponent.bindStatus(this.mProgressBar, shipment_label, statusText);
        }
        if ((dirtyFlags & 0x600000L) != 0) {
                this.mUpdatedRow.setVisibility(updatedRowViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.footerText, updatedOnThisOrderText);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
                this.mButtonsLayout.setVisibility(buttonsLayoutViewVISIBLEViewGONE);
        }
        // The header's pending bindings run in the same pass, after this card's views are set.
        executeBindingsOn(infoSection);
    }
    private boolean onHeaderChanged(ShipmentItemBindingBase Header, int fieldId) {
        if (fieldId == Constants._all) {
            synchronized(this) {
                // Bit 0x1 is tested by no mask in executeBindings. It only keeps
                // hasPendingBindings true, and returning true asks for a rebind, which reaches
                // executeBindingsOn(infoSection).
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
