/*
 * Binds a ReturnOrder to the return detail screen. setReturnOrder, invalidateAll and the change
 * callbacks from the two observed sub-bindings set bits in dirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, derives text and visibility
 * values from the order, and writes them to the views. Only the 0x4 bit (order set) and the 0x10
 * bit (full invalidation) cause view writes. The header and footer component bindings take part in
 * invalidation, pending checks and lifecycle changes, and they are executed at the end of every
 * pass. Most rows are shown (0, View.VISIBLE) or hidden (8, View.GONE) depending on whether the
 * matching order value is null.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.pricing.PriceFormatter;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.returnorder.Charge;
import com.teldatec.features.postorder.data.models.returnorder.Method;
import com.teldatec.features.postorder.data.models.returnorder.PickUpInfo;
import com.teldatec.features.postorder.data.models.returnorder.Product;
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder;
import com.teldatec.features.postorder.data.models.returnorder.Status;
import com.teldatec.features.postorder.returnorder.components.ReturnProgressBarComponent;
import orders.ui.OrderBindingsKt;

import java.util.List;

public class ReturnOrderDetailBinding2 extends ReturnOrderDetailBinding {

    /**
     * Describes the layouts included in this one. Root slot 0 includes the error layout into
     * binding slot 43, and slot 6 includes the product thumbnail into slot 42. The 51 is the total
     * number of binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view IDs to binding slots 44 to 50 for views found by ID rather than by binding tag.
     * These views go straight to the superclass and receive no data from this class.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(51);
        INCLUDES.setIncludes(0, new String[]{"custom_error_layout"}, new int[]{43}, new int[]{com.jalladex.carrefouruae.landeria.R.layout.custom_error_layout});
        INCLUDES.setIncludes(6, new String[]{"product_thumbnail_with_quantity_badge"}, new int[]{42}, new int[]{R.layout.product_thumbnail_with_quantity_badge});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.content_frame, 44);
        VIEW_IDS.put(R.id.textView15, 45);
        VIEW_IDS.put(R.id.textView22, 46);
        VIEW_IDS.put(R.id.btn_copy_awb, 47);
        VIEW_IDS.put(R.id.btn_view_order, 48);
        VIEW_IDS.put(R.id.btn_contact_us, 49);
        VIEW_IDS.put(R.id.maf_loaderview, 50);
    }

    /**
     * Pending-change bits: 0x1 error layout changed, 0x2 product thumbnail changed, 0x4 return
     * order set, 0x10 full invalidation. It starts at -1 (all bits set) so that any early pending
     * check reports work. The constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Shows the return ID through the return number format string.
     */
    @NonNull
    private final MafTextView returnNumberText;

    /**
     * Shown only when the order has an air way bill number, and hidden for a null order.
     */
    @NonNull
    private final ConstraintLayout statusContainer;

    /**
     * Shows the return reason text as it arrives from the order.
     */
    @NonNull
    private final MafTextView reasonText2;

    /**
     * This divider and the two texts after it are visible only when the order has a Method. The
     * value text shows that method's message.
     */
    @NonNull
    private final View reasonDivider;

    @NonNull
    private final MafTextView returnDateText;

    @NonNull
    private final MafTextView refundLabelText;

    @NonNull
    private final MafTextView refundValueText;

    /**
     * This divider, the label after it and refundMethodText2 are visible only when getRefundMethod
     * returns non-null.
     */
    @NonNull
    private final View refundDivider;

    @NonNull
    private final MafTextView refundMethodLabel;

    @NonNull
    private final MafTextView refundMethodText2;

    /**
     * Visibility follows the formatted bank reference number, not pick-up data.
     */
    @NonNull
    private final MafTextView pickupLabel;

    /**
     * This divider and the label below it are shown only when the order has PickUpInfo.
     */
    @NonNull
    private final View pickupDivider;

    @NonNull
    private final MafTextView pickupAddressLabel;

    /**
     * Shown only when the pick-up info carries a date.
     */
    @NonNull
    private final View chargeDivider;

    @NonNull
    private final MafTextView chargeLabel;

    /**
     * This divider, the label below it and deliveredDateText are shown only when the pick-up info
     * has a delivered date.
     */
    @NonNull
    private final View productDivider;

    @NonNull
    private final MafTextView productPriceLabel;

    @NonNull
    private final MafTextView deliveredDateText;

    /**
     * This divider and the two texts after it are shown only when the raw return date is non-null.
     * The value text shows the parsed return date.
     */
    @NonNull
    private final View totalDivider;

    @NonNull
    private final MafTextView totalLabel;

    @NonNull
    private final MafTextView returnDateValueText;

    /**
     * This divider and the two share texts after it are the packing-condition rows. They need both
     * the status flag and pick-up info.
     */
    @NonNull
    private final View bottomDivider;

    @NonNull
    private final MafTextView shareLabel;

    @NonNull
    private final MafTextView shareValueText;

    /**
     * Root slot 6, into which the product thumbnail layout is included.
     */
    @NonNull
    private final LinearLayout productContainer;

    /**
     * Shows the name of the first product in the order's product list.
     */
    @NonNull
    private final MafTextView productNameText;

    /**
     * Entry point for an inflated view. It maps all 51 binding slots under root, using INCLUDES
     * and VIEW_IDS, before any field is set.
     */
    public ReturnOrderDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, INCLUDES, VIEW_IDS));
    }

    /**
     * The 2 passed to the superclass is the number of observed local fields, matching
     * onFieldChange ids 0 and 1. The superclass receives the ID-mapped views and the tagged views
     * it exposes. The remaining numbered slots become private fields here.
     */
    private ReturnOrderDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 2
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[49]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[47]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[48]
                , (android.widget.ScrollView) bindings[44]
                , (app.databinding.ErrorLayoutBinding) bindings[43]
                , (postorder.databinding.ProductThumbnailBindingBase) bindings[42]
                , (android.widget.ImageView) bindings[50]
                , (ReturnProgressBarComponent) bindings[5]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[45]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[46]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[17]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[13]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[26]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[29]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[32]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[14]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[15]
        );
        // Registers this binding as the container of both sub-bindings before any rebind is
        // scheduled.
        setContainedBinding(this.footerComponent);
        setContainedBinding(this.headerComponent);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the view, leaving the
        // tag free.
        this.rootLayout.setTag(null);
        this.returnNumberText = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1];
        this.returnNumberText.setTag(null);
        this.statusContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.statusContainer.setTag(null);
        this.reasonText2 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[18];
        this.reasonText2.setTag(null);
        this.reasonDivider = (android.view.View) bindings[19];
        this.reasonDivider.setTag(null);
        this.returnDateText = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2];
        this.returnDateText.setTag(null);
        this.refundLabelText = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[20];
        this.refundLabelText.setTag(null);
        this.refundValueText = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[21];
        this.refundValueText.setTag(null);
        this.refundDivider = (android.view.View) bindings[22];
        this.refundDivider.setTag(null);
        this.refundMethodLabel = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[23];
        this.refundMethodLabel.setTag(null);
        this.refundMethodText2 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[24];
        this.refundMethodText2.setTag(null);
        this.pickupLabel = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[25];
        this.pickupLabel.setTag(null);
        this.pickupDivider = (android.view.View) bindings[27];
        this.pickupDivider.setTag(null);
        this.pickupAddressLabel = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[28];
        this.pickupAddressLabel.setTag(null);
        this.chargeDivider = (android.view.View) bindings[30];
        this.chargeDivider.setTag(null);
        this.chargeLabel = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[31];
        this.chargeLabel.setTag(null);
        this.productDivider = (android.view.View) bindings[33];
        this.productDivider.setTag(null);
        this.productPriceLabel = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[34];
        this.productPriceLabel.setTag(null);
        this.deliveredDateText = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[35];
        this.deliveredDateText.setTag(null);
        this.totalDivider = (android.view.View) bindings[36];
        this.totalDivider.setTag(null);
        this.totalLabel = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[37];
        this.totalLabel.setTag(null);
        this.returnDateValueText = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[38];
        this.returnDateValueText.setTag(null);
        this.bottomDivider = (android.view.View) bindings[39];
        this.bottomDivider.setTag(null);
        this.shareLabel = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[40];
        this.shareLabel.setTag(null);
        this.shareValueText = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[41];
        this.shareValueText.setTag(null);
        this.productContainer = (android.widget.LinearLayout) bindings[6];
        this.productContainer.setTag(null);
        this.productNameText = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7];
        this.productNameText.setTag(null);
        // Views held by the superclass also carried mapping tags, so they are cleared the same
        // way.
        this.progressBar.setTag(null);
        this.orderIdText.setTag(null);
        this.orderStatusText.setTag(null);
        this.customerNameText.setTag(null);
        this.customerPhoneText.setTag(null);
        this.addressText.setTag(null);
        this.itemCountText.setTag(null);
        this.refundAmountText.setTag(null);
        this.refundMethodText.setTag(null);
        this.refundStatusText.setTag(null);
        this.reasonText.setTag(null);
        this.commentText.setTag(null);
        this.contactText.setTag(null);
        this.paymentText.setTag(null);
        this.notesText.setTag(null);
        // Lets the root view be resolved back to this binding object.
        setRootTag(root);
        // Must come last, after every field is assigned, because the scheduled pass reads all view
        // fields.
        invalidateAll();
    }

    /**
     * Sets only the 0x10 bit, which falls inside the 0x14 mask in executeBindings. The next pass
     * therefore rewrites every view even if no order was ever set. Both sub-bindings are
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        headerComponent.invalidateAll();
        footerComponent.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work if this binding's own bits are non-zero, or if either sub-binding has pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerComponent.hasPendingBindings()) {
            return true;
        }
        if (footerComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for variable ids this layout does not declare, so the caller can tell the
     * variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.teldatec.identity.BR.returnOrder == variableId) {
            setReturnOrder((ReturnOrder) variable);
        }
        else if (com.teldatec.identity.BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the title without setting a dirty bit or requesting a rebind. executeBindings never
     * reads it.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
    }

    /**
     * Sets bit 0x4 under the lock before requesting the rebind, so the scheduled pass sees the
     * change. Setting null still triggers a pass that fills the views with null or default values.
     */
    @Override
    public void setReturnOrder(@Nullable ReturnOrder ReturnOrder) {
        this.returnOrder = ReturnOrder;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.returnOrder);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the sub-bindings observe with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerComponent.setLifecycleOwner(lifecycleOwner);
        footerComponent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the error layout binding and id 1 is the product thumbnail binding. Any other
     * id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((app.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onProductChanged((postorder.databinding.ProductThumbnailBindingBase) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1. Because 0x1 is outside the 0x14 mask, it
     * leads only to the sub-binding executions at the end of executeBindings.
     */
    private boolean onStatusChanged(app.databinding.ErrorLayoutBinding object, int fieldId) {
        if (fieldId == com.teldatec.identity.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the error layout callback, using bit 0x2.
     */
    private boolean onProductChanged(postorder.databinding.ProductThumbnailBindingBase object, int fieldId) {
        if (fieldId == com.teldatec.identity.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock. A setter called during the
     * pass therefore sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReturnOrder returnOrder = this.returnOrder;
        // Example: after setReturnOrder, the flags are 0x4, and 0x4 & 0x14 = 0x4, so everything is
        // recomputed. If only the thumbnail changed, 0x2 & 0x14 = 0, so the view writes are
        // skipped.
        long returnOrderDirty = dirtyFlags & 0x14L;
        boolean shouldShowPackingConditionLabel;
        String refundAmountLabel;
        String methodMessage;
        String formattedBankReferenceNumber;
        String orderNumberText;
        String parsedReturnDate;
        String secondaryStatus;
        String totalRefundLabel;
        String sharePointsText;
        String orderDateText;
        String addressString;
        String pickUpDate;
        String pickUpCostCurrency;
        Double pickUpCostValue;
        String formattedRefundAmount;
        boolean byWeight;
        String refundMethod;
        Double returnQty;
        String airWayBillNumber;
        PickUpInfo pickUpInfo;
        int bankReferenceVisibility;
        String pickUpCostLabel;
        int refundMethodVisibility;
        String statusState;
        String statusWeightage;
        String statusDesc;
        String productName;
        String statusIcon;
        String returnNumber;
        String formattedTotalRefund;
        String reason;
        String deliveredDate;
        String imgUrl;
        int methodVisibility;
        int airWayBillVisibility;
        String returnDateLabel;
        int pickUpDateVisibility;
        int deliveredDateVisibility;
        int returnDateVisibility;
        int pickUpInfoVisibility;
        int pickUpCostVisibility;
        int sharePointsVisibility;
        if (returnOrderDirty != 0L) {
            Status status;
            String refundableSharePoints;
            String returnDate;
            Charge refundAmount;
            String parsedOrderDate;
            Method method;
            Charge pickUpCost;
            boolean hasRefundableSharePoints;
            String orderID;
            String returnID;
            Charge totalRefund;
            List<Product> products;
            // Every order value is read once into locals, so the views are written from one
            // consistent snapshot of the order.
            if (returnOrder != null) {
                status = returnOrder.getStatus();
                refundableSharePoints = returnOrder.getRefundableSharePoints();
                airWayBillNumber = returnOrder.getAirWayBillNumber();
                returnDate = returnOrder.getReturnDate();
                refundAmount = returnOrder.getRefundAmount();
                pickUpInfo = returnOrder.getPickUpInfo();
                parsedOrderDate = returnOrder.getParsedOrderDate();
                method = returnOrder.getMethod();
                pickUpCost = returnOrder.getPickUpCost();
                products = returnOrder.getProducts();
                hasRefundableSharePoints = returnOrder.hasRefundableSharePoints();
                formattedBankReferenceNumber = returnOrder.getFormattedBankReferenceNumber();
                refundMethod = returnOrder.getRefundMethod(getRoot().getContext());
                orderID = returnOrder.getOrderID();
                reason = returnOrder.getReason();
                parsedReturnDate = returnOrder.getParsedReturnDate();
                returnID = returnOrder.getReturnID();
                totalRefund = returnOrder.getTotalRefund();
            } else {
                totalRefund = null;
                status = null;
                refundableSharePoints = null;
                refundMethod = null;
                products = null;
                airWayBillNumber = null;
                returnDate = null;
                refundAmount = null;
                pickUpInfo = null;
                parsedOrderDate = null;
                method = null;
                pickUpCost = null;
                hasRefundableSharePoints = false;
                formattedBankReferenceNumber = null;
                orderID = null;
                reason = null;
                parsedReturnDate = null;
                returnID = null;
            }
            if (returnOrderDirty != 0L) {
                // These bits go only into the local copy. Of the bits set this way, only 0x4000000
                // (packing label wanted) is read later in the pass.
                dirtyFlags |= hasRefundableSharePoints ? 65536L : 32768L;
            }
            // A null status yields nulls for the progress bar and false for the packing-condition
            // flag.
            if (status != null) {
                statusDesc = status.getDesc();
                statusState = status.getStatusState();
                shouldShowPackingConditionLabel = status.shouldShowPackingConditionLabel();
                secondaryStatus = status.getSecondaryStatus();
                statusIcon = status.getIcon();
                statusWeightage = status.getStatusWeightage();
            } else {
                statusWeightage = null;
                statusDesc = null;
                statusState = null;
                shouldShowPackingConditionLabel = false;
                secondaryStatus = null;
                statusIcon = null;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (shouldShowPackingConditionLabel) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // Formatted even when the value is null. The result is shown only if
            // hasRefundableSharePoints is true.
            sharePointsText = notesText.getResources().getString(R.string.return_share_points_formatter, refundableSharePoints);
            boolean hasAirWayBillNumber = airWayBillNumber != null;
            boolean hasReturnDate = returnDate != null;
            boolean noPickUpInfo = pickUpInfo == null;
            orderDateText = orderIdText.getResources().getString(R.string.order_date_formatter, parsedOrderDate);
            boolean noMethod = method == null;
            boolean noPickUpCost = pickUpCost == null;
            // Example: hasRefundableSharePoints true gives 0 (visible), and false gives 8 (gone)
            // for both share points texts.
            sharePointsVisibility = hasRefundableSharePoints ? 0 : 8;
            boolean hasBankReferenceNumber = formattedBankReferenceNumber != null;
            boolean hasRefundMethod = refundMethod != null;
            orderNumberText = orderStatusText.getResources().getString(R.string.order_number_format, orderID);
            returnDateLabel = returnDateText.getResources().getString(R.string.return_date_format, parsedReturnDate);
            returnNumber = returnNumberText.getResources().getString(R.string.return_number_format, returnID);
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= hasAirWayBillNumber ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= hasReturnDate ? 64L : 32L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= noPickUpInfo ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= noMethod ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= noPickUpCost ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= hasBankReferenceNumber ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= hasRefundMethod ? 262144L : 131072L;
            }
            Double refundAmountValue;
            String refundAmountCurrency;
            if (refundAmount != null) {
                refundAmountValue = refundAmount.getValue();
                refundAmountCurrency = refundAmount.getCurrency();
                refundAmountLabel = refundAmount.getLabel();
            } else {
                refundAmountValue = null;
                refundAmountCurrency = null;
                refundAmountLabel = null;
            }
            if (pickUpInfo != null) {
                deliveredDate = pickUpInfo.getDeliveredDate();
                addressString = pickUpInfo.getAddressString();
                pickUpDate = pickUpInfo.getDate();
            } else {
                deliveredDate = null;
                addressString = null;
                pickUpDate = null;
            }
            methodMessage = method != null ? method.getMessage() : null;
            if (pickUpCost != null) {
                pickUpCostCurrency = pickUpCost.getCurrency();
                pickUpCostValue = pickUpCost.getValue();
                pickUpCostLabel = pickUpCost.getLabel();
            } else {
                pickUpCostLabel = null;
                pickUpCostCurrency = null;
                pickUpCostValue = null;
            }
            Product product;
            // Only the first product feeds the thumbnail and the product name. get(0) requires a
            // non-empty list whenever the list is non-null.
            if (products != null) {
                product = products.get(0);
            } else {
                product = null;
            }
            String totalRefundCurrency;
            Double totalRefundValue;
            if (totalRefund != null) {
                totalRefundLabel = totalRefund.getLabel();
                totalRefundValue = totalRefund.getValue();
                totalRefundCurrency = totalRefund.getCurrency();
            } else {
                totalRefundCurrency = null;
                totalRefundValue = null;
                totalRefundLabel = null;
            }
            // Each visibility is derived from a null check on one value. Example: airWayBillNumber
            // "A1" gives 0, and null gives 8.
            airWayBillVisibility = hasAirWayBillNumber ? 0 : 8;
            returnDateVisibility = hasReturnDate ? 0 : 8;
            pickUpInfoVisibility = noPickUpInfo ? 8 : 0;
            methodVisibility = noMethod ? 8 : 0;
            pickUpCostVisibility = noPickUpCost ? 8 : 0;
            bankReferenceVisibility = hasBankReferenceNumber ? 0 : 8;
            refundMethodVisibility = hasRefundMethod ? 0 : 8;
            // The refund amount and the total refund are each formatted from a value and currency
            // pair. They are shown by contactText and refundAmountText.
            formattedRefundAmount = PriceFormatter.formatPrice(getRoot().getContext(), refundAmountValue, refundAmountCurrency);
            boolean hasDeliveredDate = deliveredDate != null;
            boolean hasPickUpDate = pickUpDate != null;
            formattedTotalRefund = PriceFormatter.formatPrice(getRoot().getContext(), totalRefundValue, totalRefundCurrency);
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= hasDeliveredDate ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= hasPickUpDate ? 4096L : 2048L;
            }
            if (product != null) {
                byWeight = product.isByWeight();
                imgUrl = product.getImgUrl();
                returnQty = product.getReturnQty();
                productName = product.getName();
            } else {
                byWeight = false;
                imgUrl = null;
                returnQty = null;
                productName = null;
            }
            deliveredDateVisibility = hasDeliveredDate ? 0 : 8;
            pickUpDateVisibility = hasPickUpDate ? 0 : 8;
        } else {
            reason = null;
            bankReferenceVisibility = 0;
            returnDateLabel = null;
            returnQty = null;
            airWayBillVisibility = 0;
            pickUpInfoVisibility = 0;
            refundMethod = null;
            returnNumber = null;
            methodMessage = null;
            refundMethodVisibility = 0;
            methodVisibility = 0;
            imgUrl = null;
            pickUpInfo = null;
            formattedTotalRefund = null;
            pickUpCostLabel = null;
            airWayBillNumber = null;
            orderDateText = null;
            statusWeightage = null;
            statusState = null;
            secondaryStatus = null;
            statusDesc = null;
            statusIcon = null;
            productName = null;
            parsedReturnDate = null;
            returnDateVisibility = 0;
            deliveredDate = null;
            deliveredDateVisibility = 0;
            pickUpDateVisibility = 0;
            shouldShowPackingConditionLabel = false;
            byWeight = false;
            totalRefundLabel = null;
            formattedRefundAmount = null;
            pickUpCostCurrency = null;
            addressString = null;
            orderNumberText = null;
            pickUpDate = null;
            formattedBankReferenceNumber = null;
            refundAmountLabel = null;
            pickUpCostValue = null;
            sharePointsText = null;
            sharePointsVisibility = 0;
            pickUpCostVisibility = 0;
        }
        // the packing-condition rows need both the status flag and pick-up info
        boolean showPackingCondition;
        // Bit 0x4000000 is set only when the status asked for the packing-condition label. The
        // rows then also require non-null pick-up info.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            showPackingCondition = pickUpInfo != null;
        } else {
            showPackingCondition = false;
        }
        long packingConditionDirty = dirtyFlags & 0x14L;
        int packingConditionVisibility;
        if (packingConditionDirty != 0L) {
            // Forces the result to false when the label is not wanted, whatever the bit produced.
            // Example: status true and pickUpInfo null gives false, so the rows get 8.
            if (!shouldShowPackingConditionLabel) {
                showPackingCondition = false;
            }
            if (packingConditionDirty != 0L) {
                dirtyFlags |= showPackingCondition ? 256L : 128L;
            }
            packingConditionVisibility = showPackingCondition ? 0 : 8;
        } else {
            packingConditionVisibility = 0;
        }
        // All view writes sit behind the same mask, so a change reported only by a sub-binding
        // never resets this binding's views.
        if ((dirtyFlags & 0x14L) != 0L) {
            // The header component receives the first product's by-weight flag, its return
            // quantity and its image URL, in that order.
            headerComponent.setIsSelected(byWeight);
            headerComponent.setPrice(returnQty);
            headerComponent.setProductName(imgUrl);
            TextViewBindingAdapter.setText(returnNumberText, returnNumber);
            // Each view receives either text, visibility or both from the locals. Rows that share
            // one null check appear or disappear together.
            statusContainer.setVisibility(airWayBillVisibility);
            TextViewBindingAdapter.setText(reasonText2, reason);
            reasonDivider.setVisibility(methodVisibility);
            TextViewBindingAdapter.setText(returnDateText, returnDateLabel);
            refundLabelText.setVisibility(methodVisibility);
            refundValueText.setVisibility(methodVisibility);
            TextViewBindingAdapter.setText(refundValueText, methodMessage);
            refundDivider.setVisibility(refundMethodVisibility);
            refundMethodLabel.setVisibility(refundMethodVisibility);
            TextViewBindingAdapter.setText(refundMethodText2, refundMethod);
            refundMethodText2.setVisibility(refundMethodVisibility);
            pickupLabel.setVisibility(bankReferenceVisibility);
            pickupDivider.setVisibility(pickUpInfoVisibility);
            pickupAddressLabel.setVisibility(pickUpInfoVisibility);
            chargeDivider.setVisibility(pickUpDateVisibility);
            chargeLabel.setVisibility(pickUpDateVisibility);
            productDivider.setVisibility(deliveredDateVisibility);
            productPriceLabel.setVisibility(deliveredDateVisibility);
            TextViewBindingAdapter.setText(deliveredDateText, deliveredDate);
            deliveredDateText.setVisibility(deliveredDateVisibility);
            totalDivider.setVisibility(returnDateVisibility);
            totalLabel.setVisibility(returnDateVisibility);
            TextViewBindingAdapter.setText(returnDateValueText, parsedReturnDate);
            returnDateValueText.setVisibility(returnDateVisibility);
            bottomDivider.setVisibility(packingConditionVisibility);
            shareLabel.setVisibility(packingConditionVisibility);
            shareValueText.setVisibility(packingConditionVisibility);
            TextViewBindingAdapter.setText(productNameText, productName);
            // Passes the status icon, description, secondary status, state and weightage to the
            // progress bar. With no status, all of them are null.
            ReturnProgressBarComponent.bindAll(progressBar, statusIcon, statusDesc, secondaryStatus, statusState, statusWeightage);
            TextViewBindingAdapter.setText(orderIdText, orderDateText);
            TextViewBindingAdapter.setText(this.orderStatusText, orderNumberText);
            // Text views held by the superclass carry order data here: the air way bill, the
            // charge labels, the pick-up cost, the address, the pick-up date and the refund
            // amount.
            TextViewBindingAdapter.setText(customerNameText, airWayBillNumber);
            customerPhoneText.setVisibility(pickUpCostVisibility);
            TextViewBindingAdapter.setText(customerPhoneText, pickUpCostLabel);
            TextViewBindingAdapter.setText(addressText, refundAmountLabel);
            TextViewBindingAdapter.setText(itemCountText, totalRefundLabel);
            TextViewBindingAdapter.setText(refundAmountText, formattedTotalRefund);
            TextViewBindingAdapter.setText(this.refundMethodText, formattedBankReferenceNumber);
            this.refundMethodText.setVisibility(bankReferenceVisibility);
            refundStatusText.setVisibility(pickUpCostVisibility);
            // The pick-up cost value and currency go through OrderBindingsKt.setPrice, not the
            // text adapter. The text is shown only when the pick-up cost is present.
            OrderBindingsKt.setPrice(refundStatusText, pickUpCostValue, pickUpCostCurrency);
            reasonText.setVisibility(pickUpInfoVisibility);
            TextViewBindingAdapter.setText(reasonText, addressString);
            TextViewBindingAdapter.setText(commentText, pickUpDate);
            commentText.setVisibility(pickUpDateVisibility);
            TextViewBindingAdapter.setText(contactText, formattedRefundAmount);
            paymentText.setVisibility(sharePointsVisibility);
            TextViewBindingAdapter.setText(notesText, sharePointsText);
            notesText.setVisibility(sharePointsVisibility);
        }
        // Runs every pass, so changes marked only by 0x1 or 0x2 still reach the sub-bindings.
        ViewDataBinding.executeBindingsOn(headerComponent);
        ViewDataBinding.executeBindingsOn(footerComponent);
    }
}
