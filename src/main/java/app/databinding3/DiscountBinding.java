/*
 * Binds a layout whose LinearLayout root holds a RelativeLayout discount section and a discount
 * text view, handing all three views to HeaderItemsBinding. mapBindings fills a three-slot array
 * from sViewsWithIds, with the root in slot 0. The private constructor passes the views up, clears
 * the root's tag and requests a first rebind. There are no variables or observed fields, so
 * executeBindings only resets the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class DiscountBinding extends HeaderItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Ids map to slots 1 and 2; slot 0 is the root, giving the array size 3 used by the
        // constructor.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_ereipts_discount, 1);
        sparseIntArray.put(R.id.textview_discount, 2);
    }

    public DiscountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id while storing nothing.
        return true;
    }

    private DiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 1 comes before slot
        // 0, and the root from slot 0 is reached afterwards as itemsLayout.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (LinearLayout) bindings[0], (MafTextView) bindings[2]);
        // -1 is replaced with 1 by the invalidateAll call below.
        this.mDirtyFlags = -1L;
        this.itemsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
