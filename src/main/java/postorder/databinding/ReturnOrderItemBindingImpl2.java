/*
 * Concrete binding for one returned-order row, extending ReturnProductsBinding. Each of three
 * setters stores a value, sets its own dirty bit, announces the property through
 * notifyPropertyChanged and requests a rebind. executeBindings then reads the bits and updates
 * only the views tied to what changed: the action button's visibility, the return and order texts
 * with the progress bar, or the total and refund visibility. invalidateAll sets bit 0x8, which
 * every mask includes, so a full pass refreshes all three groups.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder;
import com.teldatec.features.postorder.data.models.returnorder.Status;

public class ReturnOrderItemBindingImpl2 extends ReturnProductsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final MafTextView returnNumberView;
    @NonNull
    private final MafTextView returnDateView;
    @NonNull
    private final MafTextView orderDateView;

    /**
     * Bits: 0x1 is set by setLoading, 0x2 by setReturnOrder, 0x4 by setEmpty and 0x8 by
     * invalidateAll. Starting at -1 keeps hasPendingBindings true until the first pass clears the
     * flags.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 and 10 are found by view id. The other slots of the 11-slot array are read by
        // position in the private constructor without an id here.
        sViewsWithIds.put(R.id.tv_reported_items_title, 9);
        sViewsWithIds.put(R.id.rv_order_item_list, 10);
    }

    public ReturnOrderItemBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots span indices 0 to 10, the highest index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLoading(@Nullable Boolean var) {
        this.isEmpty = var;
        // The flag update is synchronized because executeBindings reads and clears the same field
        // under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the loading property, then schedules a binding pass instead of
        // updating views right away.
        notifyPropertyChanged(com.teldatec.identity.BR.loading);
        super.requestRebind();
    }

    @Override
    public void setEmpty(@Nullable Boolean var) {
        this.isLoading = var;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.empty);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so a setter called during the pass sets a fresh bit and
        // causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEmpty = this.isEmpty;
        ReturnOrder returnOrder = this.returnOrder;
        java.lang.Boolean isLoading = this.isLoading;
        // These defaults are never applied on their own: each visibility value is computed and
        // used under the same mask.
        int androidxDatabindingViewDataBindingSafeUnboxIsEmptyViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE = 0;
        Status status = null;
        java.lang.String stringValueOfStatusStatusWeightage = null;
        java.lang.String stringValueOfStatusIcon = null;
        java.lang.String ReturnReturnOrderStatusDesc = null;
        java.lang.String ReturnReturnOrderStatusSecondaryStatus = null;
        java.lang.String stringValueOfStatusStatusState = null;
        java.lang.String stringValueOfReturnReturnOrderReturnID = null;
        java.lang.String stringValueOfReturnReturnOrderReturnDate = null;
        java.lang.String stringValueOfReturnReturnOrderOrderID = null;
        java.lang.String stringValueOfReturnReturnOrderOrderDate = null;
        java.lang.String returnNumberText = null;
        java.lang.String returnDateText = null;
        java.lang.String orderNumberText = null;
        java.lang.String orderDateText = null;

        // Runs when bit 0x1 or 0x8 is set. safeUnbox maps a null Boolean to false, so with no
        // value the button gets View.VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                // hide the button while isEmpty is true
                androidxDatabindingViewDataBindingSafeUnboxIsEmptyViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(isEmpty) ? View.GONE : View.VISIBLE;
        }
        // Mask 0xa matches bits 0x2 and 0x8. After setReturnOrder alone, dirtyFlags is 0x2; both
        // 0x2 & 0x9 and 0x2 & 0xc are 0, so only this block and its view updates run.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null returnOrder leaves status and every string null; the format calls below
                // still run with those null arguments.
                if (returnOrder != null) {
                    // read returnOrder fields
                    status = returnOrder.getStatus();
                    stringValueOfReturnReturnOrderReturnID = returnOrder.getReturnID();
                    stringValueOfReturnReturnOrderReturnDate = returnOrder.getReturnDate();
                    stringValueOfReturnReturnOrderOrderID = returnOrder.getOrderID();
                    stringValueOfReturnReturnOrderOrderDate = returnOrder.getOrderDate();
                }
                // status stays null when returnOrder is null or returns no status, so this one
                // guard covers both cases.
                if (status != null) {
                    // read returnOrder.status fields
                    ReturnReturnOrderStatusDesc = status.getDesc();
                    stringValueOfStatusStatusWeightage = status.getStatusWeightage();
                    ReturnReturnOrderStatusSecondaryStatus = status.getSecondaryStatus();
                    stringValueOfStatusStatusState = status.getStatusState();
                    stringValueOfStatusIcon = status.getIcon();
                }

                // Each view's own resources resolve its format string; subtitleText receives the
                // order number text.
                returnNumberText = this.returnNumberView.getResources().getString(R.string.return_number_format, stringValueOfReturnReturnOrderReturnID);
                returnDateText = this.returnDateView.getResources().getString(R.string.return_date_format, stringValueOfReturnReturnOrderReturnDate);
                orderNumberText = this.subtitleText.getResources().getString(R.string.order_number_format, stringValueOfReturnReturnOrderOrderID);
                orderDateText = this.orderDateView.getResources().getString(R.string.order_date_format, stringValueOfReturnReturnOrderOrderDate);
        }
        // Mask 0xc matches bits 0x4 and 0x8; as above, a null Boolean unboxes to false and gives
        // View.VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
                // hide the totals while isLoading is true
                androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(isLoading) ? View.GONE : View.VISIBLE;
        }
        // View writes come after all values are computed and reuse the same masks, so each view
        // changes only when one of its inputs was marked dirty.
        if ((dirtyFlags & 0x9L) != 0) {
            this.actionButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnNumberView, returnNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnDateView, returnDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDateView, orderDateText);
            // Hands the five status strings to the progress component's static bindAll; with a
            // null status, all five are null.
            com.teldatec.features.postorder.returnorder.components.ReturnProgressBarComponent.bindAll(this.progressBar, stringValueOfStatusIcon, ReturnReturnOrderStatusDesc, ReturnReturnOrderStatusSecondaryStatus, stringValueOfStatusStatusState, stringValueOfStatusStatusWeightage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, orderNumberText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.totalText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE);
            this.refundText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE);
        }
    }

    /**
     * The parameter name ReturnOrderWrapper is used as it stands; the notification uses the
     * returnOrderWrapper id, which setVariable routes back to this setter.
     */
    @Override
    public void setReturnOrder(@Nullable ReturnOrder ReturnOrderWrapper) {
        this.returnOrder = ReturnOrderWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.returnOrderWrapper);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them: 0x8 alone hits every mask, so
                // the next pass recomputes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed local fields are registered (the count passed up is 0), so there is nothing
        // to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; the casts throw ClassCastException if the
        // value has the wrong type.
        if (com.teldatec.identity.BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (com.teldatec.identity.BR.returnOrderWrapper == variableId) {
            setReturnOrder((ReturnOrder) variable);
        }
        else if (com.teldatec.identity.BR.empty == variableId) {
            setEmpty((java.lang.Boolean) variable);
        }
        else {
            // An id that matches none of the three yields false, reporting that this binding has
            // no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    private  ReturnOrderItemBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot indices must match the array from mapBindings: 8 is the MafButton, 7 the progress
        // component, 10 the RecyclerView, and 5, 4, 3 and 9 are MafTextViews. Slots 0, 1, 2 and 6
        // fill this class's own fields below.
        super(bindingComponent, root, 0, (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[8]
            , (com.teldatec.features.postorder.returnorder.components.ReturnProgressBarComponent) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.returnNumberView = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1];
        this.returnNumberView.setTag(null);
        this.returnDateView = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2];
        this.returnDateView.setTag(null);
        this.orderDateView = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6];
        this.orderDateView.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);
        this.totalText.setTag(null);
        this.refundText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8 and schedules the first full pass.
        invalidateAll();
    }
}
