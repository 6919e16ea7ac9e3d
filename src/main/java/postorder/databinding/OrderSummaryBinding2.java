/*
 * Binds an Order and an optional MiscCharge to the order summary bottom sheet. It decides which
 * sections are visible (charges, deductions, share points, payment methods, packaging fees,
 * earnings, single-plastic info, single shipment), formats the grand total and the packaging text,
 * and hands lists and amounts to the OrderBindingsKt adapters. setOrder and setMiscCharge store a
 * value, set its dirty bit and request a rebind. executeBindings later takes a snapshot of the
 * bits, clears them and refreshes only the views tied to what changed: 0x1 marks the order, 0x2
 * the misc charge and 0x8 a full refresh.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import orders.ui.OrderBindingsKt;
import com.teldatec.identity.BR;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Deduction;
import com.teldatec.features.postorder.data.models.orderhistory.MiscCharge;
import com.teldatec.features.postorder.data.models.orderhistory.Order;
import com.teldatec.features.postorder.data.models.orderhistory.PackingCharges;
import com.teldatec.features.postorder.data.models.orderhistory.Payment;
import app.pricing.PriceFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import kotlin.Lazy;

public class OrderSummaryBinding2 extends FragmentOrderSummaryBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expressions; registering them at slots 25 to 31 lets
        // mapBindings place them in the array so the parent can keep references.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 25);
        sViewsWithIds.put(R.id.guide_line_begin, 26);
        sViewsWithIds.put(R.id.guide_line_end, 27);
        sViewsWithIds.put(R.id.tv_order_summery, 28);
        sViewsWithIds.put(R.id.div_5, 29);
        sViewsWithIds.put(R.id.tv_grand_total_title, 30);
        sViewsWithIds.put(R.id.btn_close, 31);
    }
    /**
     * The root scroll view and three text views are kept here rather than in the parent; the text
     * views show the packaging count, the packaging total and the misc charge amount.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView totalChargesText;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView chargeValueText;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView packagingText;

    public OrderSummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots cover indexes 0 to 31: 25 to 31 are the registered ids and 0 to 24 the other
        // located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private OrderSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent's parameter order, or inflation fails with
        // ClassCastException or a value lands in another view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[15]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[24]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[30]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[28]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[22]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[20]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[19]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[18]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        // Every view that executeBindings writes, plus the root scroll view, has its tag cleared
        // once mapBindings has found it.
        this.chargesGroup.setTag(null);
        this.earningSectionDivider.setTag(null);
        this.deductionsDivider.setTag(null);
        this.sharePointsDivider.setTag(null);
        this.paymentMethodsDivider.setTag(null);
        this.packagingFeesDivider.setTag(null);
        this.miscChargeLayout.setTag(null);
        this.miscChargesList.setTag(null);
        this.singlePlasticInfoLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.totalChargesText = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10];
        this.totalChargesText.setTag(null);
        this.chargeValueText = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12];
        this.chargeValueText.setTag(null);
        this.packagingText = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9];
        this.packagingText.setTag(null);
        this.deductionsList.setTag(null);
        this.earningSectionList.setTag(null);
        this.paymentMethodsList.setTag(null);
        this.orderItemsList.setTag(null);
        this.packagingFeesTitle.setTag(null);
        this.deductionsTitle.setTag(null);
        this.grandTotalText.setTag(null);
        this.paymentMethodsTitle.setTag(null);
        this.sharePointsAmount.setTag(null);
        this.sharePointsTitle.setTag(null);
        this.sharePointsLabel.setTag(null);
        this.singleShipmentText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every group marked, so all views get values even before
        // setOrder is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag field starts with all bits set; 0x8 alone replaces that and is enough
                // for a full refresh, because every mask tested in executeBindings (0x9, 0xa, 0xb)
                // includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches variableId against BR.order, BR.miscCharge and BR.showSummary and calls the
        // typed setter. A value of another type throws ClassCastException, and any other id
        // returns false.
        boolean variableSet = true;
        if (BR.order == variableId) {
            setOrder((Order) variable);
        }
        else if (BR.miscCharge == variableId) {
            setMiscCharge((MiscCharge) variable);
        }
        else if (BR.showSummary == variableId) {
            setShowSummary((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSummary(@Nullable Boolean ShowSummary) {
        this.mShowSummary = ShowSummary;
    }
    @Override
    public void setOrder(@Nullable Order Order) {
        // The bit is set under the same lock that executeBindings uses to read and clear, so it
        // cannot slip in between the snapshot and the reset. notifyPropertyChanged informs
        // registered property callbacks, and requestRebind schedules the pass.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setMiscCharge(@Nullable MiscCharge MiscCharge) {
        // Same pattern as setOrder but with bit 0x2, which only the 0xa and 0xb groups below react
        // to.
        this.mMiscCharge = MiscCharge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.miscCharge);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field change callbacks never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading both values once keeps the whole pass consistent even if a setter replaces them
        // meanwhile.
        Order order = mOrder;
        MiscCharge miscCharge = mMiscCharge;
        String orderPackagingText = null;
        // These int defaults are 0, which equals View.VISIBLE, but each one is applied only under
        // the same mask that computed it.
        int chargesVisibility = 0;
        int deductionsVisibility = 0;
        String orderCurrencyCode = null;
        String priceFormatterFormatPriceTotalPriceOrderCurrencyCode = null;
        int earningSectionVisibility = 0;
        List<MiscCharge> orderMiscCharges = null;
        int singlePlasticInfoVisibility = 0;
        Double miscChargeValue = null;
        Double packingChargesTotalCharges = null;
        int miscChargeVisibility = 0;
        int singleShipmentVisibility = 0;
        int paidSharePointsVisibility = 0;
        List<Payment> orderPaymentMethods = null;
        Double orderPaidSharePointsPlannedAmount = null;
        int deliveryAndPackagingFeesVisibility = 0;
        List<Deduction> calculatedDeductions = null;
        int paymentMethodsVisibility = 0;

        // 0xb is the union of the order, misc charge and full-refresh bits, so this block runs
        // whenever anything changed.
        if ((dirtyFlags & 0xbL) != 0) {
            Double orderTotalPrice = null;
            // Order-derived values are computed only when the order changed or a full refresh was
            // requested.
            if ((dirtyFlags & 0x9L) != 0) {
                boolean singleShipment = false;
                Payment orderPaidSharePoints = null;
                boolean canShowEarningSection = false;
                boolean canShowDeliveryAndPackagingFees = false;
                boolean canShowSinglePlasticInfo = false;
                List<MiscCharge> orderCharges = null;
                Lazy<List<Deduction>> orderCalculatedDeductions = null;
                PackingCharges packingCharges = null;
                // With a null order every flag stays false and every reference stays null. The
                // order sections then turn GONE, except payment methods and deductions, whose null
                // lists do not count as empty.
                if (order != null) {
                    singleShipment = order.isSingleShipment();
                    orderPaidSharePoints = order.getPaidSharePoints();
                    orderTotalPrice = order.getTotalPrice();
                    orderPaymentMethods = order.getPaymentMethods();
                    canShowEarningSection = order.canShowEarningSection();
                    canShowDeliveryAndPackagingFees = order.canShowDeliveryAndPackagingFees();
                    orderMiscCharges = order.getMiscCharges();
                    canShowSinglePlasticInfo = order.canShowSinglePlasticInfo();
                    orderCharges = order.getCharges();
                    orderCalculatedDeductions = order.calculatedDeductions();
                    packingCharges = order.getPackingCharges();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    // Each outcome sets one bit of a pair in the local copy only; the view updates
                    // below are gated on the low bits 0x1, 0x2 and 0x8.
                    dirtyFlags |= canShowEarningSection ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= canShowDeliveryAndPackagingFees ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= canShowSinglePlasticInfo ? 0x800L : 0x400L;
                }
                // Share point views show only when the order has a paid share points payment,
                // whose planned amount becomes the displayed price.
                boolean orderPaidSharePointsIsNull = orderPaidSharePoints == null;
                earningSectionVisibility = ((canShowEarningSection) ? (View.VISIBLE) : (View.GONE));
                deliveryAndPackagingFeesVisibility = ((canShowDeliveryAndPackagingFees) ? (View.VISIBLE) : (View.GONE));
                singlePlasticInfoVisibility = ((canShowSinglePlasticInfo) ? (View.VISIBLE) : (View.GONE));
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= singleShipment ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= orderPaidSharePointsIsNull ? 0x80000L : 0x40000L;
                }
                if (orderPaidSharePoints != null) {
                    orderPaidSharePointsPlannedAmount = orderPaidSharePoints.getPlannedAmount();
                }
                boolean orderPaymentMethodsIsEmpty = false;
                // A null payment list leaves the flag false, so the payment views stay visible;
                // only a present, empty list hides them.
                if (orderPaymentMethods != null) {
                    orderPaymentMethodsIsEmpty = orderPaymentMethods.isEmpty();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= orderPaymentMethodsIsEmpty ? 0x200L : 0x100L;
                }
                // Charges show when the list has at least one entry. A null list counts as size 0,
                // so two charges give VISIBLE and none gives GONE.
                int orderChargesSize = orderCharges != null ? orderCharges.size() : 0;
                if (orderCalculatedDeductions != null) {
                    // getValue on the Kotlin Lazy computes the deductions on first access and
                    // returns the stored list afterwards.
                    calculatedDeductions = orderCalculatedDeductions.getValue();
                }
                Integer packingChargesQuantity = null;
                // Without packing charges, both the total and the quantity stay null, and the null
                // quantity is still passed to String.format.
                if (packingCharges != null) {
                    packingChargesTotalCharges = packingCharges.getTotalCharges();
                    packingChargesQuantity = packingCharges.getQuantity();
                }
                singleShipmentVisibility = ((singleShipment) ? (View.VISIBLE) : (View.GONE));
                paidSharePointsVisibility = ((orderPaidSharePointsIsNull) ? (View.GONE) : (View.VISIBLE));
                paymentMethodsVisibility = ((orderPaymentMethodsIsEmpty) ? (View.GONE) : (View.VISIBLE));
                boolean orderHasCharges = orderChargesSize > 0;
                // The order_packaging string is a format filled with the quantity, using the
                // default locale.
                orderPackagingText = String.format(packagingText.getResources().getString(R.string.order_packaging), packingChargesQuantity);
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= orderHasCharges ? 0x200000L : 0x100000L;
                }
                boolean calculatedDeductionsIsEmpty = false;
                // Deductions are hidden only when the computed list exists and is empty.
                if (calculatedDeductions != null) {
                    calculatedDeductionsIsEmpty = calculatedDeductions.isEmpty();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= calculatedDeductionsIsEmpty ? 0x80L : 0x40L;
                }
                chargesVisibility = ((orderHasCharges) ? (View.VISIBLE) : (View.GONE));
                deductionsVisibility = ((calculatedDeductionsIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if (order != null) {
                // The currency code is read outside the order-only block because the misc charge
                // price below needs it even when only the misc charge changed.
                orderCurrencyCode = order.getCurrencyCode();
            }
            if (miscCharge != null) {
                miscChargeValue = miscCharge.getValue();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Formats the grand total from the order's total price and currency code; both are
                // null when there is no order.
                priceFormatterFormatPriceTotalPriceOrderCurrencyCode = PriceFormatter.formatPrice(getRoot().getContext(), orderTotalPrice, orderCurrencyCode);
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // The misc charge row is visible exactly when a misc charge is set, whatever the
                // order holds.
                boolean miscChargeIsNotNull = (miscCharge) != (null);
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= miscChargeIsNotNull ? 0x20L : 0x10L;
                }
                miscChargeVisibility = ((miscChargeIsNotNull) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Order-driven updates: each OrderBindingsKt adapter call receives a list or amount
        // together with the currency code used to format it.
        if ((dirtyFlags & 0x9L) != 0) {
            this.chargesGroup.setVisibility(chargesVisibility);
            this.earningSectionDivider.setVisibility(earningSectionVisibility);
            this.deductionsDivider.setVisibility(deductionsVisibility);
            this.sharePointsDivider.setVisibility(paidSharePointsVisibility);
            this.paymentMethodsDivider.setVisibility(paymentMethodsVisibility);
            this.packagingFeesDivider.setVisibility(deliveryAndPackagingFeesVisibility);
            OrderBindingsKt.setMiscCharges(this.miscChargesList, orderMiscCharges, orderCurrencyCode, false);
            this.singlePlasticInfoLayout.setVisibility(singlePlasticInfoVisibility);
            OrderBindingsKt.setPrice(this.totalChargesText, packingChargesTotalCharges, orderCurrencyCode);
            TextViewBindingAdapter.setText(this.packagingText, orderPackagingText);
            this.deductionsList.setVisibility(deductionsVisibility);
            OrderBindingsKt.setDeductions(this.deductionsList, calculatedDeductions, orderCurrencyCode);
            this.earningSectionList.setVisibility(earningSectionVisibility);
            this.paymentMethodsList.setVisibility(paymentMethodsVisibility);
            OrderBindingsKt.setPayments(this.paymentMethodsList, orderPaymentMethods, orderCurrencyCode);
            // The order items list receives the whole order rather than a single list.
            OrderBindingsKt.setOrderItems(this.orderItemsList, order);
            this.packagingFeesTitle.setVisibility(deliveryAndPackagingFeesVisibility);
            this.deductionsTitle.setVisibility(deductionsVisibility);
            TextViewBindingAdapter.setText(this.grandTotalText, priceFormatterFormatPriceTotalPriceOrderCurrencyCode);
            this.paymentMethodsTitle.setVisibility(paymentMethodsVisibility);
            this.sharePointsAmount.setVisibility(paidSharePointsVisibility);
            // The share points amount view gets both its visibility and its formatted planned
            // amount here.
            OrderBindingsKt.setPrice(this.sharePointsAmount, orderPaidSharePointsPlannedAmount, orderCurrencyCode);
            this.sharePointsTitle.setVisibility(paidSharePointsVisibility);
            this.sharePointsLabel.setVisibility(paidSharePointsVisibility);
            this.singleShipmentText.setVisibility(singleShipmentVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Only the misc charge row's visibility depends on the misc charge alone.
            this.miscChargeLayout.setVisibility(miscChargeVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs for any change because the price combines the misc charge value with the
            // order's currency code. Setting only the order (flags 0x1) therefore also refreshes
            // this text with the current misc charge.
            OrderBindingsKt.setPrice(this.chargeValueText, miscChargeValue, orderCurrencyCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
