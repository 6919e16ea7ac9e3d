/*
 * Binds one returned-product row: a FrameLayout root that includes a thumbnail layout with its own
 * nested binding. setProduct stores the product and sets bit 1, while invalidateAll sets bit 2 and
 * also invalidates the nested binding. executeBindings reads the return quantity, by-weight flag
 * and image URL from the product, hands them to the nested binding's setters, then runs that
 * binding at once so both update in the same pass. Pending state and the lifecycle owner are
 * passed on to the nested binding.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.returnorder.Product;


public class ReturnProductItemBinding2 extends ReturnProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        // The root in slot 0 holds the include; the included layout's binding is placed in slot 1.
        INCLUDES.setIncludes(0, new String[]{"product_thumbnail_with_quantity_badge"}, new int[]{1}, new int[]{R.layout.product_thumbnail_with_quantity_badge});
    }

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS =
            null;

    private final FrameLayout container;
    private final ProductThumbnailBindingBase productThumbnail;
    private long mDirtyFlags = -1L;

    public ReturnProductItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ReturnProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.productThumbnail = (ProductThumbnailBindingBase) bindings[1];
        // Registers the nested binding as a child of this one.
        setContainedBinding(this.productThumbnail);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; mask 3 in executeBindings matches it or the product
            // bit.
            mDirtyFlags = 2L;
        }
        this.productThumbnail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when the nested binding still has its own dirty bits.
        if (this.productThumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.teldatec.identity.BR.product == variableId) {
            setProduct((Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.product);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the nested binding follows the same lifecycle.
        this.productThumbnail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyflag;
        synchronized (this) {
            dirtyflag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Product product_1 = mProduct;
        String getImgUrl = null;
        Double getPrice = null;
        boolean isByWeight = false;
        // A null product passes false and nulls to the thumbnail.
        if ((dirtyflag & 0x0000000000000003L) != 0) {
            if (product_1 != null) {
                getPrice = product_1.getReturnQty();
                isByWeight = product_1.isByWeight();
                getImgUrl = product_1.getImgUrl();
            }
        }
        if ((dirtyflag & 0x0000000000000003L) != 0) {
            this.productThumbnail.setIsSelected(isByWeight);
            this.productThumbnail.setPrice(getPrice);
            this.productThumbnail.setProductName(getImgUrl);
        }
        // Runs the nested binding's pending work now instead of waiting for its own scheduled
        // pass.
        ViewDataBinding.executeBindingsOn(this.productThumbnail);
    }

}
