/*
 * Binds a layout with a RelativeLayout root that holds a text label and a RecyclerView, both found
 * by id and handed to the parent constructor. It declares no variables, so setVariable stores
 * nothing, onFieldChange reports no change and executeBindings only clears mDirtyFlags. The public
 * constructor maps the views and the private one casts and passes them. The private constructor
 * then calls invalidateAll, which sets bit 0x1 and requests a rebind, so hasPendingBindings stays
 * true until the first executeBindings runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class CartRecommendationsBinding extends CartSuggestedItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Places the two views into slots 1 and 2 of the array mapBindings fills, which the
        // private constructor casts to the RecyclerView and the label.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.label_recommended_products, 1);
        VIEW_IDS.put(R.id.cart_previously_baught, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public CartRecommendationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array length: slot 0 plus the two ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, NO_INCLUDES, VIEW_IDS));
    }
    private CartRecommendationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (MafTextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag on the slot 0 view; setRootTag then links the root view to this
        // binding so the binding can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and setting it makes hasPendingBindings true until
                // executeBindings resets it.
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
        // Accepts every variable id as set without storing anything.
        return variableSet;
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
}
