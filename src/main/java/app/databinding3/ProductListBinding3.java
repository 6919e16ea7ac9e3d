/*
 * Binds a carousel row in which a RecyclerView receives the CategoryProductAdapter and a text view
 * shows the title. Each setter marks its own dirty bit and requests a rebind. executeBindings
 * takes and clears the bits under a lock and updates only the view whose bit, or the
 * full-invalidation bit 0x4, is set. The cross-icon view is looked up by id but not bound.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.CategoryProductAdapter;
import com.jalladex.carrefouruae.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductListBinding3 extends UpsellCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the cross icon comes from the id table, at index 3; indices 0 to 2 come from tagged
        // views.
        sViewsWithIds.put(R.id.tv_cross_icon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProductListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productList.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings (0x5 and 0x6), so the first pass sets
                // both the adapter and the title.
                mDirtyFlags = 0x4L;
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
        // Id 266 takes the adapter and id 251 the title; other ids return false.
        if (266 == variableId) {
            setProduct((CategoryProductAdapter) variable);
        }
        else if (251 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable CategoryProductAdapter Product) {
        this.product = Product;
        synchronized(this) {
            // Bit 0x1 reruns only the adapter block (mask 0x5).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x2 reruns only the title block; for example, setTitle alone leaves the
            // RecyclerView's adapter untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during the pass
            // schedules another one rather than being lost.
            mDirtyFlags = 0;
        }
            CategoryProductAdapter Product = this.product;
            java.lang.String title = this.title;

        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter is passed as given, null included.
            this.productList.setAdapter(Product);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.moreButton, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
