/*
 * Binds a product card. Each setter that affects the views stores its value in an inherited field,
 * sets one bit in dirtyFlags, notifies its property ID and requests a rebind; executeBindings then
 * updates only the views whose mask meets the dirty bits. Several setters only store a value and
 * never schedule a rebind, and executeBindings reads none of those fields. Most view work goes to
 * ProductBadgeBinder, fed by the single product source and the price strings. Bit 0x200000000, set
 * by invalidateAll, is in every mask and forces a full refresh.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.melsaren.MelsaRen;
import app.melsaren.SourceCallback;
import promo.view.ProductBadgeBinder;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductViewV2;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;
import com.jalladex.persistence.data.product.contract.PriceContract;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;

public class ProductCardBinding3 extends VideoAdsProductCardBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Places five views found by ID into slots 9 to 13 of the 14-slot array that mapBindings
     * fills.
     */
    private static final SparseIntArray sparseIntArray = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * single full-refresh bit.
     */
    private long dirtyFlags = -1;
    /**
     * Fields held only by this class and not read back by any of its code.
     */
    private Integer stockLevel;
    private Boolean isLoadingValue;
    private Boolean showDivider;
    private Boolean isCompactValue;

    static {
        sparseIntArray.put(R.id.secondaryConstraintLayout, 9);
        sparseIntArray.put(R.id.price_container, 10);
        sparseIntArray.put(R.id.finalPriceCurrencyTextView, 11);
        sparseIntArray.put(R.id.finalPriceSecondPartTextview, 12);
        sparseIntArray.put(R.id.originalPriceTxt, 13);
    }

    public ProductCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sparseIntArray));
    }

    /**
     * Bit 0x2000000 marks productBrand, which only the add/remove view binding uses; no other mask
     * contains this bit.
     */
    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
        synchronized (this) {
            this.dirtyFlags |= 33554432;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    /**
     * Stores into quantity (bit 0x1000), which feeds both the add/remove view binding and the
     * wishlist button binding.
     */
    public void setMaxQuantity(Integer maxQuantity) {
        this.quantity = maxQuantity;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    /**
     * Stores into offerBadge (bit 0x4000), which reaches the views only through
     * bindWishlistButton.
     */
    public void setProductState(SourceCallback productState) {
        this.offerBadge = productState;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    /**
     * Bit 0x40000 is in every mask except those for addButton visibility, addRemoveView visibility
     * and badge visibility, so a new source refreshes the price, name, size, thumbnail, stock text
     * and wishlist binding.
     */
    public void setProductSource(SingleSourceContract singleSourceContract) {
        this.singleSource = singleSourceContract;
        synchronized (this) {
            this.dirtyFlags |= 262144;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    public void setTitleLabel(String btnText) {
        // Only stores ctaText; no rebind is requested, and executeBindings ignores this field.
        this.ctaText = btnText;
    }

    public void setPriceLabel(String priceText) {
        // Stores into adLabel (bit 0x800000), which is the last argument of bindAddRemoveProduct.
        this.adLabel = priceText;
        synchronized (this) {
            this.dirtyFlags |= 8388608;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    public void setFinalPriceText(String newPrice) {
        // Stores into videoUrl (bit 0x10000), which only the add/remove view binding uses.
        this.videoUrl = newPrice;
        synchronized (this) {
            this.dirtyFlags |= 65536;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public void setOriginalPriceText(String originalPriceText) {
        // Stores into productDiscount (bit 0x10), which only the add/remove view binding uses.
        this.productDiscount = originalPriceText;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    public void setDiscountText(String thumbnailUrl) {
        // Stores into thumbnailUrl (bit 0x8000000), which only the add/remove view binding uses.
        this.thumbnailUrl = thumbnailUrl;
        synchronized (this) {
            this.dirtyFlags |= 134217728;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }

    public void setIsLoadingValue(Boolean value) {
        // Only stores the value; nothing in this class reads isLoadingValue.
        this.isLoadingValue = value;
    }

    public void setIsAvailable(Boolean isAvailable) {
        // Stores into hasDivider (bit 0x2); it is unboxed, with null becoming false, and passed as
        // the last argument of bindPriceText.
        this.hasDivider = isAvailable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(364);
        super.requestRebind();
    }

    public void setProductListener(MelsaRen productListener) {
        // Only stores offerContract; no rebind is requested.
        this.offerContract = productListener;
    }

    public void setPriceDescription(String priceDescription) {
        // Stores into productImage (bit 0x8000), which only the add/remove view binding uses.
        this.productImage = priceDescription;
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // The flags are copied and cleared in one locked step, so a setter that runs during the
        // pass keeps its bit for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean hasDividerValue = this.hasDivider;
        String productDiscountValue = this.productDiscount;
        Boolean isPromotedValue = this.isPromoted;
        Boolean isRemovableValue = this.isRemovable;
        String productTitleValue = this.productTitle;
        Integer stepSizeValue = this.stepSize;
        String skuValue = this.sku;
        Integer quantityValue = this.quantity;
        SourceCallback offerBadgeValue = this.offerBadge;
        String productImageValue = this.productImage;
        String videoUrlValue = this.videoUrl;
        SingleSourceContract singleSourceValue = this.singleSource;
        String productIdValue = this.productId;
        String productPriceValue = this.productPrice;
        Boolean showStockValue = this.showStock;
        String adLabelValue = this.adLabel;
        Boolean showBadgeValue = this.showBadge;
        String productBrandValue = this.productBrand;
        String productUnitValue = this.productUnit;
        String thumbnailUrlValue = this.thumbnailUrl;
        Boolean showPriceValue = this.showPrice;
        String productOldPriceValue = this.productOldPrice;
        Boolean isHighlightedValue = this.isHighlighted;
        int visibleState = 0;
        boolean hasDividerUnboxed;
        boolean isHighlightedUnboxed;
        // The divider and highlight flags are unboxed only when a price-related bit is dirty;
        // safeUnbox turns null into false.
        if ((dirty & 0x300040802L) != 0) {
            hasDividerUnboxed = ViewDataBinding.safeUnbox(hasDividerValue);
            isHighlightedUnboxed = ViewDataBinding.safeUnbox(isHighlightedValue);
        } else {
            isHighlightedUnboxed = false;
            hasDividerUnboxed = false;
        }
        // Bit 0x20 (isPromoted) or full refresh: true gives addButton VISIBLE (0), while false or
        // null gives GONE (8).
        long promotedDirty = dirty & 0x200000020L;
        int buttonVisibility;
        if (promotedDirty != 0) {
            boolean promoted = ViewDataBinding.safeUnbox(isPromotedValue);
            if (promotedDirty != 0) {
                dirty |= promoted ? 34359738368L : 17179869184L;
            }
            if (!promoted) {
                buttonVisibility = 8;
            } else {
                buttonVisibility = 0;
            }
        } else {
            buttonVisibility = 0;
        }
        // Covers isRemovable (0x40) and the source (0x40000), the inputs of the grayscale
        // thumbnail binding.
        long thumbnailDirty = dirty & 0x200040040L;
        boolean showPriceUnboxed;
        // showPrice is unboxed only when an input of the wishlist binding is dirty.
        if ((dirty & 0x210045000L) != 0) {
            showPriceUnboxed = ViewDataBinding.safeUnbox(showPriceValue);
        } else {
            showPriceUnboxed = false;
        }
        PriceContract contract;
        String thumbnailImage;
        String name;
        String size;
        // Each source-derived value is read only when its own mask is dirty and the source is
        // non-null. Otherwise it stays null, so a null source hands null contract, thumbnail, name
        // and size to the binders.
        if ((dirty & 0x35eaddd52L) != 0) {
            contract = (dirty & 0x300040802L) != 0 && singleSourceValue != null ? singleSourceValue.getPrice() : null;
            if (thumbnailDirty != 0 && singleSourceValue != null) {
                thumbnailImage = singleSourceValue.getThumbnailImage();
            } else {
                thumbnailImage = null;
            }
            if ((dirty & 0x200040000L) != 0 && singleSourceValue != null) {
                size = singleSourceValue.getSize();
                name = singleSourceValue.getName();
            } else {
                name = null;
                size = null;
            }
        } else {
            contract = null;
            thumbnailImage = null;
            name = null;
            size = null;
        }
        // Bit 0x400000 (showStock): true keeps addRemoveView at visibleState, which is always 0
        // (VISIBLE); false or null gives GONE (8).
        long stockDirty = dirty & 0x200400000L;
        int addRemoveVisibility;
        if (stockDirty != 0) {
            boolean stockShown = ViewDataBinding.safeUnbox(showStockValue);
            if (stockDirty != 0) {
                dirty |= stockShown ? 137438953472L : 68719476736L;
            }
            addRemoveVisibility = !stockShown ? 8 : visibleState;
        } else {
            addRemoveVisibility = 0;
        }
        long badgeDirty = dirty & 0x201000000L;
        // Each block below runs only when its mask meets the dirty bits. For example,
        // setProductBrand (0x2000000) reaches only the bindAddRemoveProduct block.
        if ((dirty & 0x200400000L) != 0) {
            this.addRemoveView.setVisibility(addRemoveVisibility);
        }
        if ((dirty & 0x24ead9110L) != 0) {
            // Mask 0x24ead9110 holds the bits of the source and the twelve other fields passed
            // here, plus full refresh, so a change to any of them rebinds the whole add/remove
            // view; the sixth and seventh arguments are always null.
            ProductBadgeBinder.bindAddRemoveProduct(this.addRemoveView, singleSourceValue, productImageValue, productBrandValue, quantityValue, productIdValue, null, null, productPriceValue, productOldPriceValue, productDiscountValue, productUnitValue, productTitleValue, videoUrlValue, thumbnailUrlValue, quantityValue, adLabelValue);
        }
        if (badgeDirty != 0) {
            // Bit 0x1000000 (showBadge) controls the visibility of finalPriceSecondPartText.
            ProductBadgeBinder.bindVisibility(this.finalPriceSecondPartText, showBadgeValue);
        }
        if ((dirty & 0x200040040L) != 0) {
            // The thumbnail comes from the source, and isRemovable is passed along to the
            // grayscale image binding.
            ProductBadgeBinder.bindGrayscaleImage(this.imageView, thumbnailImage, isRemovableValue);
        }
        if ((dirty & 0x200040000L) != 0) {
            // Both values come from the source, so they refresh only on a source change or a full
            // refresh.
            ProductBadgeBinder.setFormattedText(this.finalPriceCurrencyText, name);
            BindingAdapters.setText(this.discountView, size);
        }
        if ((dirty & 0x300040802L) != 0) {
            // The price binding takes the source's price contract, sku, highlight and divider
            // flags; the sixth argument is always false.
            ProductBadgeBinder.bindPriceText(this.finalPriceView, this.originalPriceView, contract, skuValue, singleSourceValue, false, this.finalPriceSecondPartText, this.finalPriceCurrencyText, isHighlightedUnboxed, hasDividerUnboxed);
        }
        if ((0x200040400L & dirty) != 0) {
            // Rebinds the price text from the source and stepSize (bit 0x400) whenever either
            // changes.
            ProductBadgeBinder.bindOnlyLeftText(this.priceText, singleSourceValue, stepSizeValue);
        }
        if ((dirty & 0x200000020L) != 0) {
            this.addButton.setVisibility(buttonVisibility);
        }
        if ((dirty & 0x210045000L) != 0) {
            // The wishlist binding depends on showPrice, quantity, the source and offerBadge,
            // matching mask 0x210045000.
            ProductBadgeBinder.bindWishlistButton(this.addButton, showPriceUnboxed, quantityValue, singleSourceValue, offerBadgeValue);
        }
    }

    /**
     * Only stores the value; setVariable ID 34 ends here without a rebind.
     */
    public void setStockLevel(Integer stockLevel) {
        this.stockLevel = stockLevel;
    }

    public void setCurrency(String price) {
        // Stores into productPrice (bit 0x200000), which only the add/remove view binding uses.
        this.productPrice = price;
        synchronized (this) {
            this.dirtyFlags |= 2097152;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setSecondaryText(String productOldPrice) {
        // Stores into productOldPrice (bit 0x40000000), which only the add/remove view binding
        // uses.
        this.productOldPrice = productOldPrice;
        synchronized (this) {
            this.dirtyFlags |= 1073741824;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any dirty-bit setter or invalidateAll until the next executeBindings
        // clears the flags.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void setImageUrl(String productTitle) {
        // Stores into productTitle (bit 0x100), which only the add/remove view binding uses.
        this.productTitle = productTitle;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only bit 0x200000000, which every mask in executeBindings contains, so the
            // next pass updates every view.
            this.dirtyFlags = 8589934592L;
        }
        requestRebind();
    }

    public void setPromoText(String productUnit) {
        // Stores into productUnit (bit 0x4000000), which only the add/remove view binding uses.
        this.productUnit = productUnit;
        synchronized (this) {
            this.dirtyFlags |= 67108864;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setProductName(String sku) {
        // Stores into sku (bit 0x800), which bindPriceText uses.
        this.sku = sku;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public void setIsVisible(Boolean isHighlighted) {
        // Stores into isHighlighted; its bit 0x100000000 is beyond 32 bits and needs the long
        // literal. It is unboxed for bindPriceText.
        this.isHighlighted = isHighlighted;
        synchronized (this) {
            this.dirtyFlags |= 4294967296L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public void setIsSelected(Boolean isRemovable) {
        // Stores into isRemovable (bit 0x40), which the grayscale thumbnail binding uses.
        this.isRemovable = isRemovable;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    public void setIsEnabled(Boolean showStock) {
        // Stores into showStock (bit 0x400000), which sets addRemoveView visibility.
        this.showStock = showStock;
        synchronized (this) {
            this.dirtyFlags |= 4194304;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public void setHasDiscount(Boolean showPrice) {
        // Stores into showPrice (bit 0x10000000), which is unboxed for bindWishlistButton.
        this.showPrice = showPrice;
        synchronized (this) {
            this.dirtyFlags |= 268435456;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked (local field count 0), so a field change never causes a
        // rebind.
        return false;
    }

    public void setShowPrice(Boolean isAddable) {
        // These four setters only store their value; none requests a rebind, and executeBindings
        // reads none of these fields.
        this.isAddable = isAddable;
    }

    public void setShowDividerValue(Boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setIsCompactValue(Boolean value) {
        this.isCompactValue = value;
    }

    public void setShowAction(Boolean isCompact) {
        this.isCompact = isCompact;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Routes a variable ID to its setter and returns false for unknown IDs. Several IDs reach
        // store-only setters and so change no view, and a value of the wrong type throws
        // ClassCastException.
        if (123 == i) {
            setShowPrice((Boolean) obj);
        } else if (364 == i) {
            setIsAvailable((Boolean) obj);
        } else if (152 == i) {
            setShowCheckbox((Boolean) obj);
        } else if (144 == i) {
            setShowAction((Boolean) obj);
        } else if (285 == i) {
            setOriginalPriceText((String) obj);
        } else if (166 == i) {
            setIsSponsored((Boolean) obj);
        } else if (109 == i) {
            setIsSelected((Boolean) obj);
        } else if (34 == i) {
            setStockLevel((Integer) obj);
        } else if (45 == i) {
            setImageUrl((String) obj);
        } else if (257 == i) {
            setTitleLabel((String) obj);
        } else if (182 == i) {
            setQuantity((Integer) obj);
        } else if (78 == i) {
            setProductName((String) obj);
        } else if (244 == i) {
            setMaxQuantity((Integer) obj);
        } else if (4 == i) {
            setProductListener((MelsaRen) obj);
        } else if (249 == i) {
            setProductState((SourceCallback) obj);
        } else if (27 == i) {
            setPriceDescription((String) obj);
        } else if (283 == i) {
            setFinalPriceText((String) obj);
        } else if (142 == i) {
            setIsCompactValue((Boolean) obj);
        } else if (253 == i) {
            setProductSource((SingleSourceContract) obj);
        } else if (189 == i) {
            setDescription((String) obj);
        } else if (352 == i) {
            setIsLoadingValue((Boolean) obj);
        } else if (40 == i) {
            setCurrency((String) obj);
        } else if (113 == i) {
            setIsEnabled((Boolean) obj);
        } else if (281 == i) {
            setPriceLabel((String) obj);
        } else if (149 == i) {
            setIsPromoted((Boolean) obj);
        } else if (236 == i) {
            setProductBrand((String) obj);
        } else if (48 == i) {
            setPromoText((String) obj);
        } else if (322 == i) {
            setDiscountText((String) obj);
        } else if (115 == i) {
            setHasDiscount((Boolean) obj);
        } else if (133 == i) {
            setShowDividerValue((Boolean) obj);
        } else if (41 == i) {
            setSecondaryText((String) obj);
        } else if (168 == i) {
            setIsFavorite((Boolean) obj);
        } else if (104 != i) {
            return false;
        } else {
            setIsVisible((Boolean) obj);
        }
        return true;
    }

    public void setIsPromoted(Boolean showBadge) {
        // Stores into showBadge (bit 0x1000000), which sets the visibility of
        // finalPriceSecondPartText; isPromoted is set by setIsSponsored instead.
        this.showBadge = showBadge;
        synchronized (this) {
            this.dirtyFlags |= 16777216;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    public void setShowCheckbox(Boolean isSponsored) {
        // Only stores isSponsored; no rebind is requested.
        this.isSponsored = isSponsored;
    }

    public void setIsSponsored(Boolean isPromoted) {
        // Stores into isPromoted (bit 0x20), which decides addButton visibility.
        this.isPromoted = isPromoted;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    public void setIsFavorite(Boolean isFavorite) {
        // Only stores isFavorite; no rebind is requested.
        this.isFavorite = isFavorite;
    }

    public void setQuantity(Integer stepSize) {
        // Stores into stepSize (bit 0x400), which bindOnlyLeftText uses.
        this.stepSize = stepSize;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    public void setDescription(String description) {
        // Stores into productId (bit 0x80000), which only the add/remove view binding uses.
        this.productId = description;
        synchronized (this) {
            this.dirtyFlags |= 524288;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    private ProductCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot of the 14-view array to the type the superclass constructor expects, in
        // that constructor's order.
        super(bindingComponent, root, 0, (AddRemoveProductViewV2) bindings[4], (MafTextView) bindings[11], (MafTextView) bindings[12], (ConstraintLayout) bindings[0], (MafTextView) bindings[3], (NumericalTextView) bindings[13], (LinearLayout) bindings[10], (AppCompatImageView) bindings[1], (MafTextView) bindings[5], (NumericalTextView) bindings[7], (NumericalTextView) bindings[6], (MafTextView) bindings[8], (ConstraintLayout) bindings[9], (AppCompatImageButton) bindings[2]);
        // Clears the view tags that held binding markers now that the views are mapped.
        this.addRemoveView.setTag((Object) null);
        this.cardLayout.setTag((Object) null);
        this.finalPriceSecondPartText.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.finalPriceCurrencyText.setTag((Object) null);
        this.finalPriceView.setTag((Object) null);
        this.discountView.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.addButton.setTag((Object) null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }
}
