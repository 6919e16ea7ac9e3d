/*
 * Binds a products item to a frame holding a quantity text and an image. setProducts stores the
 * item, sets bit 1 and requests a rebind; setVariable reaches it only for id 248. invalidateAll
 * sets bit 2. executeBindings clears the word under the lock and, when either bit was set, writes
 * the quantity text and loads the thumbnail with a fixed placeholder.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.support.ImageTextBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalladex.carrefouruae.api.model.sns.Products;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.R;

public class ProductQuantityBinding extends SubscribedBasketItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means the products variable changed and bit 2 means a full invalidation.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    public ProductQuantityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id table: the root frame is slot 0, the image slot 1 and the text
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProductQuantityBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (MafTextView) objArr[2], (ImageView) objArr[1]);
        // All bits set until invalidateAll replaces them with bit 2.
        this.mDirtyFlags = -1;
        this.itemText.setTag((Object) null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag((Object) null);
        this.itemImage.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false without storing, so the caller knows the variable was not
        // taken.
        if (248 != variableId) {
            return false;
        }
        setProducts((Products) variable);
        return true;
    }

    @Override
    public void setProducts(@Nullable Products products) {
        this.mProducts = products;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String thumbnail;
        String textString;
        int cartItemLoyaltyPlaceHolder;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Products products = this.mProducts;
        double quantity = 0.0d;
        // Mask 3 covers both bits, so either a new item or a full invalidation rewrites both
        // views.
        long j = dirtyFlags & 3;
        if (j != 0) {
            cartItemLoyaltyPlaceHolder = R.drawable.ic_placeholder;
            // A null item leaves thumbnail null and quantity at 0.0, so the text comes from 0.0.
            if (products != null) {
                thumbnail = products.getThumbnail();
                quantity = products.getQuantity();
            } else {
                thumbnail = null;
            }
            // The replace removes each ".00" substring from the text String.valueOf gives for the
            // double.
            String textString2 = String.valueOf(quantity);
            if (textString2 != null) {
                textString = textString2.replace(".00", "");
            } else {
                textString = null;
            }
        } else {
            cartItemLoyaltyPlaceHolder = 0;
            thumbnail = null;
            textString = null;
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.itemText, textString);
            // The placeholder resource is the same on every pass; only the thumbnail value
            // changes.
            ImageTextBindings.loadImageWithPlaceholder(this.itemImage, thumbnail, cartItemLoyaltyPlaceHolder);
        }
    }
}
