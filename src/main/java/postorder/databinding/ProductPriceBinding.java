/*
 * Binds a product thumbnail row. Four setters store a price, a discounted flag, a selected flag
 * and a product name; each marks its own dirty bit and requests a rebind. executeBindings later
 * copies and clears those bits under the lock. It reloads the image from the name and recomputes
 * the quantity text from the other three values. The constructor calls invalidateAll, so the first
 * pass writes every view.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.RecyclerBindings;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import orders.ui.OrderBindingsKt;
import com.teldatec.identity.BR;

public class ProductPriceBinding extends ProductThumbnailBindingBase {


    private static final ViewDataBinding.IncludedLayouts includedLayouts;


    private static final SparseIntArray viewsWithIds;

    static {
        // Both are null because the layout includes no other layouts and has no views found only
        // by id, so mapBindings gets no extra slot mappings.
        includedLayouts = null;
        viewsWithIds = null;
    }

    // 0x1: price, 0x2: discounted, 0x4: selected, 0x8: productName, 0x10: full rebind
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ProductPriceBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 must match the slots the private constructor reads: slot 0 is the root
        // ConstraintLayout, slot 1 the image and slot 2 the quantity text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private ProductPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((AppCompatImageView) bindings[1]),
                ((MafTextView) bindings[2]));
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productQuantity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 alone passes both masks in executeBindings (0x10
            // & 0x17 and 0x10 & 0x18), so both the image and the quantity are rewritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException, and an unknown id returns false.
        if (BR.price == variableId) {
            setPrice((Double) variable);
        }
        else if (BR.discounted == variableId) {
            setDiscounted((Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.productName == variableId) {
            setProductName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter here keeps the same order: store the field, set its bit under the lock, notify
     * observers of the property, then schedule a rebind.
     */
    @Override
    public void setPrice(Double price) {
        this.mPrice = price;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    public void setDiscounted(Boolean discounted) {
        // The discounted value is kept in mIsEnabled, which executeBindings unboxes and passes as
        // the last argument to setQuantity.
        this.mIsEnabled = discounted;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.discounted);
        super.requestRebind();
    }
    /**
     * Both names share bit 0x4, so either call has the same effect.
     */
    @Override
    public void setIsSelected(Boolean isSelected) {
        setSelected(isSelected);
    }
    public void setSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setProductName(String productName) {
        this.mProductName = productName;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.productName);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and clear happen under the lock. A setter that runs during this pass sets a
            // fresh bit and makes its own rebind request, so its change is handled by a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Double price = this.mPrice;
        Boolean isEnabled = this.mIsEnabled;
        Boolean isSelected = this.mIsSelected;
        String productName = this.mProductName;

        // safeUnbox turns a null discounted flag into false. When no quantity bit is set, the
        // value is computed but never used.
        boolean discountedUnbox = (dirtyFlags & 0x17L) != 0 ? ViewDataBinding.safeUnbox(isEnabled) : false;

        // Example: after only setSelected the flags are 0x4. 0x4 & 0x18 is 0, so the image is not
        // reloaded, while 0x4 & 0x17 is 0x4, so the quantity is redrawn.
        if ((dirtyFlags & 0x18L) != 0) {
            RecyclerBindings.loadImage(this.productImage, productName);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            OrderBindingsKt.setQuantity(this.productQuantity, price, isSelected, discountedUnbox);
        }
    }
}
