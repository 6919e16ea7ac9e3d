/*
 * Binds a cart entry and its product onto the views of a cart item card. Each bound setter stores
 * its value, sets a dirty bit and asks for a rebind. executeBindings later takes and clears those
 * bits under the object's lock and updates only the views whose inputs changed. The product bit
 * 0x4 drives the image and title, the entry bit 0x8 drives the delete or minus icon, warranty
 * section, checkbox and quantity text, and 0x10 from invalidateAll covers both. Currency and
 * product price are only stored and are never drawn here.
 */
package app.cart.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.features.cart.R;

import app.cart.entry.CartViewBinderKt;
import com.teldatec.identity.BR;

public class CartEntryCardBindingImpl extends CartItemBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives view ids for slots 7 to 23 of the bindings array. Slots 0 to 6 are not listed, so
        // mapBindings finds them through view tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_swipe_delete, 7);
        sViewsWithIds.put(R.id.cl_cart_card, 8);
        sViewsWithIds.put(R.id.ll_cart_product_details, 9);
        sViewsWithIds.put(R.id.view_product_icon, 10);
        sViewsWithIds.put(R.id.view_cart_icon_bg, 11);
        sViewsWithIds.put(R.id.tv_cart_entry_currency, 12);
        sViewsWithIds.put(R.id.tv_cart_entry_price, 13);
        sViewsWithIds.put(R.id.tv_cart_entry_old_price, 14);
        sViewsWithIds.put(R.id.ll_quantity_update, 15);
        sViewsWithIds.put(R.id.progress_cart_quantity, 16);
        sViewsWithIds.put(R.id.iv_quantity_increase, 17);
        sViewsWithIds.put(R.id.lyt_buyMoreSaveMore, 18);
        sViewsWithIds.put(R.id.tv_buyMoreSaveMoreDesc, 19);
        sViewsWithIds.put(R.id.tv_buyMoreSaveMoreAdd, 20);
        sViewsWithIds.put(R.id.tv_extended_warranty_title, 21);
        sViewsWithIds.put(R.id.tv_extended_warranty_price, 22);
        sViewsWithIds.put(R.id.tv_add_change_extended_warranty, 23);
    }

    public CartEntryCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size, covering slots 0 to 23, where 23 is the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CartEntryCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent's parameter order, not slot order; for example, slot
        // 8 (cl_cart_card) comes second. The 0 means no observable fields are tracked, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[23]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[20]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[19]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[14]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[13]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[22]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[21]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Clears the lookup tags of the tag-found views now that they are held in fields.
        this.containerLayout.setTag(null);
        this.productImage.setTag(null);
        this.sellerName.setTag(null);
        this.removeContainer.setTag(null);
        this.selectCheckbox.setTag(null);
        this.tvSellerName.setTag(null);
        this.tvUpdateOffer.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules a first full pass so the views are filled before any setter runs, replacing
        // the all-ones starting value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing is enough: both masks 0x14 and 0x18 include
                // 0x10, so every block in executeBindings runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id. A value of the wrong type throws ClassCastException from the
        // cast, and an unknown id returns false.
        boolean variableSet = true;
        if (BR.cartProductPrice == variableId) {
            setProductPrice((com.jalladex.persistence.data.checkout.product.price.CartProductPrice) variable);
        }
        else if (BR.currency == variableId) {
            // Currency and price setters set no dirty bit and request no rebind, so changing only
            // them updates no view.
            setCurrency((java.lang.String) variable);
        }
        else if (BR.cartProduct == variableId) {
            setCartProduct((com.jalladex.persistence.data.checkout.product.CartProduct) variable);
        }
        else if (BR.cartEntry == variableId) {
            setCartEntry((com.jalladex.persistence.data.checkout.cart.entry.CartEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCartEntry(@Nullable com.jalladex.persistence.data.checkout.cart.entry.CartEntry CartEntry) {
        this.mCartEntry = CartEntry;
        synchronized(this) {
            // 0x8 marks entry-driven views for the next pass; the field itself is written before
            // the lock is taken.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cartEntry);
        // The rebind is scheduled, not run now, so several setters called in a row lead to one
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a setter that runs during
        // this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cartProductProductTitle = null;
        java.lang.String cartProductThumbnailImage = null;
        // Fields are read once into locals so every view in this pass sees the same objects.
        com.jalladex.persistence.data.checkout.product.CartProduct cartProduct = mCartProduct;
        com.jalladex.persistence.data.checkout.cart.entry.CartEntry cartEntry = mCartEntry;
        boolean cartProductMSoldByWeight = false;
        java.lang.String quantityTextAndroidStringKgItemFormatCartEntryDoubleQuantity10001 = null;
        java.lang.String quantityTextAndroidStringKgItemFormatCartEntryIntegerQuantity = null;
        java.lang.String quantityTextAndroidStringKgItemFormatCartEntryIntegerQuantity1 = null;
        boolean cartEntryCheckBoxChecked = false;
        java.lang.String quantityTextAndroidStringKgItemFormatQuantityText = null;
        com.jalladex.persistence.data.checkout.product.CartProduct cartEntryProduct = null;

        // 0x14 is the product bit 0x4 or the full-refresh bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {



                // A null product leaves title and thumbnail null, and those nulls are still passed
                // to loadImage and setHtmlText below.
                if (cartProduct != null) {
                    // read cartProduct.productTitle
                    cartProductProductTitle = cartProduct.getProductTitle();
                    // read cartProduct.thumbnailImage
                    cartProductThumbnailImage = cartProduct.getThumbnailImage();
                }
        }
        // 0x18 is the entry bit 0x8 or the full-refresh bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {



                if (cartEntry != null) {
                    // read cartEntry.product
                    cartEntryProduct = cartEntry.getProduct();
                    // read cartEntry.checkBoxChecked
                    cartEntryCheckBoxChecked = cartEntry.isCheckBoxChecked();
                }


                // A null entry or null product leaves sold-by-weight false, so the count branch is
                // chosen.
                if (cartEntryProduct != null) {
                    // read cartEntry.product.mSoldByWeight
                    cartProductMSoldByWeight = cartEntryProduct.getMSoldByWeight();
                }
            // Sets exactly one derived bit, 0x40 for weight or 0x20 for count, so only one
            // quantity string is built per pass.
            if((dirtyFlags & 0x18L) != 0) {
                if(cartProductMSoldByWeight) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {

                // read String.format(kg_item, cartEntry.quantity / 1000.0)
                quantityTextAndroidStringKgItemFormatCartEntryDoubleQuantity10001 = java.lang.String.format(java.util.Locale.ENGLISH, tvUpdateOffer.getResources().getString(R.string.kg_item), (((cartEntry != null) ? cartEntry.getQuantity() : 0.0) / 1000.0));
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read String.valueOf(cartEntry.integerQuantity)
                quantityTextAndroidStringKgItemFormatCartEntryIntegerQuantity1 = java.lang.String.valueOf(((cartEntry != null) ? cartEntry.getIntegerQuantity() : 0));
                // read String.format(String.valueOf(cartEntry.integerQuantity))
                quantityTextAndroidStringKgItemFormatCartEntryIntegerQuantity = java.lang.String.format(java.util.Locale.ENGLISH, quantityTextAndroidStringKgItemFormatCartEntryIntegerQuantity1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read cartProductMSoldByWeight ? weight text : integer quantity text
                quantityTextAndroidStringKgItemFormatQuantityText = cartProductMSoldByWeight ? quantityTextAndroidStringKgItemFormatCartEntryDoubleQuantity10001 : quantityTextAndroidStringKgItemFormatCartEntryIntegerQuantity;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // These two views change only when the product or full-refresh bit is set.
            CartViewBinderKt.loadImage(this.productImage, cartProductThumbnailImage);
            CartViewBinderKt.setHtmlText(this.tvSellerName, cartProductProductTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both helpers receive the whole entry, which may be null.
            CartViewBinderKt.setDeleteOrMinusIcon(this.sellerName, cartEntry);
            CartViewBinderKt.bindExtendedWarranty(this.removeContainer, cartEntry);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectCheckbox, cartEntryCheckBoxChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateOffer, quantityTextAndroidStringKgItemFormatQuantityText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x4L: cartProduct
        0x8L: cartEntry
        0x10L: invalidateAll
        0x20L: cartEntry sold by count
        0x40L: cartEntry sold by weight
    flag mapping end*/
    @Override
    public void setCartProduct(@Nullable com.jalladex.persistence.data.checkout.product.CartProduct cartProduct) {
        // Stores the product and sets bit 0x4 so the next pass reloads the image and title.
        this.mCartProduct = cartProduct;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cartProduct);
        super.requestRebind();
    }
    /**
     * Written by setCurrency but never read by executeBindings.
     */
    @Nullable
    private java.lang.String currency;

    /**
     * Stores only; no dirty bit and no rebind request.
     */
    public void setCurrency(@Nullable java.lang.String currency) {
        this.currency = currency;
    }
    /**
     * Stores into the inherited price field without a dirty bit or rebind request, so no view
     * changes from this call alone.
     */
    public void setProductPrice(@Nullable com.jalladex.persistence.data.checkout.product.price.CartProductPrice productPrice) {
        this.mCartProductPrice = productPrice;
    }


}
