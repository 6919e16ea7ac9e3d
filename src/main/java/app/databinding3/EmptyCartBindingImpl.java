/*
 * Concrete binding for the empty cart screen. mapBindings fills eight slots from the root. The
 * private constructor passes six of them to the parent in the parent's parameter order, keeps the
 * scroll root and content container for itself, and calls invalidateAll to schedule a first pass.
 * No variables exist, so executeBindings only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class EmptyCartBindingImpl extends EmptyCartBinding2 {
    private static final ViewDataBinding.IncludedLayouts sBindingsIncludes = null;

    /**
     * Ids fill slots 2 to 7, and slot 0 is the root. Slot 1 has no entry, so mapBindings fills it
     * from that view's binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rr_error_image, 2);
        sViewsWithIds.put(R.id.no_cart_page_title, 3);
        sViewsWithIds.put(R.id.no_cart_page_desc, 4);
        sViewsWithIds.put(R.id.empty_cart_compose_rr, 5);
        sViewsWithIds.put(R.id.recommendedProductsRecyclerView, 6);
        sViewsWithIds.put(R.id.recommendation_explore_button, 7);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x1; nonzero
     * means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    private final android.widget.ScrollView scrollRoot;

    private final android.widget.LinearLayout contentContainer;

    public EmptyCartBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sBindingsIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    private EmptyCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order: slot 5 (empty_cart_compose_rr) goes first, then 4, 3,
        // 7, 6 and 2. Editing the id map therefore means re-checking every cast here.
        super(bindingComponent, root, 0
            , (com.teldatec.features.cartv2.ui.compose.EmptyCartComposeView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[1];
        // Clears the binding tags the layout put on these views so the tag slot is free for app
        // use; setRootTag then links root back to this binding.
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
