/*
 * Binds a product card and defines no variables. The card has Compose views for the image, shared
 * price and recommended products list, text views for name, price and unit, a price container and
 * an AddUpdateBasketView. mapBindings fills nine slots from the root and eight ids, and the
 * private constructor passes them to AbstractAddUpdateBasketBinding. It then clears
 * buttonContainer's tag, attaches this binding to root and requests a rebind whose executeBindings
 * only clears the dirty flag.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefour.instore.ui.customview.AddUpdateBasketView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ProductCardBinding2 extends AbstractAddUpdateBasketBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.product_image, 1);
        viewIdMap.put(R.id.productName, 2);
        viewIdMap.put(R.id.price_view, 3);
        viewIdMap.put(R.id.unit, 4);
        viewIdMap.put(R.id.price, 5);
        viewIdMap.put(R.id.sharePrice, 6);
        viewIdMap.put(R.id.view_add_remove_button, 7);
        // Slot 8 is the highest, so mapBindings is asked for 9 slots, with the root at 0.
        viewIdMap.put(R.id.composeview_recommended_productsList, 8);
    }

    private long dirtyFlags = -1L;

    public ProductCardBinding2(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableIndex, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProductCardBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots go in the order 8 (recommended list), 5 (price), 3 (price_view), 1
        // (product_image), 2 (productName), 6 (sharePrice), 4 (unit), 7 (add/remove button) and 0
        // (root).
        super(dataBindingComponent, root, 0
                , (ComposeView)bindings[8]
                , (MafTextView)bindings[5]
                , (RelativeLayout)bindings[3]
                , (ComposeView)bindings[1]
                , (MafTextView)bindings[2]
                , (ComposeView)bindings[6]
                , (MafTextView)bindings[4]
                , (AddUpdateBasketView)bindings[7]
                , (LinearLayoutCompat)bindings[0]
        );
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
