/*
 * Binds a shipment status block made of four parts. The title is built as Spanned text from the
 * status, the subtitle comes from the reason, an icon image is loaded from the tracking number,
 * and a progress bar is set from the refund amount and return date. Each of the five string
 * setters stores its value, ORs its own bit into dirtyFlags, notifies its BR property and requests
 * a rebind. executeBindings takes and clears the flags and updates only the views whose masks
 * match the changed bits.
 */
package postorder.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatusProgressBar;
import com.cysanex.base.utils.AndroidUtils;
import com.teldatec.features.postorder.R;

import adapters.RecyclerBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

public class ShipmentStatusBinding extends ComponentReturnProgressBarBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViews;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final ConstraintLayout statusContainer;
    /**
     * Bit values: 1 status, 2 reason, 4 tracking number, 8 return date, 0x10 refund amount and
     * 0x20 full invalidation; the -1 stands until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        sparseViews = new SparseIntArray();
        // Only the status layout is found by id, at slot 5; the constructor passes it to the base
        // class as a LinearLayout.
        sparseViews.put(R.id.status_layout, 5);
    }

    public ShipmentStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseViews));
    }

    @Override
    public void setReturnDate(@Nullable String returnDate) {
        this.mReturnDate = returnDate;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.returnDate);
        super.requestRebind();
    }

    @Override
    public void setTrackingNumber(@Nullable String trackingNumber) {
        this.mTrackingNumber = trackingNumber;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.trackingNumber);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps any bits set by a concurrent
            // setter for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String returnStatus = this.mReturnStatus;
        String returnReason = this.mReturnReason;
        String trackingNumber = this.mTrackingNumber;
        String returnDate = this.mReturnDate;
        String refundAmount = this.mRefundAmount;
        Spanned returnStatusBuilder = null;

        // Each mask pairs one value bit with 0x20, so invalidateAll refreshes every view. For
        // example, setReturnStatus sets 1, 1 & 0x21 is nonzero, and only the title is rebuilt.
        long dataBindingReturnStatusBuilderLong = dirtyFlags & 0x21L;
        if (dataBindingReturnStatusBuilderLong != 0) {
            // The conversion happens only when the title will be set, so changes to the other
            // values skip it.
            returnStatusBuilder = AndroidUtils.toSpanned(returnStatus);
        }

        long dataBindingReturnReasonLong = dirtyFlags & 0x22L;

        long dataBindingTrackingNumberLong = dirtyFlags & 0x24L;

        // 0x38 is 0x08 | 0x10 | 0x20, so a change to either the return date or the refund amount
        // reapplies both values to the progress bar.
        long dataBindingRefundAmountReturnDateLong = dirtyFlags & 0x38L;


        if (dataBindingTrackingNumberLong != 0) {
            RecyclerBindings.loadImage(this.statusIcon, trackingNumber);
        }
        if (dataBindingRefundAmountReturnDateLong != 0) {
            ShipmentStatusProgressBar.applyStatus(this.progressBar, refundAmount, returnDate);
        }
        if (dataBindingReturnStatusBuilderLong != 0) {

            TextViewBindingAdapter.setText(this.titleText, returnStatusBuilder);
        }
        if (dataBindingReturnReasonLong != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, returnReason);
        }
    }

    @Override
    public void setReturnStatus(@Nullable String returnStatus) {
        this.mReturnStatus = returnStatus;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.returnStatus);
        super.requestRebind();
    }

    @Override
    public void setReturnReason(@Nullable String returnReason) {
        this.mReturnReason = returnReason;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.returnReason);
        super.requestRebind();
    }

    @Override
    public void setRefundAmount(@Nullable String refundAmount) {
        this.mRefundAmount = refundAmount;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refundAmount);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is in every mask, so the next pass rebinds all four views.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id is cast to String and routed to its setter; any other id returns false.
        boolean variableSet = true;
        if (BR.returnStatus == variableId) {
            setReturnStatus((String) variable);
        } else if (BR.returnReason == variableId) {
            setReturnReason((String) variable);
        } else if (BR.trackingNumber == variableId) {
            setTrackingNumber((String) variable);
        } else if (BR.returnDate == variableId) {
            setReturnDate((String) variable);
        } else if (BR.refundAmount == variableId) {
            setRefundAmount((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ShipmentStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base-class constructor's parameters; slot 0 (the root) and
        // slot 1 (the icon) are kept here instead.
        super(bindingComponent, root, 0
                , (ShipmentStatusProgressBar) bindings[3]
                , (LinearLayout) bindings[5]
                , (MafTextView) bindings[4]
                , (MafTextView) bindings[2]
        );
        this.statusContainer = (ConstraintLayout) bindings[0];
        this.statusContainer.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Called last, so the flags become 0x20 and the first pass binds every view.
        invalidateAll();
    }
}
