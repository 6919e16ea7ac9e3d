/*
 * Binds one similar-product item. setProductName stores its string in productCode, sets bit 4,
 * notifies id 250 and requests a rebind. executeBindings then writes that string into priceText
 * when bit 4 or the full-invalidation bit 16 is set. The subtitle, rating and price setters only
 * store their values in fields, with no dirty bit and no rebind, so those values never reach a
 * view through this class.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ProductItemBinding extends OosSimilarProductMainItemViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.out_of_stock_tv, 2);
        viewIds.put(R.id.product_iv, 3);
        viewIds.put(R.id.price_tv, 4);
    }

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    @Override
    public void setProductName(String str) {
        this.productCode = str;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    public void setSubtitle(String str) {
        // Sets no dirty bit and requests no rebind; the value is only kept in currencyCode.
        this.currencyCode = str;
    }

    public void setRating(double d) {
        this.unitPrice = d;
    }

    public void setPrice(String price) {
        this.productName = price;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0;
        }
        String productCode = this.productCode;
        // 20: the bound text changed or a full invalidation
        if ((j & 20) != 0) {
            TextViewBindingAdapter.setText(priceText, productCode);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full-invalidation bit. It is part of mask 20, so the first pass sets
            // the text even if setProductName was never called.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (252 == i) {
            // Ids: 252 rating, 259 price, 250 product name, 53 subtitle; any other id returns
            // false. The rating arrives as a Double and is unboxed for setRating.
            setRating((Double) obj);
        } else if (259 == i) {
            setPrice((String) obj);
        } else if (250 == i) {
            setProductName((String) obj);
        } else if (53 != i) {
            return false;
        } else {
            setSubtitle((String) obj);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (MafTextView) objArr[2], (MafTextView) objArr[4], (ImageView) objArr[3], (MafTextView) objArr[1]);
        rootLayout = (LinearLayout) objArr[0];
        rootLayout.setTag(null);
        // priceText is the only view executeBindings writes, so apart from the root it is the one
        // whose tag is cleared.
        priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;
}
