/*
 * Binds one ItemPurchased to a cart row. setItem stores the item, sets dirty bit 1 and schedules a
 * rebind. executeBindings later reads and clears the flags and copies the item's name and quantity
 * into the text views. invalidateAll uses bit 2, which also falls inside the 3L mask, so a full
 * refresh takes the same path.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;
import app.purchase.ItemPurchased;

public class CartItemBindingImpl extends CartItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 3 is looked up by id; the constructor passes it as the quantityView argument.
        sViewsWithIds.put(R.id.tv_item_price, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 means the item changed and bit 2 means a full invalidation; -1 marks everything dirty
     * from creation.
     */
    private long mDirtyFlags = -1L;

    public CartItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public void setItem(@Nullable ItemPurchased item) {
        this.item = item;
        // Synchronized because executeBindings reads and clears the same field under the same
        // lock, so a change is never lost between the read and the reset.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        // Notifies observers that the item property changed, then asks for a rebind pass that runs
        // executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshot and reset happen under one lock; a change made after this point sets fresh
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ItemPurchased item = this.item;
        int itemQty = 0;
        String stringItemName = null;

        // Mask 3 covers both the item bit and the invalidate bit. For example, after construction
        // the flags are 2, and 2 & 3 = 2, so the views are filled even with no item set, giving a
        // null name and quantity 0.
        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                stringItemName = item.getItemName();
                itemQty = item.getItemQty();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(nameView, stringItemName);
            // The quantity, as a decimal string, goes into priceView; an itemQty of 4 shows "4".
            TextViewBindingAdapter.setText(priceView, String.valueOf(itemQty));
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 rather than ORing it in. Since executeBindings tests 3L, either bit
            // alone triggers the same refresh.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is handled; any other id returns false without changing state.
        if (BR.item == variableId) {
            setItem((ItemPurchased) variable);
            return true;
        } else {
            return false;
        }
    }

    private CartItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // Slot order: 1 is nameView, 3 is quantityView and 2 is priceView.
        super(component, root, 0, (MafTextView) bindings[1], (MafTextView) bindings[3], (MafTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

}
