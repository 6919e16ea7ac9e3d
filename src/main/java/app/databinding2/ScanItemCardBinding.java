/*
 * Binds a card layout built mostly from four included layouts. The constructor finds the views and
 * the four nested bindings and registers each nested one with setContainedBinding. After that,
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner all reach the same
 * four: basketCountView, itemsView, summaryView and messagesView. This binding has no expressions
 * of its own, so its dirty bits only decide whether a pass is pending; each pass clears them and
 * then runs the four nested bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.identity.BR;

@SuppressWarnings("unchecked")
public class ScanItemCardBinding extends  ProductCardBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The root in slot 0 includes view_basket_update_status in slot 2 and
        // view_scanitem_basketcount in slot 5. The card in slot 1 includes
        // view_product_scanning_messages in slot 3 and row_cart_single_item in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_basket_update_status", "view_scanitem_basketcount"},
            new int[] {2, 5},
            new int[] {com.jalladex.carrefouruae.fendemex.R.layout.view_basket_update_status, com.jalladex.carrefouruae.scanning.R.layout.view_scanitem_basketcount});
        sIncludes.setIncludes(1, 
            new String[] {"view_product_scanning_messages", "row_cart_single_item"},
            new int[] {3, 4},
            new int[] {com.jalladex.carrefouruae.scanning.R.layout.view_product_scanning_messages, com.jalladex.carrefour.instore.style.R.layout.row_cart_single_item});
        sViewsWithIds = new SparseIntArray();
        // The content container is found by id and takes slot 6.
        sViewsWithIds.put(com.jalladex.carrefouruae.fendemex.R.id.content_container, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ScanItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScanItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields are observed, one per nested binding, matching ids 0 to 3 in
        // onFieldChange; each cast must match its slot's object or construction throws
        // ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[6]
            , (app.instore.databinding.BasketTotalBinding) bindings[4]
            , (fendemex.databinding.ScanningFragmentBinding) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (fendemex.databinding.ScanningStatusBinding) bindings[3]
            , (ConfirmationBaseBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.summaryView);
        setContainedBinding(this.messagesView);
        this.cardView.setTag(null);
        setContainedBinding(this.itemsView);
        setContainedBinding(this.basketCountView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; each nested binding is also invalidated, so the
                // one scheduled pass redraws all of them.
                mDirtyFlags = 0x10L;
        }
        basketCountView.invalidateAll();
        itemsView.invalidateAll();
        summaryView.invalidateAll();
        messagesView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding has no bits set; the first nested binding with pending
        // work makes the result true.
        if (basketCountView.hasPendingBindings()) {
            return true;
        }
        if (itemsView.hasPendingBindings()) {
            return true;
        }
        if (summaryView.hasPendingBindings()) {
            return true;
        }
        if (messagesView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCartItemChanged((ConfirmationBaseBinding) object, fieldId);
            case 1 :
                return onScanMessagesChanged((fendemex.databinding.ScanningStatusBinding) object, fieldId);
            case 2 :
                return onBasketUpdateStatusChanged((app.instore.databinding.BasketTotalBinding) object, fieldId);
            case 3 :
                return onBasketCountChanged((fendemex.databinding.ScanningFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCartItemChanged(ConfirmationBaseBinding CartItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onScanMessagesChanged(fendemex.databinding.ScanningStatusBinding ScanMessages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBasketUpdateStatusChanged(app.instore.databinding.BasketTotalBinding BasketUpdateStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBasketCountChanged(fendemex.databinding.ScanningFragmentBinding BasketCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, since no view here depends on them; the
            // nested bindings then run their own pending work in the same order used elsewhere.
            mDirtyFlags = 0;
        }
        executeBindingsOn(basketCountView);
        executeBindingsOn(itemsView);
        executeBindingsOn(summaryView);
        executeBindingsOn(messagesView);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        basketCountView.setLifecycleOwner(lifecycleOwner);
        itemsView.setLifecycleOwner(lifecycleOwner);
        summaryView.setLifecycleOwner(lifecycleOwner);
        messagesView.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CartItem
        flag 1 (0x2L): ScanMessages
        flag 2 (0x4L): BasketUpdateStatus
        flag 3 (0x8L): BasketCount
        flag 4 (0x10L): null
    flag mapping end*/
}
