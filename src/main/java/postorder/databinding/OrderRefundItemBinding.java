/*
 * Binds a consignment refund card: eight layout variables, two included child bindings and several
 * views, updated on the next binding pass. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose mask matches. The refund amount and the order's currency code are formatted
 * into one string shared by both refund views, and the amount's sign decides whether oooRefundView
 * is shown. The two child bindings are invalidated, queried for pending work and executed together
 * with this one.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.pricing.PriceFormatter;

import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.Order;
import com.teldatec.features.postorder.myorders.components.ConsignmentProductsList;
import com.teldatec.features.postorder.myorders.view.ItemCancelledAmountRefundedView;
import com.teldatec.features.postorder.myorders.view.ItemOOOAmountRefundedView;

public class OrderRefundItemBinding extends ConsignmentItemBinding  {

    /**
     * Describes the nested layouts: the view at binding index 1 includes view_shipment_summery,
     * and the view at index 2 includes view_shipment_details_header. Their child bindings land at
     * indices 6 and 5 of the same 9-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per input: 0x1 and 0x2 for the two child bindings, 0x4 productName, 0x8 oooEnabled,
     * 0x10 refundEnabled, 0x20 productSubtitle, 0x40 consignment, 0x80 showDetails, 0x100 order,
     * 0x200 refundNote, and 0x400 for a full invalidation. Starting at -1 makes every mask match
     * before the constructor resets it.
     */
    private long mDirtyFlags = -1L;
    /** The layout's showDetails variable (the base has no member for it). */
    @Nullable
    private java.lang.Boolean showDetails;
    @NonNull
    private final NestedScrollView nestedScrollRoot;
    @NonNull
    private final ConstraintLayout constraintRoot;

    static {
        // The size 9 must match the count passed to mapBindings and the highest index used in the
        // private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"view_shipment_summery"}, new int[]{6}, new int[]{R.layout.view_shipment_summery});
        sIncludes.setIncludes(2, new String[]{"view_shipment_details_header"}, new int[]{5}, new int[]{R.layout.view_shipment_details_header});
        // Views that carry an id rather than a binding tag are found through this map: the items
        // list goes to slot 7 and the loader image to slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_items_list, 7);
        sViewsWithIds.put(R.id.maf_loaderview, 8);
    }

    public OrderRefundItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-element array, which the private
        // constructor then casts slot by slot into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderRefundItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids watched through onFieldChange; ids 0 and 1
        // correspond to the two child bindings passed last.
        super(bindingComponent, root, 2
                , (ItemCancelledAmountRefundedView) bindings[4]
                , (ItemOOOAmountRefundedView) bindings[3]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[2]
                , (ConsignmentProductsList) bindings[7]
                , (OrderConsignmentBinding) bindings[5]
                , (OrderHistoryDetailsBinding) bindings[6]
        );
        // Clearing the tags removes the markers mapBindings used to find these views, so they are
        // not matched again.
        this.refundView.setTag(null);
        this.oooRefundView.setTag(null);
        this.nestedScrollRoot = (NestedScrollView) bindings[0];
        this.nestedScrollRoot.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.container.setTag(null);
        // Registers each included binding as a child of this one, so that child rebinds are tied
        // to this binding's pass.
        setContainedBinding(this.refundPanel);
        setContainedBinding(this.actionPanel);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes every variable, even those never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone matches every mask in executeBindings, so
                // the individual bits are not needed.
                mDirtyFlags = 0x400L;
        }
        refundPanel.invalidateAll();
        actionPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as well, because executeBindings also runs the
        // children's bindings.
        if (refundPanel.hasPendingBindings()) {
            return true;
        }
        if (actionPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id is compared against each known variable in turn, and the value is cast to that
        // setter's type. An unknown id leaves all state alone and returns false, so the caller can
        // tell the variable does not belong to this layout.
        if (com.teldatec.identity.BR.productName == variableId) {
            setProductName((String) variable);
        }
        else if (com.teldatec.identity.BR.oooEnabled == variableId) {
            setOooEnabled((Boolean) variable);
        }
        else if (com.teldatec.identity.BR.refundEnabled == variableId) {
            setRefundEnabled((Boolean) variable);
        }
        else if (com.teldatec.identity.BR.productSubtitle == variableId) {
            setProductSubtitle((String) variable);
        }
        else if (com.teldatec.identity.BR.consignment == variableId) {
            setConsignment((Consignment) variable);
        }
        else if (com.teldatec.identity.BR.showDetails == variableId) {
            setShowDetails((Boolean) variable);
        }
        else if (com.teldatec.identity.BR.order == variableId) {
            setOrder((Order) variable);
        }
        else if (com.teldatec.identity.BR.refundNote == variableId) {
            setRefundNote((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProductName(@Nullable String ProductName) {
        // Every setter follows the same order: store the value, set its dirty bit under the lock,
        // notify observers, then schedule a rebind. Setting the bit before the rebind is what lets
        // the next executeBindings see the change.
        this.mProductName = ProductName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.productName);
        super.requestRebind();
    }
    @Override
    public void setRefundNote(@Nullable String RefundNote) {
        this.mRefundNote = RefundNote;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.refundNote);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.order);
        super.requestRebind();
    }
    @Override
    public void setOooEnabled(@Nullable Boolean OooEnabled) {
        this.mOooEnabled = OooEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.oooEnabled);
        super.requestRebind();
    }
    @Override
    public void setProductSubtitle(@Nullable String ProductSubtitle) {
        this.mProductSubtitle = ProductSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.productSubtitle);
        super.requestRebind();
    }
    @Override
    public void setConsignment(@Nullable Consignment Consignment) {
        this.mConsignment = Consignment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.consignment);
        super.requestRebind();
    }
    /**
     * showDetails is stored in this class's own field, not in an inherited one, and uses bit 0x80.
     */
    public void setShowDetails(@Nullable Boolean ShowDetails) {
        this.showDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.showDetails);
        super.requestRebind();
    }
    @Override
    public void setRefundEnabled(@Nullable Boolean RefundEnabled) {
        this.mRefundEnabled = RefundEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.refundEnabled);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps LiveData observation in the included layouts tied to the same
        // lifecycle as this binding.
        refundPanel.setLifecycleOwner(lifecycleOwner);
        actionPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two child bindings are observed; any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShipmentSummary((OrderConsignmentBinding) object, fieldId);
            case 1 :
                return onChangeShipmentDetails((OrderHistoryDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShipmentSummary(OrderConsignmentBinding ShipmentSummary, int fieldId) {
        // Only a whole-binding change (BR._all) marks the child dirty and returns true.
        // Notifications for single properties are ignored here.
        if (fieldId == com.teldatec.identity.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShipmentDetails(OrderHistoryDetailsBinding ShipmentDetails, int fieldId) {
        if (fieldId == com.teldatec.identity.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs while the views are
        // being updated sets a fresh bit, so its change is picked up on the following pass rather
        // than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = this.mProductName;
        java.lang.Boolean oooEnabled = this.mOooEnabled;
        java.lang.Boolean refundEnabled = this.mRefundEnabled;
        java.lang.String productSubtitle = this.mProductSubtitle;
        Consignment consignment = this.mConsignment;
        java.lang.Boolean showDetails = this.showDetails;
        Order order = this.mOrder;
        java.lang.String refundNote = this.mRefundNote;
        int oooRefundViewVisibility = 0;
        java.lang.String consignmentRefundType = null;
        java.lang.String refundFormattedAmount = null;

        // 0x560 covers invalidate, order, consignment and productSubtitle. For example, after
        // setOrder only (0x100), the currency changes, so the amount string is rebuilt even though
        // the consignment did not change.
        if ((dirtyFlags & 0x560L) != 0) {
            java.lang.Double consignmentRefundAmount = null;
            if (consignment != null) {
                consignmentRefundType = consignment.getRefundType();
                consignmentRefundAmount = consignment.getRefundAmount();
            }
            // A null order gives a null currency code, and a null consignment gives a null amount
            // and type; both are passed on as they are.
            java.lang.String orderCurrencyCode = (order != null) ? order.getCurrencyCode() : null;
            if ((dirtyFlags & 0x440L) != 0) {
                // the out-of-stock refund view is only shown for a positive refund amount
                boolean consignmentRefundAmountPositive = ViewDataBinding.safeUnbox(consignmentRefundAmount) > 0.0;
                // safeUnbox turns a null amount into 0.0, so a missing amount hides the view just
                // like an amount of 0.0. An amount of 12.5 leaves the visibility at its initial 0,
                // which is View.VISIBLE.
                if ((dirtyFlags & 0x440L) != 0) {
                    dirtyFlags |= consignmentRefundAmountPositive ? 0x1000L : 0x800L;
                }
                if (!consignmentRefundAmountPositive) {
                    oooRefundViewVisibility = View.GONE;
                }
            }
            // The formatting uses the root view's context together with the current order's
            // currency, whichever of the three inputs triggered the pass.
            refundFormattedAmount = PriceFormatter.formatPrice(getRoot().getContext(), consignmentRefundAmount, orderCurrencyCode);
        }

        // 0x540 leaves out productSubtitle, so a subtitle-only change (0x20) refreshes the bound
        // out-of-stock view but not this amount view.
        if ((dirtyFlags & 0x540L) != 0) {
            this.refundView.setRefundFormattedAmount(refundFormattedAmount);
        }
        // Only a consignment change or a full invalidation (0x440) reapplies visibility. This
        // matches the branch that computed oooRefundViewVisibility, so the default 0 is never
        // applied on its own.
        if ((dirtyFlags & 0x440L) != 0) {
            this.oooRefundView.setVisibility(oooRefundViewVisibility);
            this.refundPanel.setConsignment(consignment);
            this.actionPanel.setConsignment(consignment);
        }
        if ((dirtyFlags & 0x560L) != 0) {
            // This static bind call receives the same formatted amount as refundView, plus the
            // subtitle and the consignment's refund type.
            ItemOOOAmountRefundedView.bind(this.oooRefundView, refundFormattedAmount, productSubtitle, consignmentRefundType);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.refundPanel.setDeliveryDate(productName);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.refundPanel.setCancellable(refundEnabled);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.refundPanel.setReturnable(oooEnabled);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.refundPanel.setTrackingUrl(refundNote);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.refundPanel.setShowTracking(showDetails);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.actionPanel.setOrder(order);
        }

        // Runs after this binding has pushed its values into the children, so each child binds
        // with the values just set.
        executeBindingsOn(refundPanel);
        executeBindingsOn(actionPanel);
    }
}
