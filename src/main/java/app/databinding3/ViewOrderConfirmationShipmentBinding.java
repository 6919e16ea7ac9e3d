/*
 * Binds a shipment summary card. Setters store text and Boolean values and set one dirty bit each,
 * from 0x1 through 0x100; invalidateAll sets 0x200. Later, executeBindings takes and clears the
 * flags and applies only the dirty parts: header, sub-header, tracking, status and date texts,
 * plus VISIBLE/GONE for an icon, a Compose view and several texts. Every mask in executeBindings
 * includes 0x200, so a full invalidation rebinds everything. Setters change flags under the object
 * lock and call requestRebind, so several calls before a pass are applied together.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewOrderConfirmationShipmentBinding extends OrderConfirmationShipmentBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {


        // Only slot 9 is found by view id. Slots 0 to 8 come from the layout's binding tags, which
        // the constructor clears once mapped.
        sViewsWithIds.put(R.id.express_food_delivery_time_layout, 9);
    }

    /**
     * Root CardView, kept so its tag can be cleared; no expression writes to it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Starts as all ones, so a pass is pending from the start. The constructor's invalidateAll
     * then replaces this with exactly 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * Latest values of the nine variables. executeBindings copies them all but applies each one
     * only when one of its bits is dirty.
     */
    private String mDeliveryDate;
    private Boolean mFreeShipping;
    private String mEstimatedArrival;
    private String mTrackingNumber;
    private String mShipmentStatus;
    private String mCarrierName;
    private Boolean mStandardShipping;
    private Boolean mExpressShipping;
    private Boolean mPickupShipping;

    public ViewOrderConfirmationShipmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9. A slot the layout does not fill stays null and is cast
        // through as null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewOrderConfirmationShipmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots in the order 6, 2, 1, 9, 5, 8, 7, 3, 4, not in slot order. The
        // casts only check type, so swapping two MafTextView slots compiles but binds the wrong
        // view.
        super(bindingComponent, root, 0
                ,
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
                ,
                (android.widget.ImageView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (androidx.compose.ui.platform.ComposeView) bindings[5],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
        );

        // Clears the binding tags mapBindings used to find these views; setRootTag then links the
        // root to this binding.
        this.headerText.setTag(null);
        this.subHeaderText.setTag(null);
        this.shipmentIcon.setTag(null);
        this.shipmentCompose.setTag(null);
        this.dateText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.trackingText.setTag(null);
        this.carrierText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);

        // Because 0x200 appears in every mask, this first pass writes every text and visibility.
        invalidateAll();


    }


    /**
     * ORs its bit (0x4) in under the lock, so bits set earlier by other setters are kept. It then
     * announces property id 90, the id setVariable routes here, and schedules a rebind. The views
     * change later in executeBindings, not here. Every other setter below follows the same three
     * steps with its own bit and id.
     */
    @Override
    public void setDeliveryDate(@Nullable String Value) {
        this.mEstimatedArrival = Value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x200 alone selects every block in
            // executeBindings. For example, 0x200 & 0x208 is nonzero, so trackingText is rewritten
            // even if setTrackingNumber was never called.
            mDirtyFlags = 0x200L;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a pass is owed, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id is routed to the setter that notifies that same id. An unknown id leaves
        // variableSet false. A value of the wrong type throws ClassCastException at the cast.
        if (294 == variableId) {
            setShipmentStatus((String) variable);
        } else if (138 == variableId) {
            setStandardShipping((Boolean) variable);
        } else if (90 == variableId) {
            setDeliveryDate((String) variable);
        } else if (215 == variableId) {
            setTrackingNumber((String) variable);
        } else if (216 == variableId) {
            setCarrierName((String) variable);
        } else if (289 == variableId) {
            setEstimatedArrival((String) variable);
        } else if (148 == variableId) {
            setPickupShipping((Boolean) variable);
        } else if (154 == variableId) {
            setFreeShipping((Boolean) variable);
        } else if (140 == variableId) {
            setExpressShipping((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no field change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter running at the same time either
        // gets its bit into this copy or leaves it set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read after the lock is released. A setter that changes one now also calls
        // requestRebind, and its bit survives for that later pass.
        java.lang.String productDeliveryDate = mDeliveryDate;
        java.lang.Boolean productFreeShipping = mFreeShipping;
        java.lang.String productEstimatedArrival = mEstimatedArrival;
        java.lang.String productTrackingNumber = mTrackingNumber;
        java.lang.String productShipmentStatus = mShipmentStatus;
        java.lang.String productCarrierName = mCarrierName;
        java.lang.Boolean productStandardShipping = mStandardShipping;
        java.lang.Boolean productExpressShipping = mExpressShipping;
        java.lang.Boolean productPickupShipping = mPickupShipping;

        boolean productFreeShippingJavaLangBooleanFalse;
        int shipmentIconVisibility;
        // mFreeShipping drives both the icon (0x202) and the choice of header text (0x206), so it
        // is unboxed once when either is dirty. A null value unboxes to false.
        if ((dirtyFlags & 0x206L) != 0) {
            productFreeShippingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(productFreeShipping);
            if ((dirtyFlags & 0x202L) != 0) {
                if (productFreeShippingJavaLangBooleanFalse) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x206L) != 0) {
                if (productFreeShippingJavaLangBooleanFalse) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x202L) != 0) {
                // The icon shows only when mFreeShipping is true. For example, null gives false,
                // which gives GONE.
                shipmentIconVisibility = productFreeShippingJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
            } else {
                shipmentIconVisibility = 0;
            }
        } else {
            productFreeShippingJavaLangBooleanFalse = false;
            shipmentIconVisibility = 0;
        }

        int productStandardShippingViewVISIBLEViewGONE;
        int carrierStatusVisibility;
        // When mStandardShipping is true, shipmentCompose shows and carrierText and statusText
        // hide. False or null does the reverse, so the Compose view and the two texts are never
        // visible together.
        if ((dirtyFlags & 0x240L) != 0) {
            boolean productStandardShippingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(productStandardShipping);
            if ((dirtyFlags & 0x240L) != 0) {
                if (productStandardShippingJavaLangBooleanFalse) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                }
            }
            productStandardShippingViewVISIBLEViewGONE = productStandardShippingJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
            carrierStatusVisibility = productStandardShippingJavaLangBooleanFalse ? View.GONE : View.VISIBLE;
        } else {
            productStandardShippingViewVISIBLEViewGONE = 0;
            carrierStatusVisibility = 0;
        }

        int productExpressShippingViewVISIBLEViewGONE;
        if ((dirtyFlags & 0x280L) != 0) {

            boolean productExpressShippingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(productExpressShipping);
            if ((dirtyFlags & 0x280L) != 0) {
                if (productExpressShippingJavaLangBooleanFalse) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // trackingText is visible only when mExpressShipping is true, whatever tracking text
            // it holds.
            productExpressShippingViewVISIBLEViewGONE = productExpressShippingJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
        } else {
            productExpressShippingViewVISIBLEViewGONE = 0;
        }

        int pickupShippingVisibility;
        if ((dirtyFlags & 0x300L) != 0) {


            boolean productPickupShippingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(productPickupShipping);
            if ((dirtyFlags & 0x300L) != 0) {
                if (productPickupShippingJavaLangBooleanFalse) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // dateText is visible only when mPickupShipping is true. Its text comes separately
            // from mShipmentStatus under bit 0x10.
            pickupShippingVisibility = productPickupShippingJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
        } else {
            pickupShippingVisibility = 0;
        }

        // without free shipping the header falls back to the estimated delivery text
        if ((dirtyFlags & 0x206L) != 0) {
            if (!productFreeShippingJavaLangBooleanFalse) {
                productEstimatedArrival = this.headerText.getResources().getString(R.string.estimated_delivery_text);
            }
        } else {
            // Reached only when none of 0x2, 0x4 or 0x200 is dirty. The header write below is
            // skipped in that case, so headerText keeps its earlier text.
            productEstimatedArrival = null;
        }


        if ((dirtyFlags & 0x206L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, productEstimatedArrival);
        }
        // subHeaderText depends on bit 0x1 alone and receives mDeliveryDate as stored, null
        // included.
        if ((dirtyFlags & 0x201L) != 0) {

            TextViewBindingAdapter.setText(this.subHeaderText, productDeliveryDate);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.shipmentIcon.setVisibility(shipmentIconVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.shipmentCompose.setVisibility(productStandardShippingViewVISIBLEViewGONE);
            this.carrierText.setVisibility(carrierStatusVisibility);
            this.statusText.setVisibility(carrierStatusVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.dateText.setVisibility(pickupShippingVisibility);
        }
        // Text and visibility of dateText use different bits (0x10 and 0x100), so a hidden
        // dateText still gets its text updated.
        if ((dirtyFlags & 0x210L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, productShipmentStatus);
        }


        // trackingText text (0x8) and visibility (0x80) are also set independently of each other.
        if ((dirtyFlags & 0x208L) != 0) {

            TextViewBindingAdapter.setText(this.trackingText, productTrackingNumber);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.trackingText.setVisibility(productExpressShippingViewVISIBLEViewGONE);
        }
        // statusText takes mCarrierName under 0x20, while its visibility follows mStandardShipping
        // under 0x40.
        if ((dirtyFlags & 0x220L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, productCarrierName);
        }

    }

    @Override
    public void setCarrierName(@Nullable String Value) {
        this.mShipmentStatus = Value;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    public void setEstimatedArrival(@Nullable String Value) {
        this.mCarrierName = Value;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void setExpressShipping(@Nullable Boolean Value) {
        this.mPickupShipping = Value;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setFreeShipping(@Nullable Boolean Value) {
        this.mExpressShipping = Value;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setPickupShipping(@Nullable Boolean Value) {
        this.mStandardShipping = Value;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public void setShipmentStatus(@Nullable String Value) {
        this.mDeliveryDate = Value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    public void setStandardShipping(@Nullable Boolean Value) {
        this.mFreeShipping = Value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setTrackingNumber(@Nullable String Value) {
        this.mTrackingNumber = Value;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
}
