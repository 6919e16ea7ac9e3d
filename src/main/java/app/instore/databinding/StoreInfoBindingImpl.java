/*
 * Builds the store info binding from an inflated tree and runs the data binding cycle with no
 * variables and no view updates. The constructor maps the tree into eight slots, casts them into
 * the base fields and calls invalidateAll. invalidateAll sets the one flag bit and requests a
 * rebind, and executeBindings only clears that bit.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class StoreInfoBindingImpl extends StoreInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @NonNull
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Ids map to slots 1 to 7; slot 0 is the root, which becomes container.
        viewIds.put(R.id.iv_store, 1);
        viewIds.put(R.id.tv_direction, 2);
        viewIds.put(R.id.tv_store_name, 3);
        viewIds.put(R.id.tv_address_info, 4);
        viewIds.put(R.id.tv_distance_info, 5);
        viewIds.put(R.id.tv_time_info, 6);
        viewIds.put(R.id.view, 7);
    }

    public StoreInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private StoreInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order, not slot order, so slot 4 (address) comes before
        // slot 2 (direction).
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (MafTextView) bindings[4]
                , (MafTextView) bindings[2]
                , (MafTextView) bindings[5]
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[6]
                , (View) bindings[7]
                );
        // Clears the container's tag before setRootTag attaches this binding to the root.
        this.container.setTag(null);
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
            // No variables: every id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // hasPendingBindings returns false from here until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
