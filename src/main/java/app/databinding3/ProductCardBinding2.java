/*
 * Binds a product card from fourteen nullable inputs, plus three setters that only store their
 * argument. Each property setter saves its value into a superclass field, ORs in one dirty bit,
 * notifies the property id that setVariable also matches, and requests a rebind. invalidateAll
 * uses 0x20000, which every mask in executeBindings includes. executeBindings snapshots and clears
 * the dirty word under the lock, reads the thumbnail, name, sponsored flag and price from the
 * SingleSourceContract only when relevant bits are set, and then calls ProductBindingAdapters
 * methods, each guarded by the bits its arguments come from. Setter names differ from the fields
 * they fill (setTitle writes imageUrl, for example), so trace values by field.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.persistence.data.product.contract.PriceContract;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;

import promo.view.ProductBindingAdapters;

public class ProductCardBinding2 extends ProductCardV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 8 to 13 are found by id. Slots 0 to 7 are not listed here, so mapBindings must
        // find them through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.secondaryConstraintLayout, 8);
        sViewsWithIds.put(R.id.sponsoredBadge, 9);
        sViewsWithIds.put(R.id.price_container, 10);
        sViewsWithIds.put(R.id.finalPriceSecondPartTextview, 11);
        sViewsWithIds.put(R.id.finalPriceCurrencyTextView, 12);
        sViewsWithIds.put(R.id.originalPriceTxt, 13);
    }

    /**
     * Bit table: 0x1 imageUrl, 0x2 quantity, 0x10 productName, 0x20 inStock, 0x40 discountText,
     * 0x100 contract, 0x200 oldPriceText, 0x400 priceText, 0x800 isPromoVisible, 0x1000 brandName,
     * 0x2000 isAvailable, 0x4000 category, 0x8000 minQuantity, 0x10000 sellerName, 0x20000 full
     * rebind. The starting value -1L marks all of them.
     */
    private long mDirtyFlags = -1L;

    public ProductCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Fills brandName, which executeBindings passes to bindAddRemoveProductView in the
     * originalPrice position.
     */
    public void setOriginalPrice(@Nullable String brandName) {
        this.brandName = brandName;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Stores maxQuantity with no dirty bit or notification. executeBindings never reads this
     * field.
     */
    public void setItemPosition(@Nullable Integer maxQuantity) {
        this.maxQuantity = maxQuantity;
    }
    public void setPriceSuffix(@Nullable String category) {
        this.category = category;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setProductBrand(@Nullable String discountText) {
        this.discountText = discountText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * The contract feeds the add/remove, title, price, badge, image and name bindings, which is
     * why 0x100 appears in each of their masks but not in the availability mask.
     */
    public void setProduct(@Nullable com.jalladex.persistence.data.product.contract.SingleSourceContract product) {
        this.contract = product;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    public void setCurrency(@Nullable String oldPriceText) {
        this.oldPriceText = oldPriceText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * inStock reaches the badge unboxed, with null treated as false. It reaches the image adapter
     * still boxed, so a null arrives there as null.
     */
    public void setSelected(@Nullable Boolean inStock) {
        this.inStock = inStock;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public void setFinalPrice(@Nullable String sellerName) {
        this.sellerName = sellerName;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Stores stepper only; no bit is set and executeBindings does not read it.
     */
    public void setPromoListener(@Nullable app.melsaren.ProductStepper stepper) {
        this.stepper = stepper;
    }
    public void setPromoVisible(@Nullable Boolean isPromoVisible) {
        this.isPromoVisible = isPromoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(352);
        super.requestRebind();
    }
    public void setTitle(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setCartQuantity(@Nullable Integer minQuantity) {
        this.minQuantity = minQuantity;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    /**
     * Stored in prinoNix without a dirty bit, so this alone schedules no rebind.
     */
    public void setActionListener(@Nullable app.melsaren.MelsaRen listener) {
        this.prinoNix = listener;
    }
    public void setSubtitle(@Nullable String priceText) {
        this.priceText = priceText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    /**
     * isAvailable (0x2000) affects only bindAvailability. It is the one input bit left out of the
     * 0x3df73 extraction mask, so setting it alone reads nothing from the contract.
     */
    public void setFilterChecked(@Nullable Boolean isAvailable) {
        this.isAvailable = isAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    public void setQuantity(@Nullable Integer quantity) {
        this.quantity = quantity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    public void setProductSku(@Nullable String productName) {
        this.productName = productName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.imageUrl;
        Integer quantity = this.quantity;
        String productSku = this.productName;
        Boolean selected = this.inStock;
        String productBrand = this.discountText;
        SingleSourceContract product = this.contract;
        String currency = this.oldPriceText;
        String subtitle = this.priceText;
        Boolean promoVisible = this.isPromoVisible;
        String originalPrice = this.brandName;
        Boolean filterChecked = this.isAvailable;
        String priceSuffix = this.category;
        Integer cartQuantity = this.minQuantity;
        String finalPrice = this.sellerName;
        // productFlags covers full rebind, contract and imageUrl. addRemoveFlags covers full
        // rebind plus the nine bits whose fields appear in the bindAddRemoveProductView call.
        // badgeFlags covers full rebind, minQuantity, isPromoVisible, contract and inStock.
        long productFlags = dirtyFlags & 0x20101L;
        long addRemoveFlags = dirtyFlags & 0x35752L;
        boolean sponsored = false;
        long badgeFlags = dirtyFlags & 0x28920L;
        boolean selectedValue;
        boolean promoVisibleValue;
        if (badgeFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so a missing inStock or isPromoVisible
            // reaches the badge as false.
            selectedValue = ViewDataBinding.safeUnbox(selected);
            promoVisibleValue = ViewDataBinding.safeUnbox(promoVisible);
        } else {
            promoVisibleValue = false;
            selectedValue = false;
        }
        PriceContract price = null;
        String thumbnailImage;
        String name;
        // Worked example: after setSelected(true) alone the word is 0x20, and this test passes.
        // The thumbnail is read because 0x20120 includes 0x20, but price, sponsored and name keep
        // their defaults because productFlags and 0x20100 do not. Of the calls below, only the
        // badge and image adapters then run.
        if ((dirtyFlags & 0x3df73L) != 0L) {
            // When contract is null, each extracted value stays null or false, and the adapters
            // receive those values.
            thumbnailImage = (dirtyFlags & 0x20120L) != 0L && product != null ? product.getThumbnailImage() : null;
            if (productFlags != 0L && product != null) {
                sponsored = product.isSponsored();
                price = product.getPrice();
            } else {
                price = null;
            }
            name = (dirtyFlags & 0x20100L) != 0L && product != null ? product.getName() : null;
        } else {
            thumbnailImage = null;
            name = null;
            sponsored = false;
        }
        long availabilityFlags = dirtyFlags & 0x22000L;
        if (addRemoveFlags != 0L) {
            // Runs when any of the nine bound fields, the contract or a full rebind is dirty.
            // quantity fills two parameter positions, and several positions are always null.
            ProductBindingAdapters.bindAddRemoveProductView(this.addRemoveView, product, productBrand, null, quantity, subtitle, null, null, originalPrice, finalPrice, productSku, priceSuffix, currency, null, null, quantity, null);
        }
        if (productFlags != 0L) {
            // imageUrl, stored by setTitle, goes to both the title and price adapters here, along
            // with the sponsored flag and PriceContract read from the contract.
            ProductBindingAdapters.bindProductTitle(this.nameText, title, null, null, this.sponsoredBadge, sponsored);
            ProductBindingAdapters.bindProductPrice(this.totalCount, this.originalPriceTxt, price, title, product, false, this.finalPriceSecondPartTextview, this.finalPriceCurrencyTextView, false, false);
        }
        if (availabilityFlags != 0L) {
            ProductBindingAdapters.bindAvailability(this.unitText, filterChecked);
        }
        if (badgeFlags != 0L) {
            ProductBindingAdapters.bindProductBadge(this.badgeText, product, cartQuantity, selectedValue, promoVisibleValue);
        }
        if ((dirtyFlags & 0x20120L) != 0L) {
            // Reruns when the contract, inStock or a full rebind is pending, matching the 0x20120
            // test that guarded the thumbnail read.
            ProductBindingAdapters.bindProductImage(this.imageView, thumbnailImage, selected);
        }
        if ((dirtyFlags & 0x20100L) != 0L) {
            ProductBindingAdapters.bindProductName(this.stockText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        // 0x20000 lies in every mask tested in executeBindings, so a full invalidation rebinds
        // each view.
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4, 196 and 34 are accepted but go to setters that only store a value, so they return
        // true without scheduling a rebind. A value of the wrong type throws ClassCastException at
        // the cast, and any unmatched id returns false.
        if (78 == variableId) {
            setTitle((String) variable);
        }
        else if (244 == variableId) {
            setQuantity((Integer) variable);
        }
        else if (4 == variableId) {
            setActionListener((app.melsaren.MelsaRen) variable);
        }
        else if (196 == variableId) {
            setPromoListener((app.melsaren.ProductStepper) variable);
        }
        else if (285 == variableId) {
            setProductSku((String) variable);
        }
        else if (109 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (27 == variableId) {
            setProductBrand((String) variable);
        }
        else if (34 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (253 == variableId) {
            setProduct((com.jalladex.persistence.data.product.contract.SingleSourceContract) variable);
        }
        else if (45 == variableId) {
            setCurrency((String) variable);
        }
        else if (189 == variableId) {
            setSubtitle((String) variable);
        }
        else if (352 == variableId) {
            setPromoVisible((Boolean) variable);
        }
        else if (40 == variableId) {
            setOriginalPrice((String) variable);
        }
        else if (149 == variableId) {
            setFilterChecked((Boolean) variable);
        }
        else if (48 == variableId) {
            setPriceSuffix((String) variable);
        }
        else if (182 == variableId) {
            setCartQuantity((Integer) variable);
        }
        else if (41 == variableId) {
            setFinalPrice((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProductCardBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
            // The fourteen slots are passed in the superclass's parameter order, not slot order.
            // For example, the first argument is bindings[7], cast to AddRemoveProductViewV2.
            super(bindingComponent, root, 0
                , (com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductViewV2) bindings[7]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
                , (com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView) bindings[2]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
                , (com.jalladex.carrefouruae.feature.product.list.view.prinonix.PrinoNixComposeView) bindings[9]
            );
        // Each tag-located view has its tag reset to null once mapBindings has used it.
        this.addRemoveView.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        this.unitText.setTag(null);
        this.totalCount.setTag(null);
        this.badgeText.setTag(null);
        this.imageView.setTag(null);
        this.stockText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
