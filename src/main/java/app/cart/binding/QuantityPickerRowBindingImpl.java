/*
 * Locates the quantity picker row's views, passes them to the parent's fields and keeps the root
 * frame privately, binding no values. The constructor maps a 5-slot array, clears the root tag,
 * registers the root and calls invalidateAll. The resulting executeBindings only clears the dirty
 * flags.
 */
package app.cart.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.cart.R;

public class QuantityPickerRowBindingImpl extends QuantityPickerRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by view id; slot 0, the root frame, is found by its binding tag.
        sViewsWithIds.put(R.id.img_selector, 1);
        sViewsWithIds.put(R.id.tv_quantity, 2);
        sViewsWithIds.put(R.id.tv_unitType, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
    }
    /**
     * Held only by this class; the parent exposes no field for the root.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Every bit is set at first, then narrowed to 0x1 by the constructor's invalidateAll; zero
     * means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public QuantityPickerRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuantityPickerRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: imgSelector gets slot 1, tvPrice slot 4,
        // tvQuantity slot 2 and tvUnitType slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that located the root, now that mboundView0 holds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here, after which hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
