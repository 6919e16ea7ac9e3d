/*
 * Binds a product row layout holding views with ids unit, price, productName and
 * view_add_remove_button, with no bound expressions. mapBindings fills five slots, the constructor
 * passes them to the base class in its parameter order, and invalidateAll queues one rebind whose
 * executeBindings only clears the dirty flag.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefour.instore.ui.customview.AddUpdateBasketView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ProductUnitPriceBindingImpl extends BasketTotalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The base constructor takes these in a different order (price, productName, unit, basket
        // view, then root), so the casts in the constructor index by slot, not by position.
        sViewsWithIds.put(R.id.unit, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.productName, 3);
        sViewsWithIds.put(R.id.view_add_remove_button, 4);
    }

    private long mDirtyFlags = -1L;

    public ProductUnitPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductUnitPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MafTextView) bindings[2]
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[1]
                , (AddUpdateBasketView) bindings[4]
                , (LinearLayout) bindings[0]
        );
        // The root's binding tag is cleared and this binding stored on root before the first
        // rebind is requested.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set; the binding has no variables to store it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
