/*
 * Binds one Boolean variable to the height of the add-to-cart container, on top of views that the
 * base class exposes as fields. setSelected, or setVariable with id 159, stores the value, sets
 * dirty bit 1, notifies the id and requests a rebind, while invalidateAll sets bit 2 instead.
 * executeBindings later takes and clears the flags under the lock, picks one of two dimension
 * resources and passes the height to a binding adapter. The static table maps layout view ids to
 * slots of the twelve-entry bindings array that the constructor casts into the base class fields.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import pdp.view.binding.BindingAdaptersKt;

public class AddToCartBinding extends AddRemoveSmallButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array for slots 1 to 11; it is filled once in
     * the static block and read by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means selected changed and bit 2 means full invalidation; zero means the views already
     * match the variable.
     */
    private long mDirtyFlags;

    public AddToCartBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 12 slots: index 0 for the root plus the 11 indices registered in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AddToCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[2], (MafButton) bindings[4], (RelativeLayout) bindings[0], (RelativeLayout) bindings[5], (RelativeLayout) bindings[11], (LinearLayout) bindings[7], (MafTextView) bindings[9], (AppCompatImageButton) bindings[6], (AppCompatImageButton) bindings[10], (MafTextView) bindings[3], (FrameLayout) bindings[1], (FrameLayout) bindings[8]);
        // Starts with every bit set; invalidateAll below narrows it to bit 2 and schedules the
        // first bind.
        this.mDirtyFlags = -1L;
        this.addToCartContainer.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending bit 1, which loses nothing because
            // executeBindings tests mask 3, which covers both bits.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller can try elsewhere; a non-Boolean value throws
        // ClassCastException on the cast, while null passes through.
        if (159 != variableId) {
            return false;
        }
        setSelected((Boolean) variable);
        return true;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        boolean selected2;
        float counterSize;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean selected3 = this.selected;
        if ((dirtyFlags & 3) != 0) {
            // safeUnbox turns null into false, so an unset variable gives the smaller height.
            selected2 = ViewDataBinding.safeUnbox(selected3);
            if ((dirtyFlags & 3) != 0) {
                if (selected2) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Example: selected true takes height40, while false or null takes height24;
            // getDimension returns the size in pixels for the current display.
            if (selected2) {
                counterSize = this.addToCartContainer.getResources().getDimension(com.cysanex.base.R.dimen.height40);
            } else {
                counterSize = this.addToCartContainer.getResources().getDimension(com.jalladex.carrefouruae.landeria.R.dimen.height24);
            }
        } else {
            selected2 = false;
            counterSize = 0.0f;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdaptersKt.setViewHeight(this.addToCartContainer, counterSize);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_add_to_cart, 1);
        sViewsWithIds.put(R.id.btn_add_to_cart, 2);
        sViewsWithIds.put(R.id.txt_add_to_cart, 3);
        sViewsWithIds.put(R.id.btn_info, 4);
        sViewsWithIds.put(R.id.layout_add_remove_buttons, 5);
        sViewsWithIds.put(R.id.quantity_decrease_btn, 6);
        sViewsWithIds.put(R.id.ll_product_quantity_selector, 7);
        sViewsWithIds.put(R.id.view_product_quantity_selector, 8);
        sViewsWithIds.put(R.id.product_quantity_selector, 9);
        sViewsWithIds.put(R.id.quantity_increase_btn, 10);
        sViewsWithIds.put(R.id.layout_loader, 11);
    }
}
