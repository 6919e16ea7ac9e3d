/*
 * Shows a store name and a delivery mode in two text views inside a card. setDeliveryMode sets bit
 * 0x1 and setStoreName sets 0x2, each under a lock, then notifies id 74 or 332 and requests a
 * rebind; invalidateAll sets 0x4 to redraw both. executeBindings copies and clears the bits, then
 * writes each text only when its own bit or 0x4 is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardTextBinding extends OrderConfirmationShipmentBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView1;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView2;
    /**
     * All bits are set at first, but invalidateAll in the constructor replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives no views. The three views this layout binds live in the private fields
        // below, read from slots 0 to 2.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each setTag(null) removes the marker that mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDeliveryMode(@Nullable String DeliveryMode) {
        this.deliveryMode = DeliveryMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setStoreName(@Nullable String StoreName) {
        this.storeName = StoreName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any id other than 74 or 332. A value that is not a String makes the cast
     * throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setDeliveryMode((String) variable);
        }
        else if (332 == variableId) {
            setStoreName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step. A setter that fires during the view updates then
        // leaves a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deliveryMode = this.deliveryMode;
        java.lang.String storeName = this.storeName;

        // Mask 0x6 covers the store name or a full refresh. After only setStoreName the flags are
        // 0x2, so mboundView1 is rewritten and mboundView2 is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, storeName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, deliveryMode);
        }
    }
}
