/*
 * Binds a consignment and its order to a shipment summary: subtotal, packaging line and price,
 * shipment total, misc charges list and a note about other shipments. Each setter ORs a dirty bit
 * and requests a rebind. executeBindings takes a copy of the flags, clears them under the lock and
 * derives texts and visibilities from both objects. It then writes only the views whose inputs
 * changed. Prices go through PriceFormatter with the order's currency code. Visibilities come from
 * the misc charge count, the consignment's packing flag and the order's consignment count.
 */
package postorder.databinding;

import com.teldatec.features.postorder.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pricing.PriceFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import orders.ui.OrderBindingsKt;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.Item;
import com.teldatec.features.postorder.data.models.orderhistory.MiscCharge;
import com.teldatec.features.postorder.data.models.orderhistory.Order;

import java.util.List;
import java.util.Locale;

public class OrderSummaryBinding extends OrderHistoryDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final RelativeLayout moreShipmentsLayout;
    @NonNull
    private final LinearLayout rootLayout;
    private final Group groupDetails;
    /**
     * Bit 1 is the consignment, bit 2 is the order and bit 4 is set by invalidateAll. Every mask
     * tested in executeBindings (7, 5 and 6) includes bit 4, so invalidation refreshes both groups
     * of views.
     */
    private long dirtyFlags;

    static {
        viewIdMap.put(R.id.guide_line_begin, 10);
        viewIdMap.put(R.id.guide_line_end, 11);
        viewIdMap.put(R.id.tv_shipment_summery, 12);
        viewIdMap.put(R.id.tv_sub_total, 13);
        viewIdMap.put(R.id.div_sub_total, 14);
        viewIdMap.put(R.id.tv_delivery, 15);
        viewIdMap.put(R.id.div_delivery_type, 16);
        viewIdMap.put(R.id.div_singleUsePlastic, 17);
        viewIdMap.put(R.id.tv_shipment_total, 18);
        viewIdMap.put(R.id.view_order_button, 19);
    }

    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIdMap));
    }

    private OrderSummaryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount is 0: no observable fields are watched, so onFieldChange always returns
        // false.
        super(
                bindingComponent,
                root,
                0,
                (Group) bindings[3],
                (View) bindings[16],
                (View) bindings[17],
                (View) bindings[14],
                (Guideline) bindings[10],
                (Guideline) bindings[11],
                (RecyclerView) bindings[2],
                (MafTextView) bindings[15],
                (MafTextView) bindings[9],
                (MafTextView) bindings[12],
                (MafTextView) bindings[18],
                (MafTextView) bindings[4],
                (MafTextView) bindings[5],
                (MafTextView) bindings[13],
                (MafTextView) bindings[1],
                (MafTextView) bindings[7],
                (MafTextView) bindings[19]);

        // invalidateAll at the end of this constructor replaces -1 with 4, which still passes
        // every mask.
        this.dirtyFlags = -1L;
        // Tags are cleared on each view that receives a binding expression.
        this.itemsGroup.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupDetails = (Group) bindings[6];
        this.groupDetails.setTag(null);
        this.moreShipmentsLayout = (RelativeLayout) bindings[8];
        this.moreShipmentsLayout.setTag(null);
        this.itemsList.setTag(null);
        this.orderDateText.setTag(null);
        this.trackingText.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        this.addressText.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void setConsignment(@Nullable Consignment consignment) {
        this.consignment = consignment;
        synchronized (this) {
            // ORing keeps a pending order bit. Observers are notified, then a rebind is scheduled.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(com.teldatec.identity.BR.consignment);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable Order order) {
        this.order = order;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(com.teldatec.identity.BR.order);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Because the flags are read and cleared under the lock, a setter called during
            // binding marks the next pass dirty and is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Copying to locals gives one consistent pair for the whole pass, even if a setter
        // replaces a variable in the meantime.
        Consignment consignment = this.consignment;
        Order order = this.order;
        List<Consignment> consignments = null;
        List<MiscCharge> miscCharges;
        String currencyCode;
        int miscChargesVisibility;
        String subTotalText;
        String packagingPriceText;
        int packingInfoVisibility;
        String packagingText;
        String shipmentTotalText;
        int moreShipmentsVisibility;
        String moreShipmentsText;
        // A change to either variable, or an invalidation, enters this block; the inner masks
        // decide which values are computed.
        if ((dirty & 7L) != 0L) {
            Double shipmentSubTotal;
            Double shipmentTotal;
            Item shipmentPackagingItem;
            // A null consignment yields null totals, charges and packaging item, and these reach
            // the formatter and the charges helper as null.
            if (consignment != null) {
                shipmentSubTotal = consignment.getShipmentSubTotal();
                miscCharges = consignment.getMiscCharges();
                shipmentTotal = consignment.getShipmentTotal();
                shipmentPackagingItem = consignment.getShipmentPackagingItem();
            } else {
                shipmentTotal = null;
                shipmentPackagingItem = null;
                shipmentSubTotal = null;
                miscCharges = null;
            }

            if (order != null) {
                currencyCode = order.getCurrencyCode();
            } else {
                currencyCode = null;
            }

            // Bit 1 or 4 drives the consignment values. For example, two misc charges make
            // hasMiscCharges true and the items group VISIBLE (0); an empty or null list gives
            // GONE (8).
            long consignmentDirty = dirty & 5L;
            if (consignmentDirty != 0L) {
                int miscChargeCount = miscCharges != null ? miscCharges.size() : 0;
                // The quantity stays boxed. A null packaging item gives null, which String.format
                // prints as the text null.
                Integer plasticItemQty = shipmentPackagingItem != null
                        ? shipmentPackagingItem.getSinglePlasticItemQty() : null;
                boolean hasMiscCharges = miscChargeCount > 0;

                // Unlike the shipment count below, this format uses the default locale, so the
                // digits follow the device locale.
                packagingText = String.format(
                        this.trackingText.getResources().getString(R.string.packaging),
                        plasticItemQty);
                if (consignmentDirty != 0L) {
                    if (hasMiscCharges) {
                        dirty |= 64L;
                    } else {
                        dirty |= 32L;
                    }
                }

                // 8 is View.GONE and 0 is View.VISIBLE.
                if (!hasMiscCharges) {
                    miscChargesVisibility = 8;
                } else {
                    miscChargesVisibility = 0;
                }
            } else {
                // When only the order changed, these defaults are never used, because the views
                // they feed are written only under mask 5.
                packagingText = null;
                miscChargesVisibility = 0;
            }

            // All three amounts are formatted on every pass through this block, so an order-only
            // change still reformats them with the new currency code.
            Double plasticItemPrice = shipmentPackagingItem != null
                    ? shipmentPackagingItem.getSinglePlasticItemPrice() : null;
            shipmentTotalText = PriceFormatter.formatPrice(this.getRoot().getContext(),
                    shipmentTotal, currencyCode);
            subTotalText = PriceFormatter.formatPrice(this.getRoot().getContext(),
                    shipmentSubTotal, currencyCode);
            packagingPriceText = PriceFormatter.formatPrice(this.getRoot().getContext(),
                    plasticItemPrice, currencyCode);

            long packingDirty = dirty & 5L;
            if (packingDirty != 0L) {
                boolean canShowShipmentPackingInfo;
                if (consignment != null) {
                    // The consignment decides whether the packing details show; a null consignment
                    // hides them.
                    canShowShipmentPackingInfo = consignment.canShowShipmentPackingInfo();
                } else {
                    canShowShipmentPackingInfo = false;
                }

                if (packingDirty != 0L) {
                    if (canShowShipmentPackingInfo) {
                        dirty |= 16L;
                    } else {
                        dirty |= 8L;
                    }
                }

                if (!canShowShipmentPackingInfo) {
                    packingInfoVisibility = 8;
                } else {
                    packingInfoVisibility = 0;
                }
            } else {
                packingInfoVisibility = 0;
            }

            // Bit 2 or 4 drives the note about other shipments in the same order.
            long orderDirty = dirty & 6L;
            if (orderDirty != 0L) {
                if (order != null) {
                    consignments = order.getConsignments();
                }

                int size;
                if (consignments != null) {
                    size = consignments.size();
                } else {
                    size = 0;
                }

                // Three consignments give otherShipments 2 and a visible layout. One consignment
                // gives 0 and GONE. A null order or list gives size 0 and otherShipments -1, which
                // is also GONE.
                int otherShipments = size - 1;
                boolean hasMoreShipments = size > 1;
                if (orderDirty != 0L) {
                    if (hasMoreShipments) {
                        dirty |= 256L;
                    } else {
                        dirty |= 128L;
                    }
                }

                // Locale.ENGLISH keeps the count in ASCII digits whatever the device locale is.
                moreShipmentsText = String.format(
                        Locale.ENGLISH,
                        this.orderDateText.getResources().getString(R.string.more_shipment_with_this_order),
                        Integer.valueOf(otherShipments));
                moreShipmentsVisibility = !hasMoreShipments ? 8 : 0;
            } else {
                moreShipmentsText = null;
                moreShipmentsVisibility = 0;
            }
        } else {
            // With no relevant bit set, none of the write blocks below runs, so these defaults are
            // never applied.
            packagingText = null;
            moreShipmentsText = null;
            packagingPriceText = null;
            subTotalText = null;
            miscCharges = null;
            currencyCode = null;
            shipmentTotalText = null;
            packingInfoVisibility = 0;
            moreShipmentsVisibility = 0;
            miscChargesVisibility = 0;
        }

        // Consignment-driven views: the items group follows whether misc charges exist, the
        // details group follows the packing flag, and trackingText shows the packaging line.
        if ((dirty & 5L) != 0L) {
            this.itemsGroup.setVisibility(miscChargesVisibility);
            this.groupDetails.setVisibility(packingInfoVisibility);
            TextViewBindingAdapter.setText(this.trackingText, packagingText);
        }

        // Order-driven views: the more-shipments layout and its text in orderDateText.
        if ((dirty & 6L) != 0L) {
            this.moreShipmentsLayout.setVisibility(moreShipmentsVisibility);
            TextViewBindingAdapter.setText(this.orderDateText, moreShipmentsText);
        }

        if ((dirty & 7L) != 0L) {
            // These views need consignment amounts and the order's currency, so both bits feed
            // them. They are the misc charge list, the packaging price in priceText, the subtotal
            // in totalText and the shipment total in addressText.
            OrderBindingsKt.setMiscCharges(this.itemsList, miscCharges, currencyCode, true);
            TextViewBindingAdapter.setText(this.priceText, packagingPriceText);
            TextViewBindingAdapter.setText(this.totalText, subTotalText);
            TextViewBindingAdapter.setText(this.addressText, shipmentTotalText);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 4 marks both groups of views stale, because every mask in
            // executeBindings contains 4.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter and returns false for any other id. A value of
        // the wrong type throws ClassCastException.
        if (com.teldatec.identity.BR.consignment == variableId) {
            setConsignment((Consignment) variable);
        } else {
            if (com.teldatec.identity.BR.order != variableId) {
                return false;
            }

            setOrder((Order) variable);
        }

        return true;
    }
}
