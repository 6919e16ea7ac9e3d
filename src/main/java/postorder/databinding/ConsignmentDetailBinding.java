/*
 * Connects a consignment detail screen to its data. Each setter stores a value, ORs its own bit
 * into mDirtyFlags under the object lock and requests a rebind; executeBindings then turns the
 * collected bits into view updates. Every update is guarded by a mask of the bits it depends on
 * plus bit 4096, which invalidateAll sets, so a full invalidation refreshes every view. Several
 * setters store into fields with other names (setShowTrack writes mShowHelp, for example), so
 * trace a flag by its field. An included item-group binding receives the consignment, items and
 * order, and runs at the end of every pass.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.DeliveryInfo;
import com.teldatec.features.postorder.data.models.orderhistory.Item;
import com.teldatec.features.postorder.data.models.orderhistory.ItemGroup;
import com.teldatec.features.postorder.data.models.orderhistory.Order;
import com.teldatec.features.postorder.data.models.orderhistory.PickupInfo;
import com.teldatec.features.postorder.data.models.orderhistory.ShipmentStatus;
import com.teldatec.features.postorder.data.models.orderhistory.SoldBy;
import com.teldatec.features.postorder.myorders.components.ProgressBarComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;
import java.util.Locale;

public class ConsignmentDetailBinding extends OrderHistoryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout containerLayout;
    /**
     * Pending-change bitmask. The bits are itemGroup 2, title 4, consignment 16, subtitle 32,
     * order 64, showTrack 128, showRating 256, showProgress 512, showCancelled 1024 and showHelp
     * 2048, and 4096 means a full refresh. It is read and written only inside synchronized blocks.
     */
    private long mDirtyFlags;
    /**
     * Written by setShowProgress; executeBindings reads it only to choose the refund view's
     * visibility.
     */
    private Boolean mShowRefund;
    private final RelativeLayout rootLayout;
    /**
     * The view at slot 8, which shows the formatted remaining-items label.
     */
    private final MafTextView itemsCountText;

    public ConsignmentDetailBinding(DataBindingComponent bindings, View root) {
        // mapBindings walks the inflated tree and fills a 32-slot array, found through the
        // layout's binding tags and sViewsWithIds; the private constructor then casts those slots
        // into fields.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 32, sIncludes, sViewsWithIds));
    }

    @Override // postorder.databinding.OrderHistoryBinding
    public void setShowReorder(Boolean showReorder) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // does not read mShowReorder.
        this.mShowReorder = showReorder;
    }

    @Override // postorder.databinding.OrderHistoryBinding
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        // Bit 32 is only in mask 4128, so a new subtitle only redoes the continue button's text.
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.subtitle);
        super.requestRebind();
    }

    @Override // postorder.databinding.OrderHistoryBinding
    public void setConsignment(Consignment Consignment) {
        this.mConsignment = Consignment;
        // Bit 16 is in masks 4112, 4116 and 7184, so a new consignment refreshes the progress
        // component, the included binding, the name label and the item count.
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.consignment);
        super.requestRebind();
    }

    @Override // postorder.databinding.OrderHistoryBinding
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 4 reaches only the bindDetails call, through masks 7188 and 4116.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.title);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear the flags under the lock, then work outside it; a setter that runs
            // mid-pass sets fresh bits and requests another rebind, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each field is copied to a local once so the whole pass uses one set of values; mShowHelp
        // becomes ShowTrack and mShowTrack becomes ShowCancelled.
        ItemGroup ItemGroup = this.mItemGroup;
        String Title = this.mTitle;
        Consignment Consignment = this.mConsignment;
        String Subtitle = this.mSubtitle;
        Order Order = this.mOrder;
        Boolean ShowTrack = this.mShowHelp;
        Boolean ShowProgress = this.mShowProgress;
        Boolean ShowRefund = this.mShowRefund;
        Boolean ShowCancelled = this.mShowTrack;
        Boolean ShowRating = this.mShowRating;
        // The item list is fetched only for bit 2 or 4096; otherwise it stays null and setItems
        // below is skipped.
        List groupItems = (dirtyFlags & 4098) != 0 && ItemGroup != null ? ItemGroup.getItems() : null;
        String type;
        PickupInfo pickupInfo;
        String endTime;
        String startTime;
        String generatedItemsLabel;
        int generatedItemsLabelVisibility;
        String statusCode;
        String statusIcon;
        String generatedName;
        String statusProgress;
        String sellerId;
        Integer deliveryPromiseIconRes;
        // 7188 joins every bit that feeds a consignment-derived value (title, consignment,
        // showCancelled, showHelp, full refresh); when none is set, all of them are nulled and no
        // view update below reads them.
        if ((dirtyFlags & 7188) != 0) {
            // ProgressBarComponent.bind takes all of these in one call, so they are refetched when
            // the consignment or either flag passed to bind changes.
            if ((dirtyFlags & 7184) != 0) {
                SoldBy soldBy;
                DeliveryInfo deliveryInfo;
                // A null consignment makes every derived value null, and the view setters receive
                // those nulls as they are.
                if (Consignment != null) {
                    type = Consignment.getType();
                    soldBy = Consignment.getSoldBy();
                    deliveryInfo = Consignment.getDeliveryInfo();
                    pickupInfo = Consignment.getPickupInfo();
                } else {
                    type = null;
                    soldBy = null;
                    deliveryInfo = null;
                    pickupInfo = null;
                }
                sellerId = soldBy != null ? soldBy.getSellerId() : null;
                if (deliveryInfo != null) {
                    endTime = deliveryInfo.getEndTime();
                    startTime = deliveryInfo.getStartTime();
                } else {
                    startTime = null;
                    endTime = null;
                }
            } else {
                type = null;
                sellerId = null;
                startTime = null;
                pickupInfo = null;
                endTime = null;
            }
            if ((dirtyFlags & 4112) != 0) {
                List<Item> consignmentItems;
                if (Consignment != null) {
                    consignmentItems = Consignment.getItems();
                    generatedName = Consignment.getGeneratedName();
                    deliveryPromiseIconRes = Consignment.getDeliveryPromiseIconRes();
                } else {
                    consignmentItems = null;
                    generatedName = null;
                    deliveryPromiseIconRes = null;
                }
                // For example, 3 items gives remaining 2, a label formatted with 2 and visibility
                // 0 (VISIBLE); 1 item gives remaining 0 and 8 (GONE); a null list gives total 0
                // and remaining -1, and stays GONE.
                int totalConsignmentCount = consignmentItems != null ? consignmentItems.size() : 0;
                int remainingConsignmentCount = totalConsignmentCount - 1;
                boolean  generatedItemsLabelDisplay = totalConsignmentCount > 1;
                dirtyFlags |= generatedItemsLabelDisplay ? 262144 : 131072;
                // Locale.ENGLISH keeps the number in the label from following the device locale.
                generatedItemsLabel = String.format(Locale.ENGLISH, this.itemsCountText.getResources().getString(R.string.more_items_with_this_Shipment), Integer.valueOf(remainingConsignmentCount));
                generatedItemsLabelVisibility = generatedItemsLabelDisplay ? 0 : 8;
            } else {
                generatedItemsLabel = null;
                generatedItemsLabelVisibility = 0;
                generatedName = null;
                deliveryPromiseIconRes = null;
            }
            // status is read whenever the outer mask matches, but each of its three fields is
            // taken only when its own narrower mask matches, the same mask that guards the view
            // using it.
            ShipmentStatus status = Consignment != null ? Consignment.getStatus() : null;
            statusCode = (dirtyFlags & 7184) != 0 && status != null ? status.getStatusCode() : null;
            statusProgress = (dirtyFlags & 4116) != 0 && status != null ? status.getStatusProgress() : null;
            statusIcon = (dirtyFlags & 4112) != 0 && status != null ? status.getStatusIcon() : null;
        } else {
            generatedName = null;
            generatedItemsLabel = null;
            deliveryPromiseIconRes = null;
            generatedItemsLabelVisibility = 0;
            statusIcon = null;
            type = null;
            startTime = null;
            pickupInfo = null;
            endTime = null;
            sellerId = null;
            statusCode = null;
            statusProgress = null;
        }
        boolean  useDefaultButtonText = false;
        if ((dirtyFlags & 4128) != 0) {
            // Only null selects the default text; an empty string is shown as is.
            useDefaultButtonText = Subtitle == null;
            dirtyFlags |= useDefaultButtonText ? 4194304 : 2097152;
        }
        boolean  showTrackValue = false;
        if ((dirtyFlags & 4480) != 0) {
            // ShowTrack here is mShowHelp, set by setShowTrack; safeUnbox turns null into false.
            showTrackValue = ViewDataBinding.safeUnbox(ShowTrack);
            // Bit 65536 records that track is on, and the showProgressValue step below tests it in
            // this local copy, so this must run first.
            dirtyFlags |= showTrackValue ? 65536 : 32768;
        }
        int refundViewVisibility = 0;
        if ((dirtyFlags & 4608) != 0) {
            // The refund view is VISIBLE (0) only when mShowRefund is true; false or null gives
            // GONE (8).
            boolean  showRefundValue = ViewDataBinding.safeUnbox(ShowRefund);
            dirtyFlags |= showRefundValue ? 16384 : 8192;
            refundViewVisibility = showRefundValue ? 0 : 8;
        }
        // ShowRating is mShowRating, set by setShowHelp. It is unboxed only when the progress bind
        // will run.
        boolean  showRatingValue = (dirtyFlags & 7184) != 0 ? ViewDataBinding.safeUnbox(ShowRating) : false;
        // Progress counts only when track is on: with mShowHelp and mShowProgress both true the
        // compose view becomes VISIBLE, and a false or null in either leaves it GONE.
        boolean  showProgressValue = (dirtyFlags & 65536) != 0 ? ViewDataBinding.safeUnbox(ShowProgress) : false;
        if ((dirtyFlags & 4128) != 0) {
            // Fall back to the default "buy again" label when no subtitle is set
            if (useDefaultButtonText) {
                Subtitle = this.continueButton.getResources().getString(R.string.buy_again);
            }
        } else {
            // When the subtitle is not dirty the local is cleared; the setText below has the same
            // guard, so the null is never shown.
            Subtitle = null;
        }
        int composeViewVisibility = 0;
        if ((dirtyFlags & 4480) != 0) {
            if (!showTrackValue) {
                showProgressValue = false;
            }
            dirtyFlags |= showProgressValue ? 1048576 : 524288;
            composeViewVisibility = showProgressValue ? 0 : 8;
        }
        if ((dirtyFlags & 4128) != 0) {
            TextViewBindingAdapter.setText(this.continueButton, Subtitle);
        }
        if ((dirtyFlags & 4480) != 0) {
            this.fourthComposeView.setVisibility(composeViewVisibility);
        }
        if ((dirtyFlags & 4112) != 0) {
            // The included binding gets the consignment here but its items only under bit 2, so
            // setItemGroup and setConsignment update it independently.
            this.itemGroupBinding.setConsignment(Consignment);
            TextViewBindingAdapter.setText(this.itemsCountText, generatedItemsLabel);
            ProgressBarComponent.setIcon(this.progressComponent, deliveryPromiseIconRes);
            ProgressBarComponent.loadTrackIcon(this.progressComponent, statusIcon);
            TextViewBindingAdapter.setText(this.labelSecondView, generatedName);
            // rootRelativeLayout takes the count label's visibility, so it is GONE when there is
            // one item or none.
            this.rootRelativeLayout.setVisibility(generatedItemsLabelVisibility);
        }
        if ((dirtyFlags & 4098) != 0) {
            this.itemGroupBinding.setItems(groupItems);
        }
        if ((dirtyFlags & 4160) != 0) {
            this.itemGroupBinding.setOrder(Order);
        }
        if ((dirtyFlags & 4224) != 0) {
            // The packing flag also takes mShowHelp, so setShowTrack affects both the compose view
            // and the included binding.
            this.itemGroupBinding.setShowPacking(ShowTrack);
        }
        if ((dirtyFlags & 4096) != 0) {
            // These constants are pushed only on a full refresh, since no setter can change them.
            this.itemGroupBinding.setShowSummary(Boolean.FALSE);
            this.itemGroupBinding.setShowFooter(Boolean.TRUE);
        }
        if ((dirtyFlags & 7184) != 0) {
            // ShowCancelled is mShowTrack, set by setShowCancelled, and the sixth argument is
            // always null.
            ProgressBarComponent.bind(this.progressComponent, startTime, endTime, statusCode, type, pickupInfo, null, ShowCancelled, sellerId, showRatingValue);
        }
        if ((dirtyFlags & 4116) != 0) {
            ProgressBarComponent.bindDetails(this.progressComponent, statusProgress, Title);
        }
        if ((dirtyFlags & 4608) != 0) {
            this.refundView.setVisibility(refundViewVisibility);
        }
        // Runs the included binding's own pending updates in this same pass, whatever bits this
        // binding had set.
        ViewDataBinding.executeBindingsOn(this.itemGroupBinding);
    }

    @Override // postorder.databinding.OrderHistoryBinding
    public void setShowTrack(Boolean ShowTrack) {
        // Stored in mShowHelp. Bit 128 is in mask 4480 (compose view visibility) and mask 4224
        // (packing flag).
        this.mShowHelp = ShowTrack;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.showTrack);
        super.requestRebind();
    }

    @Override // postorder.databinding.OrderHistoryBinding
    public void setShowCancelled(Boolean ShowCancelled) {
        // Stored in mShowTrack, which executeBindings passes to the progress bind as
        // ShowCancelled.
        this.mShowTrack = ShowCancelled;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.showCancelled);
        super.requestRebind();
    }

    @Override // postorder.databinding.OrderHistoryBinding
    public void setShowRating(Boolean ShowRating) {
        // Stored in mShowProgress. Bit 256 is only in mask 4480, so it affects only the compose
        // view's visibility.
        this.mShowProgress = ShowRating;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.showRating);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding observes with the same lifecycle.
        this.itemGroupBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's flags are checked under the lock, and the included binding is asked
            // afterwards, so pending work in either one counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemGroupBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // postorder.databinding.OrderHistoryBinding
    public void setShowHelp(Boolean ShowHelp) {
        // Stored in mShowRating. Bit 2048 re-runs the progress bind with the new rating flag.
        this.mShowRating = ShowHelp;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.showHelp);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags, rather than ORing into them, with 4096, which every mask in
            // executeBindings contains; the next pass therefore updates every view.
            this.mDirtyFlags = 4096;
        }
        this.itemGroupBinding.invalidateAll();
        requestRebind();
    }

    @Override // postorder.databinding.OrderHistoryBinding
    public void setShowProgress(Boolean ShowProgress) {
        // Stored in mShowRefund. Bit 512 (mask 4608) controls only the refund view's visibility.
        this.mShowRefund = ShowProgress;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.showProgress);
        super.requestRebind();
    }

    @Override // postorder.databinding.OrderHistoryBinding
    public void setItemGroup(ItemGroup ItemGroup) {
        // Bit 2 is only in mask 4098, so a new group only resends its item list to the included
        // binding.
        this.mItemGroup = ItemGroup;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.itemGroup);
        super.requestRebind();
    }

    @Override // postorder.databinding.OrderHistoryBinding
    public void setOrder(Order Order) {
        // Bit 64 (mask 4160) only passes the order to the included binding.
        this.mOrder = Order;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.order);
        super.requestRebind();
    }

    private boolean onChangeItemGroupBinding(ConsignmentGroupItemBinding ItemGroupBinding, int fieldId) {
        // Only a whole-object notification (BR._all) counts. Bit 1 is set without requesting a
        // rebind.
        if (fieldId != com.teldatec.identity.BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localfieldId, Object obj, int fieldId) {
        // Local field 0 is the included item-group binding, the one observed field declared to the
        // base constructor.
        if (localfieldId != 0) {
            return false;
        }
        return onChangeItemGroupBinding((ConsignmentGroupItemBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id and casts to the setter's type, so a value of the wrong type throws
        // ClassCastException. An unknown id returns false.
        if (com.teldatec.identity.BR.itemGroup == variableId) {
            setItemGroup((ItemGroup) variable);
        } else if (com.teldatec.identity.BR.title == variableId) {
            setTitle((String) variable);
        } else if (com.teldatec.identity.BR.showReorder == variableId) {
            setShowReorder((Boolean) variable);
        } else if (com.teldatec.identity.BR.consignment == variableId) {
            setConsignment((Consignment) variable);
        } else if (com.teldatec.identity.BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (com.teldatec.identity.BR.order == variableId) {
            setOrder((Order) variable);
        } else if (com.teldatec.identity.BR.showTrack == variableId) {
            setShowTrack((Boolean) variable);
        } else if (com.teldatec.identity.BR.showRating == variableId) {
            setShowRating((Boolean) variable);
        } else if (com.teldatec.identity.BR.showProgress == variableId) {
            setShowProgress((Boolean) variable);
        } else if (com.teldatec.identity.BR.showCancelled == variableId) {
            setShowCancelled((Boolean) variable);
        } else if (com.teldatec.identity.BR.showHelp != variableId) {
            return false;
        } else {
            setShowHelp((Boolean) variable);
        }
        return true;
    }

    static {
        // The included layout goes inside the view at slot 1, and its binding is stored at slot 9
        // of the same 32-slot array.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(32);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_consignment_group_item"}, new int[]{9}, new int[]{R.layout.layout_consignment_group_item});
        // Views that have ids but no binding tag are found by id and placed in slots 10 to 31.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.maf_loaderview, 10);
        sparseIntArray.put(R.id.compose_header, 11);
        sparseIntArray.put(R.id.fbc_view, 12);
        sparseIntArray.put(R.id.has_returns_container, 13);
        sparseIntArray.put(R.id.progress_has_returns, 14);
        sparseIntArray.put(R.id.returns_label, 15);
        sparseIntArray.put(R.id.btn_view_return_details, 16);
        sparseIntArray.put(R.id.divider_1, 17);
        sparseIntArray.put(R.id.returns_container, 18);
        sparseIntArray.put(R.id.progress_returnable, 19);
        sparseIntArray.put(R.id.tv_returns_title_window, 20);
        sparseIntArray.put(R.id.tv_return_window, 21);
        sparseIntArray.put(R.id.tv_returns_description, 22);
        sparseIntArray.put(R.id.compose_return_info, 23);
        sparseIntArray.put(R.id.btn_return_item, 24);
        sparseIntArray.put(R.id.compose_non_returnable_info, 25);
        sparseIntArray.put(R.id.tv_return_policies, 26);
        sparseIntArray.put(R.id.tv_returns_applicable_date, 27);
        sparseIntArray.put(R.id.tv_returns_footer, 28);
        sparseIntArray.put(R.id.btn_view_shipment, 29);
        sparseIntArray.put(R.id.tv_similar_items_label, 30);
        sparseIntArray.put(R.id.rv_similar_item, 31);
    }

    private ConsignmentDetailBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // The arguments follow the base constructor's parameter order, not slot order. The 1 is
        // the number of observed local fields that onFieldChange handles.
        super(bindings, root, 1, (MafButton) bindingComponent[4], (MafButton) bindingComponent[24], (MafTextView) bindingComponent[16], (MafTextView) bindingComponent[29], (ComposeView) bindingComponent[11], (ComposeView) bindingComponent[25], (ComposeView) bindingComponent[23], (ComposeView) bindingComponent[5], (View) bindingComponent[17], (ComposeView) bindingComponent[12], (ConstraintLayout) bindingComponent[13], (ConsignmentGroupItemBinding) bindingComponent[9], (ImageView) bindingComponent[10], (ProgressBarComponent) bindingComponent[3], (ContentLoadingProgressBar) bindingComponent[14], (ContentLoadingProgressBar) bindingComponent[19], (LinearLayout) bindingComponent[18], (MafTextView) bindingComponent[15], (RecyclerView) bindingComponent[31], (MafTextView) bindingComponent[26], (MafTextView) bindingComponent[21], (MafTextView) bindingComponent[27], (MafTextView) bindingComponent[22], (MafTextView) bindingComponent[28], (MafTextView) bindingComponent[6], (MafTextView) bindingComponent[20], (MafTextView) bindingComponent[2], (MafTextView) bindingComponent[30], (RelativeLayout) bindingComponent[7]);
        // Overwritten with 4096 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        // Removes the binding tags that mapBindings used to find these views.
        this.continueButton.setTag(null);
        this.fourthComposeView.setTag(null);
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.itemGroupBinding);
        RelativeLayout relativeLayout = (RelativeLayout) bindingComponent[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindingComponent[1];
        this.containerLayout = linearLayout;
        linearLayout.setTag(null);
        MafTextView mafTextView = (MafTextView) bindingComponent[8];
        this.itemsCountText = mafTextView;
        mafTextView.setTag(null);
        this.progressComponent.setTag(null);
        this.refundView.setTag(null);
        this.labelSecondView.setTag(null);
        this.rootRelativeLayout.setTag(null);
        // Links the root view back to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }
}
