/*
 * Fills the shipment processing card from a delivery status, a payment status and an item count.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the bits under the lock, derives a shipment count text and one shared
 * visibility from the count, and writes only to views whose bits are set. The root layout includes
 * a processing item layout whose binding, itemSummaryView, is invalidated, given the lifecycle
 * owner and rebound along with this one.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.identity.BR;
import com.teldatec.features.postorder.R;

public class ShipmentProcessingBinding extends OrderItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover indices 0 to 7; the root in slot 0 includes
        // view_shipment_processing_item, whose binding lands in slot 6 and becomes
        // itemSummaryView.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_shipment_processing_item"},
            new int[] {6},
            new int[] { com.teldatec.features.postorder.R.layout.view_shipment_processing_item});
        sViewsWithIds = new SparseIntArray();
        // The compose header is found by id and takes the last slot, 7.
        sViewsWithIds.put(R.id.compose_header, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView1;

    public ShipmentProcessingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShipmentProcessingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, which onFieldChange reads as the included item; the
        // casts follow the parameter order of OrderItemBinding.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (postorder.databinding.ReturnImageSelectorBaseBinding) bindings[6]
            , (com.jalladex.carrefouruae.landeria.scrollviews.NonScrollableList) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            );
        // Makes itemSummaryView forward its rebind requests to this binding.
        setContainedBinding(this.itemSummaryView);
        this.itemsList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvID.setTag(null);
        this.tvPaymentLast4Digits.setTag(null);
        this.tvDate.setTag(null);
        // Stores the binding on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this one bit makes every group
                // recompute; the included binding is invalidated as well because it keeps its own
                // flags.
                mDirtyFlags = 0x40L;
        }
        itemSummaryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included item counts too, since executeBindings ends by running
        // it.
        if (itemSummaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes LiveData with the same owner.
        itemSummaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for unknown ids; a null itemCount throws
        // NullPointerException when unboxed, and a wrong type throws ClassCastException.
        boolean variableSet = true;
        if (com.teldatec.identity.BR.deliveryStatus == variableId) {
            setDeliveryStatus((java.lang.String) variable);
        }
        else if (com.teldatec.identity.BR.paymentStatus == variableId) {
            setPaymentStatus((java.lang.String) variable);
        }
        else if (com.teldatec.identity.BR.itemCount == variableId) {
            setItemCount((java.lang.Integer) variable);
        }
        else if (com.teldatec.identity.BR.orderDate == variableId) {
            setOrderDate((java.lang.String) variable);
        }
        else if (com.teldatec.identity.BR.orderId == variableId) {
            setOrderId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits: 0x2 delivery status, 0x4 payment status, 0x8 item count, 0x1 itemChange of the
     * included item, 0x40 invalidate-all.
     */
    @Override
    public void setDeliveryStatus(@Nullable java.lang.String DeliveryStatus) {
        this.mDeliveryStatus = DeliveryStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deliveryStatus);
        super.requestRebind();
    }
    @Override
    public void setPaymentStatus(@Nullable java.lang.String PaymentStatus) {
        this.mPaymentStatus = PaymentStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.paymentStatus);
        super.requestRebind();
    }
    @Override
    public void setItemCount(int ItemCount) {
        this.mItemCount = ItemCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemCount);
        super.requestRebind();
    }
    /**
     * mOrderDate and mOrderId are not read in executeBindings, so these two setters store the
     * value with no dirty bit or rebind.
     */
    @Override
    public void setOrderDate(@Nullable java.lang.String OrderDate) {
        this.mOrderDate = OrderDate;
    }
    @Override
    public void setOrderId(@Nullable java.lang.String OrderId) {
        this.mOrderId = OrderId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included item; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onProcessingItemChanged((postorder.databinding.ReturnImageSelectorBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProcessingItemChanged(postorder.databinding.ReturnImageSelectorBaseBinding ProcessingItem, int fieldId) {
        switch (fieldId) {
            // Only itemChange sets bit 0x1 and returns true, which asks the library to rebind;
            // other fields return false.
            case com.teldatec.identity.BR.itemChange :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock lets a setter called during this pass set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deliveryStatusValue = this.mDeliveryStatus;
        java.lang.String paymentStatusValue = this.mPaymentStatus;
        int itemCount = this.mItemCount;
        // Starts at 0, which is View.VISIBLE, and changes only when the count is not positive.
        int itemCountVisibility = 0;
        java.lang.String shipmentCountText = null;

        // Count group, run on 0x8 or 0x40. For example, itemCount 3 gives hasItems true and keeps
        // VISIBLE, while itemCount 0 or below gives GONE for the list, mboundView1, tvID,
        // tvPaymentLast4Digits and tvDate.
        if ((dirtyFlags & 0x48L) != 0) {
            boolean hasItems = itemCount > 0;

            // The shipment_count string is read through tvDate's resources and formatted with the
            // count under the English locale, so number formatting does not follow the device
            // locale.
            shipmentCountText = java.lang.String.format(java.util.Locale.ENGLISH, this.tvDate.getResources().getString(R.string.shipment_count), itemCount);
            if((dirtyFlags & 0x48L) != 0) {
                if(hasItems) {
                        // Bits 0x80 and 0x100 record the branch taken on the local copy only and
                        // never reach mDirtyFlags.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if (!hasItems) {
                itemCountVisibility = android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x42L) != 0) {
            // Delivery status goes to the included item's setIconText on 0x2 or 0x40.
            this.itemSummaryView.setIconText(deliveryStatusValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The raw count also goes to the included item as its selected index, even when it is
            // zero or negative.
            this.itemSummaryView.setSelectedIndex(itemCount);
            this.itemsList.setVisibility(itemCountVisibility);
            this.mboundView1.setVisibility(itemCountVisibility);
            this.tvID.setVisibility(itemCountVisibility);
            this.tvPaymentLast4Digits.setVisibility(itemCountVisibility);
            // tvDate receives the count text and then its visibility, both from the same count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, shipmentCountText);
            this.tvDate.setVisibility(itemCountVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Payment status text is written on 0x4 or 0x40, whether or not the count has hidden
            // this view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentLast4Digits, paymentStatusValue);
        }
        // Runs the included item's pending bindings last, after setIconText and setSelectedIndex
        // above have marked it.
        executeBindingsOn(itemSummaryView);
    }
    // one bit per binding that still has to be evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
