/*
 * Binds one consignment row of an order. mapBindings fills a 20-slot array; the constructor passes
 * 16 views to the base class and keeps four in its own fields. Each setter except setShowTracking
 * stores its value, ORs one bit into mDirtyFlags, notifies observers and asks for a rebind.
 * executeBindings takes and clears those bits under the lock, recomputes only the groups whose
 * mask shares a bit with them, and writes each group to its views, so the bit a setter sets
 * decides which views it refreshes.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.DeliveryInfo;
import com.teldatec.features.postorder.data.models.orderhistory.PickupInfo;
import com.teldatec.features.postorder.data.models.orderhistory.ShipmentStatus;
import com.teldatec.features.postorder.data.models.orderhistory.SoldBy;
import com.teldatec.features.postorder.myorders.components.ProgressBarComponent;

public class PostOrderShipmentBinding extends OrderConsignmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five ids land in slots 15 to 19, which the constructor casts to two ComposeViews,
        // two LinearLayouts and one text view.
        sViewsWithIds.put(R.id.compose_header, 15);
        sViewsWithIds.put(R.id.shipment_info_layout, 16);
        sViewsWithIds.put(R.id.tv_shipment_items, 17);
        sViewsWithIds.put(R.id.fbc_view, 18);
        sViewsWithIds.put(R.id.view_cancel_status_message, 19);
    }

    /**
     * Views from slots 0, 10, 5 and 8 that the base class does not take; executeBindings writes
     * rootLayout, statusText2 and promiseLayout directly, while root is only tagged.
     */
    private final LinearLayout root;
    private final LinearLayoutCompat rootLayout;
    private final MafTextView statusText2;
    private final LinearLayoutCompat promiseLayout;
    // A long to hold all pending dirty flags.
    private long mDirtyFlags = -1L;
    // The layout's variables that the base keeps no field for.
    private Boolean mIsCancelable;
    private Boolean mIsExpandable;
    private Boolean mIsVisible;
    private Boolean mIsTrackable;
    private Boolean mIsReturnable;
    private String mStatusText;

    public PostOrderShipmentBinding(DataBindingComponent component, View root) {
        // Twenty slots, indices 0 to 19; the constructor reads each slot exactly once.
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, sIncludes, sViewsWithIds));
    }

    private PostOrderShipmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component,
                root,
                0,
                (LinearLayout) bindings[11],
                (MafButton) bindings[13],
                (MafButton) bindings[12],
                (MafButton) bindings[14],
                (MafButton) bindings[6],
                (ComposeView) bindings[15],
                (ComposeView) bindings[18],
                (LinearLayoutCompat) bindings[7],
                (ProgressBarComponent) bindings[2],
                (LinearLayout) bindings[16],
                (MafTextView) bindings[4],
                (MafTextView) bindings[17],
                (MafTextView) bindings[1],
                (MafTextView) bindings[9],
                (View) bindings[3],
                (LinearLayout) bindings[19]);

        // Clears the tags on the views this binding writes; setRootTag then links the root to this
        // binding.
        this.actionsContainer.setTag(null);
        this.reOrder.setTag(null);
        this.cancel.setTag(null);
        this.reorderAll.setTag(null);
        this.returnAll.setTag(null);
        this.actionsLayout.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[10];
        this.rootLayout.setTag(null);
        this.statusText2 = (MafTextView) bindings[5];
        this.statusText2.setTag(null);
        this.promiseLayout = (LinearLayoutCompat) bindings[8];
        this.promiseLayout.setTag(null);
        this.statusProgressBar.setTag(null);
        this.consignmentDate.setTag(null);
        this.consignmentStatus.setTag(null);
        this.consignmentTitle.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every group mask in executeBindings, so this single bit makes the
            // next pass recompute and write every view.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids are compared against constants from com.teldatec.identity.BR; an id not listed
        // returns false, and a value of the wrong type fails its cast with ClassCastException.
        if (com.teldatec.identity.BR.deliveryDate == variableId) {
            setDeliveryDate((String) variable);
        } else if (com.teldatec.identity.BR.returnable == variableId) {
            setReturnable((Boolean) variable);
        } else if (com.teldatec.identity.BR.expandable == variableId) {
            setExpand((Boolean) variable);
        } else if (com.teldatec.identity.BR.consignment == variableId) {
            setConsignment((Consignment) variable);
        } else if (com.teldatec.identity.BR.orderId == variableId) {
            setOrderId((String) variable);
        } else if (com.teldatec.identity.BR.statusText == variableId) {
            setConsignmentStatusText((String) variable);
        } else if (com.teldatec.identity.BR.cancelable == variableId) {
            setCancellable((Boolean) variable);
        } else if (com.teldatec.identity.BR.visible == variableId) {
            setDesktopVisibility((Boolean) variable);
        } else if (com.teldatec.identity.BR.trackable == variableId) {
            setShowTracking((Boolean) variable);
        } else if (com.teldatec.identity.BR.trackingUrl == variableId) {
            setTrackingUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeliveryDate(String value) {
        this.mOrderId = value;
        synchronized (this) {
            // Bit 0x1 belongs only to mask 0x409, so this value reaches the views only as the last
            // argument of ProgressBarComponent.bindDetails.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.deliveryDate);
        super.requestRebind();
    }

    @Override
    public void setExpand(Boolean value) {
        this.mIsCancelable = value;
        synchronized (this) {
            // Bit 0x4 drives mask 0x404, which shows reOrder when the stored value is true and
            // hides it when it is false or null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.expandable);
        super.requestRebind();
    }

    @Override
    public void setShowTracking(Boolean value) {
        // Unlike the other setters this only stores the value: no dirty bit, no property
        // notification and no rebind request.
        this.mIsExpandable = value;
    }

    @Override
    public void setDesktopVisibility(Boolean value) {
        this.mIsVisible = value;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.visible);
        super.requestRebind();
    }

    @Override
    public void setReturnable(Boolean value) {
        this.mIsTrackable = value;
        synchronized (this) {
            // Bit 0x2 feeds mask 0x402, which shows or hides actionsContainer and returnAll
            // together, and mask 0x602, which decides rootLayout together with the 0x200 value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.returnable);
        super.requestRebind();
    }

    @Override
    public void setOrderId(String value) {
        this.mStatusText = value;
        synchronized (this) {
            // Bit 0x10 drives mask 0x410: the value becomes reOrder's text, or the buy_again
            // string when it is null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.orderId);
        super.requestRebind();
    }

    @Override
    public void setConsignmentStatusText(String value) {
        this.mTrackingUrl = value;
        synchronized (this) {
            // Bit 0x20 drives mask 0x420: the value becomes statusText2's text, and a non-null
            // value shows statusText2, consignmentDate and dividerView while null hides all three.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.statusText);
        super.requestRebind();
    }

    @Override
    public void setCancellable(Boolean value) {
        this.mIsReturnable = value;
        synchronized (this) {
            // Bit 0x40 drives mask 0x440, the visibility of actionsLayout.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.cancelable);
        super.requestRebind();
    }

    @Override
    public void setTrackingUrl(String value) {
        this.mDeliveryDate = value;
        synchronized (this) {
            // Bit 0x200 feeds mask 0x600, the consignmentTitle text and promiseLayout visibility,
            // and mask 0x602, the rootLayout visibility.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.trackingUrl);
        super.requestRebind();
    }

    @Override
    public void setConsignment(Consignment value) {
        this.mConsignment = value;
        synchronized (this) {
            // Bit 0x8 drives masks 0x408 and 0x409: the cancel and reorderAll buttons, the
            // progress bar and the consignmentStatus text all come from this object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.consignment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock the setters use means a setter running during
        // this pass sets its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same values even if
        // a setter runs meanwhile.
        String mOrderId = this.mOrderId;
        Boolean mIsTrackable = this.mIsTrackable;
        Boolean mIsCancelable = this.mIsCancelable;
        Consignment mConsignment = this.mConsignment;
        String mStatusText = this.mStatusText;
        String mTrackingUrl = this.mTrackingUrl;
        Boolean mIsReturnable = this.mIsReturnable;
        Boolean mIsVisible = this.mIsVisible;
        String mDeliveryDate = this.mDeliveryDate;

        // Defaults for groups that do not run; each is written to a view only inside the group
        // that computes it.
        String generatedName = null;
        String startTime = null;
        String endTime = null;
        String deliveryType = null;
        String statusCode = null;
        String statusIcon = null;
        String statusProgress = null;
        PickupInfo mPickupInfo = null;
        String sellerId = null;
        Integer mPromisedDeliveryIcon = null;
        int secondaryButtonVisibility = 0;
        int trackButtonVisibility = 0;

        int mIsTrackableVisibility = 0;
        int primaryButtonVisibility = 0;
        int mIsVisibleVisibility = 0;
        int mIsReturnableVisibility = 0;
        int trackingUrlVisibility = 0;
        int mDeliveryDateVisibility = 0;
        int rootLayoutVisibility = 0;
        String buyAgainLabel = null;

        boolean isMarketplaceExpress = false;
        boolean safeUnboxIsTrackable = false;
        boolean safeUnboxIsCancelable = false;
        boolean safeUnboxIsReturnable = false;
        boolean safeUnboxIsVisible = false;
        boolean isExpressStoreUnavailable = false;
        boolean emptyMDeliveryDate = false;
        ShipmentStatus status = null;
        String title = null;
        // 0x409 covers the consignment bit plus the 0x1 bit: the inner 0x408 part reads most
        // consignment data, while the status progress below is read for either bit because
        // bindDetails needs it.
        if ((dirtyFlags & 0x409) != 0) {
            if ((dirtyFlags & 0x408) != 0) {
                SoldBy soldBy = null;
                boolean canShowLiveTracking = false;
                Boolean isCancellable = null;
                DeliveryInfo deliveryInfo = null;
                // With a null consignment every value here keeps its default: null strings, false
                // flags and a null icon.
                if (mConsignment != null) {
                    isMarketplaceExpress = mConsignment.isConsignmentMarketPlaceAndExpress();
                    deliveryType = mConsignment.getType();
                    soldBy = mConsignment.getSoldBy();
                    generatedName = mConsignment.getGeneratedName();
                    canShowLiveTracking = mConsignment.canShowLiveTracking();
                    isCancellable = mConsignment.isCancellable();
                    mPromisedDeliveryIcon = mConsignment.getDeliveryPromiseIconRes();
                    // safeUnbox turns a null Boolean into false.
                    isExpressStoreUnavailable = ViewDataBinding.safeUnbox(mConsignment.getExpressStoreUnavailable());
                    deliveryInfo = mConsignment.getDeliveryInfo();
                    mPickupInfo = mConsignment.getPickupInfo();
                }
                if ((dirtyFlags & 0x408) != 0) {
                    if (canShowLiveTracking) {
                        // The branch bits set in this method record which way each condition went;
                        // of them only 0x10000000 is tested again, at the empty-date recheck.
                        dirtyFlags |= 0x400000L;// 0b10000000000000000000000
                    } else {
                        dirtyFlags |= 0x200000L;//0b1000000000000000000000
                    }
                }
                if (soldBy != null) {
                    sellerId = soldBy.getSellerId();
                }
                // 0 is View.VISIBLE and 8 is View.GONE. With a null consignment,
                // canShowLiveTracking stays false, so the track button is hidden.
                trackButtonVisibility = canShowLiveTracking ? 0 : 8;
                // A null isCancellable counts as false and so hides the cancel button.
                boolean safeUnboxCancellable = ViewDataBinding.safeUnbox(isCancellable);
                if ((dirtyFlags & 0x408) != 0) {
                    if (safeUnboxCancellable) {
                        dirtyFlags |= 0x1000L;//0b1000000000000
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if (deliveryInfo != null) {
                    endTime = deliveryInfo.getEndTime();
                    startTime = deliveryInfo.getStartTime();
                }
                secondaryButtonVisibility = safeUnboxCancellable ? 0 : 8;
            }
            if (mConsignment != null) {
                status = mConsignment.getStatus();
            }
            if ((dirtyFlags & 0x408) != 0) {
                if (status != null) {
                    statusCode = status.getStatusCode();
                    statusIcon = status.getStatusIcon();
                }
            }
            if (status != null) {
                statusProgress = status.getStatusProgress();
            }
        }
        if ((dirtyFlags & 0x602) != 0) {
            // Null counts as false. Example: a stored null hides actionsContainer and returnAll
            // and, through the 0x602 check below, rootLayout as well.
            safeUnboxIsTrackable = ViewDataBinding.safeUnbox(mIsTrackable);
            if ((dirtyFlags & 0x402) != 0) {
                if (safeUnboxIsTrackable) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x602) != 0) {
                if (safeUnboxIsTrackable) {
                    // Set only when the value is true; the empty-date recheck further down keys on
                    // this bit.
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x402) != 0) {
                mIsTrackableVisibility = safeUnboxIsTrackable ? 0 : 8;
            }
        }
        if ((dirtyFlags & 0x404) != 0) {
            safeUnboxIsCancelable = ViewDataBinding.safeUnbox(mIsCancelable);
            if ((dirtyFlags & 0x404) != 0) {
                if (safeUnboxIsCancelable) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            primaryButtonVisibility = safeUnboxIsCancelable ? 0 : 8;
        }
        if ((dirtyFlags & 0x410) != 0) {
            boolean nullmStatusText = mStatusText == null;
            if ((dirtyFlags & 0x410) != 0) {
                if (nullmStatusText) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if (nullmStatusText) {
                // Only the local copy gets the default, so the field stays null and the string is
                // read again on every pass with bit 0x410.
                mStatusText = reOrder.getResources().getString(R.string.buy_again);
            }
        }
        if ((dirtyFlags & 0x420) != 0) {
            // Any non-null value, even an empty string, counts as present and shows the three
            // views.
            boolean nonNullmTrackingUrl = mTrackingUrl != null;
            if ((dirtyFlags & 0x420) != 0) {
                if (nonNullmTrackingUrl) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            trackingUrlVisibility = nonNullmTrackingUrl ? 0 : 8;
        }
        if ((dirtyFlags & 0x440) != 0) {
            safeUnboxIsReturnable = ViewDataBinding.safeUnbox(mIsReturnable);
            if ((dirtyFlags & 0x440) != 0) {
                if (safeUnboxIsReturnable) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            // True shows actionsLayout; false or null hides it.
            mIsReturnableVisibility = safeUnboxIsReturnable ? 0 : 8;
        }
        if ((dirtyFlags & 0x480) != 0) {
            safeUnboxIsVisible = ViewDataBinding.safeUnbox(mIsVisible);
            if ((dirtyFlags & 0x480) != 0) {
                if (safeUnboxIsVisible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            mIsVisibleVisibility = safeUnboxIsVisible ? 0 : 8;
        }
        if ((dirtyFlags & 0x600) != 0) {
            // The title is formatted with the value even when it is null or empty; only the
            // visibility below depends on emptiness.
            title = consignmentTitle.getResources().getString(R.string.you_updated_this_order_on, mDeliveryDate);
            // emptyMDeliveryDate stays false for null, so only an empty string counts as empty.
            // Example: "" gives visibility 8 and hides promiseLayout; null or "x" gives 0.
            if (mDeliveryDate != null) {
                emptyMDeliveryDate = mDeliveryDate.isEmpty();
            }
            boolean notEmptyMDeliveryDate = !emptyMDeliveryDate;
            if ((dirtyFlags & 0x600) != 0) {
                if (notEmptyMDeliveryDate) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            mDeliveryDateVisibility = notEmptyMDeliveryDate ? 0 : 8;
        }
        if ((dirtyFlags & 0x410) != 0) {
            // Copied only under bit 0x410, so buyAgainLabel stays null outside that group, where
            // reOrder's text is not written.
            buyAgainLabel = mStatusText;
        }
        // When only bit 0x2 changed, the 0x600 block did not run and emptyMDeliveryDate would
        // still be false; this recomputes it, but only when the trackable branch set 0x10000000,
        // the only case in which the next block reads it.
        if ((dirtyFlags & 0x10000000) != 0 && mDeliveryDate != null) {
            emptyMDeliveryDate = mDeliveryDate.isEmpty();
        }

        if ((dirtyFlags & 0x602) != 0) {
            // Shown only when trackable and the update date is empty
            boolean trackableAndEmptyDeliveryDate = safeUnboxIsTrackable ? emptyMDeliveryDate : false;
            if ((dirtyFlags & 0x602) != 0) {
                if (trackableAndEmptyDeliveryDate) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // Example: value true with an empty string gives 0 and shows rootLayout; true with
            // null, or false with anything, gives 8.
            rootLayoutVisibility = trackableAndEmptyDeliveryDate ? 0 : 8;
        }
        if ((dirtyFlags & 0x402) != 0) {
            this.actionsContainer.setVisibility(mIsTrackableVisibility);
            // the return button shows with the returnable value, as the actions row does
            this.returnAll.setVisibility(mIsTrackableVisibility);
        }
        if ((dirtyFlags & 0x410) != 0) {
            TextViewBindingAdapter.setText(this.reOrder, buyAgainLabel);
        }
        if ((dirtyFlags & 0x404) != 0) {
            this.reOrder.setVisibility(primaryButtonVisibility);
        }
        // With a null consignment this block still runs and hands null or false values to the
        // progress bar rather than skipping it.
        if ((dirtyFlags & 0x408) != 0) {
            this.cancel.setVisibility(secondaryButtonVisibility);
            // reorderAll follows canShowLiveTracking from the consignment, not any setter value.
            this.reorderAll.setVisibility(trackButtonVisibility);
            ProgressBarComponent.loadTrackIcon(this.statusProgressBar, statusIcon);
            ProgressBarComponent.setIcon(this.statusProgressBar, mPromisedDeliveryIcon);
            ProgressBarComponent.bind(this.statusProgressBar, startTime, endTime, statusCode, deliveryType, mPickupInfo, null, isMarketplaceExpress, sellerId, isExpressStoreUnavailable);
            TextViewBindingAdapter.setText(this.consignmentStatus, generatedName);
        }
        if ((dirtyFlags & 0x440) != 0) {
            this.actionsLayout.setVisibility(mIsReturnableVisibility);
        }
        if ((dirtyFlags & 0x602) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0x420) != 0) {
            TextViewBindingAdapter.setText(this.statusText2, mTrackingUrl);
            this.statusText2.setVisibility(trackingUrlVisibility);
            this.consignmentDate.setVisibility(trackingUrlVisibility);
            this.dividerView.setVisibility(trackingUrlVisibility);
        }
        if ((dirtyFlags & 0x600) != 0) {
            this.promiseLayout.setVisibility(mDeliveryDateVisibility);
            TextViewBindingAdapter.setText(this.consignmentTitle, title);
        }
        if ((dirtyFlags & 0x409) != 0) {
            // Runs for bit 0x1 or 0x8, with the progress read from the consignment status and the
            // value stored by the 0x1 setter.
            ProgressBarComponent.bindDetails(this.statusProgressBar, statusProgress, mOrderId);
        }
    }
}
