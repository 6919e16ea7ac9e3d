/*
 * Binds one ItemPurchased to an order-summary layout, showing the item's name and quantity and a
 * color derived from its contested status. setItem stores the item in the superclass field
 * mViewModel and marks it dirty. executeBindings reads the item, computes the strings and color,
 * and applies them when the item bit or the full-invalidate bit is set. invalidateAll uses bit 2,
 * so the first pass can run before any item is set.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;
import app.purchase.ItemPurchased;
import com.jalladex.carrefour.instore.util.StringExtensionsKt;

public class MissedItemPriceBindingImpl extends OrderSummaryBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_view_devider, 4);
        sViewsWithIds.put(R.id.missed_item, 5);
        sViewsWithIds.put(R.id.item_price_view, 6);
        sViewsWithIds.put(R.id.tv_item_price, 7);
        // Slots 4 to 8 are looked up by id; the constructor passes them, together with slots 0 to
        // 3, to the superclass.
        sViewsWithIds.put(R.id.missed_item_label, 8);
    }


    /**
     * Bit 1 means the item changed and bit 2 means a full invalidation; -1 marks everything dirty
     * from creation.
     */
    private long mDirtyFlags = -1L;

    public MissedItemPriceBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    public void setItem(@Nullable ItemPurchased item) {
        // Stored in the superclass field mViewModel, which executeBindings reads back.
        this.mViewModel = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemPurchased item = this.mViewModel;
        // Mask 3 picks the item and invalidate bits; with neither set, the text and color are left
        // as they are.
        long itemChangeFlags = dirtyFlags & 3L;
        String stringContestedStatus = null;
        String stringItemName = null;
        String itemQtyToString = null;
        boolean contestedStatusIsNull = false;
        int refundStatusColorContestedStatus = 0;
        if (itemChangeFlags != 0L) {
            int itemQty = 0;

            if (item != null) {
                // The contested status comes back as a string that may be null.
                stringContestedStatus = item.isContestedStatus();
                stringItemName = item.getItemName();
                itemQty = item.getItemQty();
            }

            contestedStatusIsNull = stringContestedStatus == null;
            // With a null item the quantity stays 0, so the note shows "0".
            itemQtyToString = String.valueOf(itemQty);
            if (itemChangeFlags != 0L) {
                dirtyFlags = contestedStatusIsNull ? dirtyFlags | 8L : dirtyFlags | 4L;
            }

            // A null status becomes the empty string before the color lookup, so
            // getRefundStatusColor always receives a non-null string.
            refundStatusColorContestedStatus = StringExtensionsKt.getRefundStatusColor(contestedStatusIsNull ? "" : stringContestedStatus);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Applies the color to amountText, and the name and quantity text to totalText and
            // noteText.
            amountText.setTextColor(refundStatusColorContestedStatus);
            TextViewBindingAdapter.setText(totalText, stringItemName);
            TextViewBindingAdapter.setText(noteText, itemQtyToString);
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 2 alone; executeBindings treats it like an item change because both bits
            // fall in mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((ItemPurchased) variable);
            return true;
        } else {
            return false;
        }
    }

    private MissedItemPriceBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0, (View) bindings[4], (LinearLayoutCompat) bindings[6], (LinearLayout) bindings[0], (MafTextView) bindings[5], (MafTextView) bindings[8], (MafTextView) bindings[3], (MafTextView) bindings[1], (MafTextView) bindings[7], (MafTextView) bindings[2]);
        // Clears the tags on the container and the three bound text views after mapping, then ties
        // the binding to the root.
        this.detailsContainer.setTag(null);
        this.amountText.setTag(null);
        this.totalText.setTag(null);
        this.noteText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
