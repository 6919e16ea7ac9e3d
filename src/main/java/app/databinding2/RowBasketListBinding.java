/*
 * Binds the basket-list row layout, which has no variables or expressions. The constructor finds
 * the six views and passes them to the base class, and each binding pass only clears the dirty
 * bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class RowBasketListBinding extends  RowBasketListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five views are found by id into slots 1 to 5; slot 0 is the root LinearLayout, so 6
        // slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalladex.carrefouruae.fendemex.R.id.product_image, 1);
        sViewsWithIds.put(com.jalladex.carrefouruae.fendemex.R.id.productName, 2);
        sViewsWithIds.put(com.jalladex.carrefouruae.fendemex.R.id.view_add_remove_button, 3);
        sViewsWithIds.put(com.jalladex.carrefouruae.fendemex.R.id.tv_item_price, 4);
        sViewsWithIds.put(com.jalladex.carrefouruae.fendemex.R.id.cv_discount_view, 5);
    }

    public RowBasketListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowBasketListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 5 (the discount view)
        // comes before slot 1 (the product image). A swapped index would bind the wrong
        // ComposeView without any error, since all three share a type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            );
        // Clears the root's binding lookup tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; it keeps hasPendingBindings true until the next pass.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
