/*
 * Binds an order shipment screen made of an app bar, a collapsing toolbar, two included header
 * bindings and many id-marked views, with no variables of its own. The public constructor lets
 * mapBindings fill a 31-slot array. The private constructor passes the slots to the base class in
 * a fixed order and registers both included bindings as contained. Rebinding only clears this
 * binding's flags and then runs the two included bindings; invalidation, pending checks and the
 * lifecycle owner are passed on to them as well.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatec.features.postorder.R;

import com.teldatec.identity.BR;

public class NowOrderShipmentBinding extends OrderDetailBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViews;
    @NonNull
    private final RelativeLayout shipmentRoot;
    /**
     * Bit value 1 marks a change in local field 0, 2 a change in local field 1, and 4 a full
     * invalidation; the -1 stands until the constructor's invalidateAll sets 4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final CollapsingToolbarLayout collapsingToolbar;

    static {
        // The size 31 matches the slot count given to mapBindings; slot 1 (the app bar) includes
        // the sticky header layout at slot 4, and slot 2 (the collapsing toolbar) includes the
        // collapsible header layout at slot 3.
        includedLayouts = new IncludedLayouts(31);
        includedLayouts.setIncludes(1, new String[]{"layout_now_order_shipment_sticky_header"}, new int[]{4}, new int[]{R.layout.layout_now_order_shipment_sticky_header});
        includedLayouts.setIncludes(2, new String[]{"layout_now_order_shipment_collapsible_header"}, new int[]{3}, new int[]{R.layout.layout_now_order_shipment_collapsible_header});
        // Views found by id go to slots 5 to 30; slots 0 to 4 hold the root, the two containers
        // and the two includes.
        sparseViews = new SparseIntArray();
        sparseViews.put(R.id.rootLayout, 5);
        sparseViews.put(R.id.mainLayout, 6);
        sparseViews.put(R.id.tvDeliveringTo, 7);
        sparseViews.put(R.id.tvDeliverAddress, 8);
        sparseViews.put(R.id.tvShipmentSummary, 9);
        sparseViews.put(R.id.rvShipmentItems, 10);
        sparseViews.put(R.id.llSubstitutedAndOutOfStock, 11);
        sparseViews.put(R.id.tvSubstitutedInfo, 12);
        sparseViews.put(R.id.tvOutOfStockInfo, 13);
        sparseViews.put(R.id.llPaymentSummary, 14);
        sparseViews.put(R.id.llPaymentDetailsPreviewInvoice, 15);
        sparseViews.put(R.id.tvPreviewInvoice, 16);
        sparseViews.put(R.id.llDeliveryFree, 17);
        sparseViews.put(R.id.tvDeliveryFee, 18);
        sparseViews.put(R.id.ivCardType, 19);
        sparseViews.put(R.id.tvCardNumber, 20);
        sparseViews.put(R.id.tvSubTotal, 21);
        sparseViews.put(R.id.llCodFee, 22);
        sparseViews.put(R.id.tvCODFee, 23);
        sparseViews.put(R.id.codFeeDivider, 24);
        sparseViews.put(R.id.tvNowTotal, 25);
        sparseViews.put(R.id.tvGrandTotal, 26);
        sparseViews.put(R.id.llOtherShipment, 27);
        sparseViews.put(R.id.tvOtherShipmentLabel, 28);
        sparseViews.put(R.id.tvOrderDetailCTA, 29);
        sparseViews.put(R.id.ivLoader, 30);
    }

    public NowOrderShipmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includedLayouts, sparseViews));
    }

    /**
     * Only a BR._all notification, which covers every property of the included binding, sets the
     * bit for local field 0 and is reported as handled; any other field id returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeStickyHeader(ReturnSummaryBindingBase bindingBase, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    /**
     * Follows the same rule as local field 0, but sets bit value 2.
     */
    private boolean onChangeCollapsibleHeader(OrderTrackingBinding2 bindingBase, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Running the included bindings is what updates the two headers, because this method sets
        // no views of its own.
        executeBindingsOn(this.itemsHeader);
        executeBindingsOn(this.summaryView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A rebind also counts as pending when either included binding has one, even while this
        // binding's own flags are 0.
        if (itemsHeader.hasPendingBindings()) {
            return true;
        }
        if (summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Each included binding is invalidated too, so one call here refreshes the whole screen.
        itemsHeader.invalidateAll();
        summaryView.invalidateAll();
        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ReturnSummaryBindingBase and field 1 the OrderTrackingBinding2,
        // which matches the local field count of 2 passed to the base constructor; any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeStickyHeader((ReturnSummaryBindingBase) object, fieldId);
            case 1:
                return onChangeCollapsibleHeader((OrderTrackingBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that both included bindings run under the same lifecycle as
        // this one.
        itemsHeader.setLifecycleOwner(lifecycleOwner);
        summaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private NowOrderShipmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the base-class constructor's parameters; slot 3 is
        // passed as the ReturnSummaryBindingBase and slot 4 as the OrderTrackingBinding2, so
        // moving a view in the layout means updating both the slot maps and this list.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[1]
                , (View) bindings[24]
                , (ReturnSummaryBindingBase) bindings[3]
                , (ImageView) bindings[19]
                , (ImageView) bindings[30]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[11]
                , (NestedScrollView) bindings[6]
                , (CoordinatorLayout) bindings[5]
                , (RecyclerView) bindings[10]
                , (OrderTrackingBinding2) bindings[4]
                , (MafTextView) bindings[23]
                , (MafTextView) bindings[20]
                , (MafTextView) bindings[8]
                , (MafTextView) bindings[7]
                , (MafTextView) bindings[18]
                , (MafTextView) bindings[26]
                , (MafTextView) bindings[25]
                , (MafTextView) bindings[29]
                , (MafTextView) bindings[28]
                , (MafTextView) bindings[13]
                , (MafTextView) bindings[16]
                , (MafTextView) bindings[9]
                , (MafTextView) bindings[21]
                , (MafTextView) bindings[12]
        );
        this.appBarLayout.setTag(null);
        // Marks the included header binding as contained by this one, so its rebinds are driven
        // from here.
        setContainedBinding(this.itemsHeader);
        this.shipmentRoot = (RelativeLayout) bindings[0];
        this.shipmentRoot.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbar.setTag(null);
        setContainedBinding(this.summaryView);
        setRootTag(root);
        // Called last so every field above is set before the first rebind is requested.
        invalidateAll();
    }
}
