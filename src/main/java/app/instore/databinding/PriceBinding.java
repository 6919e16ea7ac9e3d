/*
 * Binds a price row of three text views under a LinearLayout root, and defines no variables.
 * mapBindings fills four slots. Slot 0 stays in the private rootLayout field and slots 1 to 3 go
 * to PriceBase. Construction ends by attaching this binding to root and requesting a rebind that
 * sets nothing.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class PriceBinding extends PriceBase {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_currency_type_before, 1);
        viewIdMap.put(R.id.tv_item_price, 2);
        viewIdMap.put(R.id.tv_currency_type_after, 3);
    }

    /**
     * The root, from slot 0; PriceBase has no field for it.
     */
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public PriceBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root
                , ViewDataBinding.mapBindings(dataBindingComponent, root, 4, includedLayouts, viewIdMap));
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

    private PriceBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // firstText gets slot 3 (tv_currency_type_after), secondText gets slot 1
        // (tv_currency_type_before) and thirdText gets slot 2 (tv_item_price).
        super(dataBindingComponent, root, 0
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[1]
                , (MafTextView) bindings[2]
        );
        rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag mapBindings read on the root before setRootTag attaches this
        // binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
