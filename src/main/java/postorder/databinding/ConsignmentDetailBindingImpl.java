/*
 * Binds a consignment row from ten layout variables, which arrive through setVariable or the typed
 * setters. Each setter stores its value, sets one bit in mDirtyFlags and calls requestRebind,
 * which schedules executeBindings. executeBindings takes and clears the flags under the lock, then
 * touches only the views whose inputs changed. showSummary drives arrowIcon's visibility, and
 * showPacking drives mboundView1's visibility and mboundView2's background. The other eight values
 * go together to RecyclerBindings.bindItems for itemsList. invalidateAll marks everything dirty
 * through a separate bit, and the constructor uses it to force the first full bind.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.RecyclerBindings;
import com.jalladex.carrefouruae.landeria.R;
import com.teldatec.identity.BR;

public class ConsignmentDetailBindingImpl extends ConsignmentGroupItemBinding  {

    /**
     * There are no included layouts and no id-mapped views, so every bound view is found by its
     * binding tag, filling the five slots the constructor reads.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    /**
     * mapBindings walks root and fills a five-element array with the root LinearLayout at index 0;
     * the private constructor then hands the slots out.
     */
    public ConsignmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConsignmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable values are tracked, which is why onFieldChange
        // always reports no change. Array slots 0, 4 and 3 become the base class's container,
        // arrowIcon and itemsList.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Each view's tag is cleared once the view has been picked up from the array.
        this.container.setTag(null);
        this.arrowIcon.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.itemsList.setTag(null);
        setRootTag(root);
        // This must run last. It replaces the all-ones initial flags with the invalidate bit and
        // schedules the first executeBindings, after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed: 0x400 alone is enough, because every
                // branch in executeBindings tests a mask that contains it (0x401, 0x404, 0x7fa).
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false only for ids this layout does not declare, so the caller can try other
        // bindings. A value of the wrong type for a known id fails with ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.showPacking == variableId) {
            setShowPacking((java.lang.Boolean) variable);
        }
        else if (BR.showDelivery == variableId) {
            setShowDelivery((java.lang.Boolean) variable);
        }
        else if (BR.showSummary == variableId) {
            setShowSummary((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.teldatec.features.postorder.data.models.orderhistory.Item) variable);
        }
        else if (BR.consignment == variableId) {
            setConsignment((com.teldatec.features.postorder.data.models.orderhistory.Consignment) variable);
        }
        else if (BR.items == variableId) {
            setItems((java.util.List<com.teldatec.features.postorder.data.models.orderhistory.Item>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((app.postorder.orderdetails.PostOrderViewModel) variable);
        }
        else if (BR.showFooter == variableId) {
            setShowFooter((java.lang.Boolean) variable);
        }
        else if (BR.showRefund == variableId) {
            setShowRefund((java.lang.Boolean) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.teldatec.features.postorder.data.models.orderhistory.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowPacking(@Nullable java.lang.Boolean ShowPacking) {
        // Every setter follows the same order: store the value, set its bit under the lock so a
        // concurrent executeBindings cannot clear it unseen, notify property observers, then
        // request a rebind. The bits run from 0x1 for showPacking to 0x200 for order.
        this.showPacking = ShowPacking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showPacking);
        super.requestRebind();
    }
    @Override
    public void setShowDelivery(@Nullable java.lang.Boolean ShowDelivery) {
        this.showDelivery = ShowDelivery;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showDelivery);
        super.requestRebind();
    }
    @Override
    public void setShowSummary(@Nullable java.lang.Boolean ShowSummary) {
        this.showSummary = ShowSummary;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showSummary);
        super.requestRebind();
    }
    public void setItem(@Nullable com.teldatec.features.postorder.data.models.orderhistory.Item Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setConsignment(@Nullable com.teldatec.features.postorder.data.models.orderhistory.Consignment Consignment) {
        this.consignment = Consignment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.consignment);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable java.util.List<com.teldatec.features.postorder.data.models.orderhistory.Item> Items) {
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable app.postorder.orderdetails.PostOrderViewModel Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setShowFooter(@Nullable java.lang.Boolean ShowFooter) {
        this.showFooter = ShowFooter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showFooter);
        super.requestRebind();
    }
    public void setShowRefund(@Nullable java.lang.Boolean ShowRefund) {
        this.mShowRefund = ShowRefund;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showRefund);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.teldatec.features.postorder.data.models.orderhistory.Order Order) {
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter running during the
            // rest of this method sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals after the flags are taken, so any value set after
        // this point comes with its own new dirty bit.
        java.lang.Boolean showPacking = this.showPacking;
        java.lang.Boolean showDelivery = this.showDelivery;
        java.lang.Boolean showSummary = this.showSummary;
        com.teldatec.features.postorder.data.models.orderhistory.Item item = this.item;
        com.teldatec.features.postorder.data.models.orderhistory.Consignment consignment = this.consignment;
        java.util.List<com.teldatec.features.postorder.data.models.orderhistory.Item> items = this.items;
        app.postorder.orderdetails.PostOrderViewModel handler = this.handler;
        java.lang.Boolean showFooter = this.showFooter;
        java.lang.Boolean showRefund = mShowRefund;
        com.teldatec.features.postorder.data.models.orderhistory.Order order = this.order;

        int showPackingViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable showPackingMboundView2BackgroundDrawable = null;
        boolean safeUnboxShowPacking = false;
        boolean safeUnboxShowDelivery = false;
        boolean safeUnboxShowFooter = false;
        boolean safeUnboxShowRefund = false;
        boolean safeUnboxShowSummary = false;
        int showSummaryViewVISIBLEViewGONE = 0;

        // Runs when showPacking changed or on a full invalidate. safeUnbox turns a null Boolean
        // into false, so a null or false showPacking makes mboundView1 GONE and gives mboundView2
        // bg_tranparent_c2d5e8_12_radius_border. True gives VISIBLE and
        // bg_tranparent_1b96c3_border.
        if ((dirtyFlags & 0x401L) != 0) {

                // read ViewDataBinding.safeUnbox(showPacking)
                safeUnboxShowPacking = androidx.databinding.ViewDataBinding.safeUnbox(showPacking);
            if((dirtyFlags & 0x401L) != 0) {
                if(safeUnboxShowPacking) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read ViewDataBinding.safeUnbox(showPacking) ? View.VISIBLE : View.GONE
                showPackingViewVISIBLEViewGONE = ((safeUnboxShowPacking) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewDataBinding.safeUnbox(showPacking) ? R.drawable.bg_tranparent_1b96c3_border : R.drawable.bg_tranparent_c2d5e8_12_radius_border
                showPackingMboundView2BackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), safeUnboxShowPacking ? R.drawable.bg_tranparent_1b96c3_border : R.drawable.bg_tranparent_c2d5e8_12_radius_border);
        }
        // Mask 0x7fa covers showDelivery, item, consignment, items, handler, showFooter,
        // showRefund, order and the invalidate bit, which is every input of bindItems. showPacking
        // (0x1) and showSummary (0x4) are left out, so toggling them does not rebind the list. The
        // three Booleans are unboxed with null read as false.
        if ((dirtyFlags & 0x7faL) != 0) {

                // read ViewDataBinding.safeUnbox(showDelivery)
                safeUnboxShowDelivery = androidx.databinding.ViewDataBinding.safeUnbox(showDelivery);
                // read ViewDataBinding.safeUnbox(showFooter)
                safeUnboxShowFooter = androidx.databinding.ViewDataBinding.safeUnbox(showFooter);
                // read ViewDataBinding.safeUnbox(showRefund)
                safeUnboxShowRefund = androidx.databinding.ViewDataBinding.safeUnbox(showRefund);
            }
        // Runs on a showSummary change or a full invalidate; a null showSummary counts as false
        // and hides arrowIcon with GONE.
        if ((dirtyFlags & 0x404L) != 0) {

                // read ViewDataBinding.safeUnbox(showSummary)
            safeUnboxShowSummary = androidx.databinding.ViewDataBinding.safeUnbox(showSummary);
            if((dirtyFlags & 0x404L) != 0) {
                if(safeUnboxShowSummary) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read ViewDataBinding.safeUnbox(showSummary) ? View.VISIBLE : View.GONE
                showSummaryViewVISIBLEViewGONE = ((safeUnboxShowSummary) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Views are written only after all values are computed, and each write is guarded by the
        // same mask that computed its value, so an unrelated change leaves the view untouched.
        if ((dirtyFlags & 0x404L) != 0) {

            this.arrowIcon.setVisibility(showSummaryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            this.mboundView1.setVisibility(showPackingViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, showPackingMboundView2BackgroundDrawable);
        }
        if ((dirtyFlags & 0x7faL) != 0) {

            // Example: after only setItems, dirtyFlags is 0x20, which passes 0x7fa but not 0x401
            // or 0x404. bindItems then runs with all eight current values, while the arrow and
            // packing views keep their state. The Booleans are passed unboxed, so a null
            // showFooter reaches bindItems as false.
            RecyclerBindings.bindItems(this.itemsList, items, order, consignment, safeUnboxShowRefund, handler, item, safeUnboxShowFooter, safeUnboxShowDelivery);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /** The layout's showRefund variable (the base has no member for it). */
    @Nullable
    private java.lang.Boolean mShowRefund;
    /* flag mapping
        flag 0 (0x1L): showPacking
        flag 1 (0x2L): showDelivery
        flag 2 (0x4L): showSummary
        flag 3 (0x8L): item
        flag 4 (0x10L): consignment
        flag 5 (0x20L): items
        flag 6 (0x40L): handler
        flag 7 (0x80L): showFooter
        flag 8 (0x100L): showRefund
        flag 9 (0x200L): order
        flag 10 (0x400L): null
        flag 11 (0x800L): View.GONE
        flag 12 (0x1000L): View.VISIBLE
        flag 13 (0x2000L): View.GONE
        flag 14 (0x4000L): View.VISIBLE
        flag 15 (0x8000L): R.drawable.bg_tranparent_c2d5e8_12_radius_border
        flag 16 (0x10000L): R.drawable.bg_tranparent_1b96c3_border
    flag mapping end*/
}
