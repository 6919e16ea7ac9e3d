/*
 * Binds a cart product row: a product contract, several strings, quantities, a callback and
 * Boolean flags feed the add/remove control, image, price and seller texts and the remove button
 * that the base class holds. setVariable routes each known variable id to a setter. The setter
 * stores the value in a base class or local field and, for variables the views depend on, sets
 * that variable's dirty bit, notifies the id and requests a rebind. executeBindings snapshots and
 * clears the flags, derives visibilities and contract fields only for the masks that changed, and
 * passes each affected view to ProductBadgeBinder or BindingAdapters.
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
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductViewV2;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;
import com.jalladex.persistence.data.product.contract.PriceContract;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;
import promo.view.ProductBadgeBinder;

public class ProductCartItemBinding extends ProductListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits by setter: 8 setBrand, 16 setChecked, 32 setSelected, 128 setDescription, 512
     * setMinQuantity, 1024 setPriceTag, 2048 setMaxQuantity, 8192 setProductViewModel, 16384
     * setSubtitle, 32768 setProductName, 2^17 setProduct, 2^18 setBadge, 2^20 setCategory, 2^21
     * setLoading, 2^22 setDiscountLabel, 2^23 setAvailable, 2^24 setPriceText, 2^25 setLabel, 2^26
     * setPromotionText, 2^27 setOutOfStock, 2^29 setTitle and 2^31 setExpanded.
     */
    private long mDirtyFlags;
    /**
     * These variables have no base class field; setPromotionText, setDiscountLabel, setChecked,
     * setBrand and setTitle write them and mark their bits.
     */
    private String promotionText;
    private String discountLabel;
    private Boolean checked;
    private Boolean itemVisible;
    private String tags;
    private String title;

    public ProductCartItemBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 0 is the root ConstraintLayout, 9 to 13 come from sViewsWithIds, and the
        // remaining slots are not listed in that table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ProductCartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AddRemoveProductViewV2) bindings[4], (MafTextView) bindings[12], (MafTextView) bindings[11], (ConstraintLayout) bindings[0], (MafTextView) bindings[3], (NumericalTextView) bindings[13], (LinearLayout) bindings[10], (AppCompatImageView) bindings[1], (MafTextView) bindings[5], (NumericalTextView) bindings[7], (NumericalTextView) bindings[6], (MafTextView) bindings[8], (ConstraintLayout) bindings[9], (AppCompatImageButton) bindings[2]);
        // Every bit is set until invalidateAll below narrows the flags to the full-rebind bit and
        // schedules the first pass.
        this.mDirtyFlags = -1L;
        this.addRemoveView.setTag((Object) null);
        this.cardLayout.setTag((Object) null);
        this.discountText.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.brandText.setTag((Object) null);
        this.oldPriceText.setTag((Object) null);
        this.ratingText.setTag((Object) null);
        this.sellerText.setTag((Object) null);
        this.removeButton.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Each bound variable owns one dirty bit; bit 32 is part of every mask and forces a full rebind.
            this.mDirtyFlags = 4294967296L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Ids are matched one at a time and an unknown id returns false; each value is cast to its
        // setter's parameter type, so a wrong type throws ClassCastException while null gets
        // through.
        if (123 == variableId) {
            setSponsored((Boolean) variable);
            return true;
        } else if (152 == variableId) {
            setPromoted((Boolean) variable);
            return true;
        } else if (144 == variableId) {
            setFlagged((Boolean) variable);
            return true;
        } else if (285 == variableId) {
            setBrand((String) variable);
            return true;
        } else if (166 == variableId) {
            setChecked((Boolean) variable);
            return true;
        } else if (109 == variableId) {
            setSelected((Boolean) variable);
            return true;
        } else if (34 == variableId) {
            setStockLevel((Integer) variable);
            return true;
        } else if (45 == variableId) {
            setDescription((String) variable);
            return true;
        } else if (257 == variableId) {
            setSku((String) variable);
            return true;
        } else if (182 == variableId) {
            setMinQuantity((Integer) variable);
            return true;
        } else if (78 == variableId) {
            setPriceTag((String) variable);
            return true;
        } else if (244 == variableId) {
            setMaxQuantity((Integer) variable);
            return true;
        } else if (4 == variableId) {
            setClickHandler((MelsaRen) variable);
            return true;
        } else if (249 == variableId) {
            setProductViewModel((SourceCallback) variable);
            return true;
        } else if (27 == variableId) {
            setSubtitle((String) variable);
            return true;
        } else if (283 == variableId) {
            setProductName((String) variable);
            return true;
        } else if (142 == variableId) {
            setCompact((Boolean) variable);
            return true;
        } else if (253 == variableId) {
            setProduct((SingleSourceContract) variable);
            return true;
        } else if (189 == variableId) {
            setBadge((String) variable);
            return true;
        } else if (352 == variableId) {
            setVisibleFlag((Boolean) variable);
            return true;
        } else if (40 == variableId) {
            setCategory((String) variable);
            return true;
        } else if (113 == variableId) {
            setLoading((Boolean) variable);
            return true;
        } else if (281 == variableId) {
            setDiscountLabel((String) variable);
            return true;
        } else if (149 == variableId) {
            setAvailable((Boolean) variable);
            return true;
        } else if (236 == variableId) {
            setPriceText((String) variable);
            return true;
        } else if (48 == variableId) {
            setLabel((String) variable);
            return true;
        } else if (322 == variableId) {
            setPromotionText((String) variable);
            return true;
        } else if (115 == variableId) {
            setOutOfStock((Boolean) variable);
            return true;
        } else if (133 == variableId) {
            setHighlighted((Boolean) variable);
            return true;
        } else if (41 == variableId) {
            setTitle((String) variable);
            return true;
        } else if (168 == variableId) {
            setVisible((Boolean) variable);
            return true;
        } else if (104 != variableId) {
            return false;
        } else {
            setExpanded((Boolean) variable);
            return true;
        }
    }

    public void setVisibleFlag(Boolean visible) {
        this.visible = visible;
    }

    public void setPromotionText(String promotionText) {
        this.promotionText = promotionText;
        synchronized (this) {
            // Bit 2^26 is in the add/remove binding mask, so a new promotion text reruns
            // bindAddRemoveProduct.
            this.mDirtyFlags |= 67108864;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
        synchronized (this) {
            // Bit 2^22 belongs only to the add/remove mask, so a new discount label reruns just
            // bindAddRemoveProduct.
            this.mDirtyFlags |= 4194304;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    public void setExpanded(Boolean expanded) {
        this.showAddButton = expanded;
        synchronized (this) {
            // 2^31 is past the int range and so needs the long literal; every smaller bit fits in
            // an int and widens when OR-ed into the long. This bit feeds the price text binding.
            this.mDirtyFlags |= 2147483648L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public void setPromoted(Boolean promoted) {
        this.showDiscount = promoted;
    }

    public void setBadge(String badge) {
        this.productName = badge;
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    public void setSponsored(Boolean sponsored) {
        this.loading = sponsored;
    }

    public void setCompact(Boolean compact) {
        this.showRating = compact;
    }

    public void setSelected(Boolean selected) {
        this.hasError = selected;
        synchronized (this) {
            // Bit 32 (2^5) reruns the grayscale image binding, which receives this value as its
            // last argument.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    public void setClickHandler(MelsaRen clickHandler) {
        this.quantityState = clickHandler;
    }

    public void setLabel(String label) {
        this.promoText = label;
        synchronized (this) {
            this.mDirtyFlags |= 33554432;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setSubtitle(String subtitle) {
        this.brandName = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setFlagged(Boolean flagged) {
        this.showBadge = flagged;
    }

    public void setAvailable(Boolean available) {
        this.expanded = available;
        synchronized (this) {
            // Bit 2^23 drives only the discount text's visibility.
            this.mDirtyFlags |= 8388608;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    public void setHighlighted(Boolean highlighted) {
        this.showPromo = highlighted;
    }

    public void setStockLevel(Integer stockLevel) {
        this.maxQuantity = stockLevel;
    }

    public void setLoading(Boolean loading) {
        this.inStock = loading;
        synchronized (this) {
            // Bit 2^21 drives only the add/remove view's visibility.
            this.mDirtyFlags |= 2097152;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public void setOutOfStock(Boolean outOfStock) {
        this.showStepper = outOfStock;
        synchronized (this) {
            // Bit 2^27 reruns only the remove-button binding, which takes this value as its flag.
            this.mDirtyFlags |= 134217728;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // Bit 16 drives only the remove button's visibility.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    public void setVisible(Boolean visible) {
        this.itemVisible = visible;
    }

    public void setProductName(String productName) {
        this.sku = productName;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public void setBrand(String brand) {
        this.tags = brand;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    public void setMaxQuantity(Integer maxQuantity) {
        this.quantity = maxQuantity;
        synchronized (this) {
            // Bit 2048 reruns the add/remove and remove-button bindings, both of which receive
            // this value as the quantity.
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    public void setPriceText(String priceText) {
        this.price = priceText;
        synchronized (this) {
            this.mDirtyFlags |= 16777216;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    public void setMinQuantity(Integer minQuantity) {
        this.minQuantity = minQuantity;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    public void setPriceTag(String priceTag) {
        this.currency = priceTag;
        synchronized (this) {
            // Bit 1024 reruns only the price text binding, where this value is the currency
            // argument.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public void setDescription(String description) {
        this.productImageUrl = description;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public void setCategory(String category) {
        this.oldPrice = category;
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 536870912;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setProductViewModel(SourceCallback productViewModel) {
        this.cartState = productViewModel;
        synchronized (this) {
            // Bit 8192 reruns only the remove-button binding, which receives this callback.
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    public void setSku(String sku) {
        this.sellerName = sku;
    }

    public void setProduct(SingleSourceContract product) {
        this.contract = product;
        synchronized (this) {
            // Bit 2^17 is in every mask that reads the contract, so a new product reruns all
            // bindings that take it.
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int visible2;
        int available2;
        PriceContract price2;
        String thumbnail;
        String size;
        String name;
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means that a setter running during this
            // pass sets a fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String label = this.tags;
        Boolean checkedFlag = this.checked;
        Boolean visibilty = this.hasError;
        String thumb = this.productImageUrl;
        Integer max2 = this.minQuantity;
        String tags2 = this.currency;
        Integer min = this.quantity;
        SourceCallback productState = this.cartState;
        String subtitle = this.brandName;
        String productName2 = this.sku;
        SingleSourceContract data3 = this.contract;
        String category = this.productName;
        String oldPrice2 = this.oldPrice;
        Boolean available3 = this.inStock;
        String discountLabel = this.discountLabel;
        Boolean flag = this.expanded;
        String priceText2 = this.price;
        String label2 = this.promoText;
        String promoText2 = this.promotionText;
        Boolean canAdd2 = this.showStepper;
        String title = this.title;
        Boolean canAdd3 = this.showAddButton;
        long j = dirtyFlags & 0x100000010L;
        if (j != 0) {
            // Mask 0x100000010 is setChecked's bit plus bit 32; null unboxes to false, so the
            // remove button becomes GONE (8), and true makes it VISIBLE (0).
            boolean canAdd = ViewDataBinding.safeUnbox(checkedFlag);
            if (j != 0) {
                if (canAdd) {
                    dirtyFlags |= 17179869184L;
                } else {
                    dirtyFlags |= 8589934592L;
                }
            }
            visible2 = canAdd ? 0 : 8;
        } else {
            visible2 = 0;
        }
        long j2 = dirtyFlags & 0x100020020L;
        long j3 = dirtyFlags & 0x180020400L;
        // These flags are unboxed only when their masks are dirty and are false otherwise; the
        // bindings that use them run under the same masks, so the placeholder false never reaches
        // a view.
        boolean canAdd4 = j3 != 0 ? ViewDataBinding.safeUnbox(canAdd3) : false;
        boolean canAdd5 = (dirtyFlags & 0x108022800L) != 0 ? ViewDataBinding.safeUnbox(canAdd2) : false;
        // The outer mask is the union of every mask whose binding takes the contract. Example:
        // after setProduct alone the flags are 131072, so the image, brand and size, price,
        // seller, add/remove and remove-button bindings run, while the visibility settings of
        // addRemoveView, discountText and removeButton are skipped.
        if ((dirtyFlags & 0x1af56eea8L) != 0) {
            // A null contract leaves price, thumbnail, size and name null, and those nulls are
            // passed on to the binders.
            if (j3 == 0 || data3 == null) {
                price2 = null;
            } else {
                price2 = data3.getPrice();
            }
            if (j2 != 0 && data3 != null) {
                thumbnail = data3.getThumbnailImage();
            } else {
                thumbnail = null;
            }
            if ((dirtyFlags & 0x100020000L) == 0 || data3 == null) {
                size = null;
                name = null;
            } else {
                size = data3.getSize();
                name = data3.getName();
            }
        } else {
            price2 = null;
            thumbnail = null;
            size = null;
            name = null;
        }
        long j4 = dirtyFlags & 0x100200000L;
        if (j4 != 0) {
            // Mask 0x100200000 is setLoading's bit plus bit 32; true shows the add/remove view
            // (0), while false or null hides it (8).
            boolean available4 = ViewDataBinding.safeUnbox(available3);
            if (j4 != 0) {
                if (available4) {
                    dirtyFlags |= 68719476736L;
                } else {
                    dirtyFlags |= 34359738368L;
                }
            }
            available2 = available4 ? 0 : 8;
        } else {
            available2 = 0;
        }
        long j5 = dirtyFlags & 0x100800000L;
        if ((dirtyFlags & 0x100200000L) != 0) {
            this.addRemoveView.setVisibility(available2);
        }
        if ((dirtyFlags & 0x12756c888L) != 0) {
            // Mask 0x12756c888 is bit 32 plus the bit of each variable passed here, for example
            // bit 17 for the contract, bit 14 for the subtitle and bit 26 for the promotion text;
            // the two null arguments never change.
            ProductBadgeBinder.bindAddRemoveProduct(this.addRemoveView, data3, subtitle, priceText2, min, category, null, null, oldPrice2, title, label, label2, thumb, productName2, promoText2, min, discountLabel);
        }
        if (j5 != 0) {
            // Runs only when setAvailable's bit 2^23 or bit 32 is set.
            ProductBadgeBinder.bindVisibility(this.discountText, flag);
        }
        if ((dirtyFlags & 0x100020020L) != 0) {
            ProductBadgeBinder.bindGrayscaleImage(this.imageView, thumbnail, visibilty);
        }
        if ((dirtyFlags & 0x100020000L) != 0) {
            // Both texts come from the contract alone, so only bit 17 or bit 32 triggers them.
            ProductBadgeBinder.setFormattedText(this.brandText, name);
            BindingAdapters.setText(this.ratingText, size);
        }
        if ((dirtyFlags & 0x180020400L) != 0) {
            // Reruns when the currency from setPriceTag, the contract or the flag from setExpanded
            // changes; the two false arguments never change.
            ProductBadgeBinder.bindPriceText(this.oldPriceText, this.quantityText, price2, tags2, data3, false, this.priceText, this.titleText, canAdd4, false);
        }
        if ((dirtyFlags & 0x100020200L) != 0) {
            // Receives the value from setMinQuantity, so it reruns on bit 512 or on a contract
            // change.
            ProductBadgeBinder.bindOnlyLeftText(this.sellerText, data3, max2);
        }
        if ((dirtyFlags & 0x100000010L) != 0) {
            this.removeButton.setVisibility(visible2);
        }
        if ((dirtyFlags & 0x108022800L) != 0) {
            // Runs after the visibility update above, on changes to the quantity, the callback,
            // the contract or the flag from setOutOfStock.
            ProductBadgeBinder.bindWishlistButton(this.removeButton, canAdd5, min, data3, productState);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so there is nothing to
        // report.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 9 to 13 go only to the base class constructor, and every index must stay below the
        // 14 passed to mapBindings.
        sparseIntArray.put(R.id.secondaryConstraintLayout, 9);
        sViewsWithIds.put(R.id.price_container, 10);
        sViewsWithIds.put(R.id.finalPriceSecondPartTextview, 11);
        sViewsWithIds.put(R.id.finalPriceCurrencyTextView, 12);
        sViewsWithIds.put(R.id.originalPriceTxt, 13);
    }
}
