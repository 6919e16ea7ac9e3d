/*
 * Concrete binding for a product card with no variables: it maps the card root and five child
 * views by id, passes them to InfoCardBinding2, and tracks pending work with a single dirty bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;

public class ProductCardBindingImpl extends InfoCardBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 of the mapped array is kept for the root, so the five ids take slots 1 to 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageview_product, 1);
        viewsWithIds.put(R.id.textview_product_name, 2);
        viewsWithIds.put(R.id.textview_old_price, 3);
        viewsWithIds.put(R.id.textview_product_price, 4);
        viewsWithIds.put(R.id.textview_product_unit, 5);
    }

    public ProductCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the array length, one slot for the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ProductCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observables are tracked. bindings[3] is passed before
        // bindings[2], so the argument order follows the superclass parameters and not the index
        // order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            );
        this.infoCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so that executeBindings runs once after
        // construction.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to apply; clearing the flag makes hasPendingBindings
        // return false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
