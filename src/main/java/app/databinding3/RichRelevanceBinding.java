/*
 * Binds a personalised product block: mapBindings places the root and three id-matched views, and
 * two setters feed the title text and the product list's adapter through a three-bit dirty mask.
 * Each setter stores its value, sets its bit and requests a rebind. executeBindings then reads and
 * clears the mask under the lock and touches only the views whose bits are set, with 0x4 standing
 * for a full refresh.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.CategoryProductAdapter;
import com.jalladex.carrefouruae.R;

/**
 * layout_personalisation_products' binding: the title variable sets the title text and
 * productsState the product list's adapter.
 */
public class RichRelevanceBinding extends PersonalisationProductsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.products_list, 2);
        sViewsWithIds.put(R.id.footer_text, 3);
    }

    public RichRelevanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the title, 2 the product list and 3 the footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RichRelevanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies in both masks (0x5 and 0x6), so it refreshes the adapter and the title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so a generic setVariable call never reaches setTitle or
        // setProductsState; callers must use those setters directly.
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setProductsState(@Nullable CategoryProductAdapter productsState) {
        this.productsState = productsState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and then zeroing the mask in one lock means a setter that runs during the
            // pass sets a fresh bit and gets its own rebind, rather than having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setTitle alone the mask is 0x2. Since 0x2 & 0x5 is 0, the adapter is left
        // as it is; since 0x2 & 0x6 is 2, only the title text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            this.productsList.setAdapter(this.productsState);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, this.title);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
