/*
 * Connects a product card layout to the values set on it. The constructor gets 23 views from
 * mapBindings and hands them to the parent. Most setters store their value in an inherited field,
 * set one bit in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits under the object lock and reruns only the binder calls whose inputs changed. Bit 32, set by
 * invalidateAll, is in every mask, so a full invalidation reruns every call. A few setters only
 * store their value, with no bit and no rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melsaren.MelsaRen;
import app.melsaren.ProductPromoHandler;
import app.melsaren.SourceCallback;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductViewV2;
import com.jalladex.carrefouruae.feature.product.list.view.prinonix.PrinoNixComposeView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.promobundle.PromoMessageComposeView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;
import com.jalladex.persistence.data.product.contract.PriceContract;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;
import pdp.BindingAdapters;
import promo.view.ProductBadgeBinder;

/**
 * Declares only the dirty-flag word and the one view the parent constructor has no parameter for;
 * every variable field the setters write is inherited.
 */
public class ProductCardBinding extends ProductCardVerticalBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 to 22 of the array mapBindings fills; slots 0 to 13 are the views
     * that carry binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 11 image view, held here because the parent constructor does not take it;
     * executeBindings passes it to bindPayWithBnplIcon.
     */
    private final AppCompatImageView mboundView11;
    /**
     * One bit per bound setter plus bit 32 for a full invalidation; the setters, invalidateAll,
     * hasPendingBindings and executeBindings touch it inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each id gets a fixed slot that must match the cast in the private constructor, e.g. slot
        // 22 (bnplMessageContainer) is cast to LinearLayout.
        sparseIntArray.put(R.id.secondaryConstraintLayout, 14);
        sparseIntArray.put(R.id.prinoNixComposeViewAreaA, 15);
        sparseIntArray.put(R.id.promoVoucherTextView, 16);
        sparseIntArray.put(R.id.price_container, 17);
        sparseIntArray.put(R.id.finalPriceSecondPartTextview, 18);
        sparseIntArray.put(R.id.finalPriceCurrencyTextView, 19);
        sparseIntArray.put(R.id.originalPriceTxt, 20);
        sparseIntArray.put(R.id.badgeAreaC, 21);
        sparseIntArray.put(R.id.bnplMessageContainer, 22);
    }

    public ProductCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: slots 0 to 13 for tagged views plus the nine id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Each slot is cast to the type the parent expects, so moving a view to another slot or
        // changing its type throws ClassCastException here; the 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0, (AddRemoveProductViewV2) objArr[13], (MafTextView) objArr[21], (LinearLayout) objArr[22], (MafTextView) objArr[19], (MafTextView) objArr[18], (ConstraintLayout) objArr[0], (MafTextView) objArr[7], (NumericalTextView) objArr[20], (LinearLayout) objArr[17], (AppCompatImageView) objArr[1], (MafTextView) objArr[6], (NumericalTextView) objArr[5], (MafTextView) objArr[8], (MafTextView) objArr[9], (PrinoNixComposeView) objArr[15], (PrinoNixComposeView) objArr[4], (PromoMessageComposeView) objArr[10], (MafTextView) objArr[16], (ConstraintLayout) objArr[14], (MafTextView) objArr[3], (MafTextView) objArr[12], (AppCompatImageButton) objArr[2]);
        // All bits set until invalidateAll, two lines below, replaces them with bit 32.
        this.mDirtyFlags = -1;
        // mapBindings found these views by their binding tags; clearing each tag after the view is
        // captured leaves the tag free.
        this.addRemoveView.setTag((Object) null);
        this.cardLayout.setTag((Object) null);
        this.brandText.setTag((Object) null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[11];
        this.mboundView11 = appCompatImageView;
        appCompatImageView.setTag((Object) null);
        this.productImage.setTag((Object) null);
        this.discountText.setTag((Object) null);
        this.quantityText.setTag((Object) null);
        this.unitText.setTag((Object) null);
        this.stockText.setTag((Object) null);
        this.secondaryBadge.setTag((Object) null);
        this.promoMessage.setTag((Object) null);
        this.availabilityText.setTag((Object) null);
        this.tagText.setTag((Object) null);
        this.favoriteButton.setTag((Object) null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first full pass so every view is bound even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4294967296 is 1L << 32, a bit every mask in executeBindings contains, so the next
            // pass recomputes all views; assigning instead of ORing drops single bits, which bit
            // 32 already covers.
            this.mDirtyFlags = 4294967296L;
        }
        // Schedules executeBindings instead of running it immediately, so several setters called
        // together share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the word, and true again after
            // any setter marks a bit.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id is routed to one setter, and the cast throws ClassCastException if the
        // value has another type; an unknown id leaves variableSet false so the caller knows it
        // was not taken.
        boolean variableSet = true;
        if (123 == variableId) {
            setSelected((Boolean) variable);
        } else if (152 == variableId) {
            setLoading((Boolean) variable);
        } else if (144 == variableId) {
            setEnabled((Boolean) variable);
        } else if (285 == variableId) {
            setBrandName((String) variable);
        } else if (166 == variableId) {
            setClickable((Boolean) variable);
        } else if (109 == variableId) {
            setFlag((Boolean) variable);
        } else if (34 == variableId) {
            setIndex((Integer) variable);
        } else if (45 == variableId) {
            setButtonText((String) variable);
        } else if (257 == variableId) {
            setLabel((String) variable);
        } else if (182 == variableId) {
            setMaxCount((Integer) variable);
        } else if (78 == variableId) {
            setSubtitle((String) variable);
        } else if (244 == variableId) {
            setMaxQuantity((Integer) variable);
        } else if (4 == variableId) {
            setListener((MelsaRen) variable);
        } else if (249 == variableId) {
            setStyle((SourceCallback) variable);
        } else if (27 == variableId) {
            setSellerName((String) variable);
        } else if (283 == variableId) {
            setFinalPriceText((String) variable);
        } else if (142 == variableId) {
            setTrackable((Boolean) variable);
        } else if (253 == variableId) {
            setContract((SingleSourceContract) variable);
        } else if (189 == variableId) {
            setCurrency((String) variable);
        } else if (352 == variableId) {
            setAvailable((Boolean) variable);
        } else if (40 == variableId) {
            setOldPriceText((String) variable);
        } else if (113 == variableId) {
            setBnplVisible((Boolean) variable);
        } else if (281 == variableId) {
            setSecondaryText((String) variable);
        } else if (149 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (236 == variableId) {
            setPromoText((String) variable);
        } else if (48 == variableId) {
            setBadgeText((String) variable);
        } else if (322 == variableId) {
            setPromoVoucher((String) variable);
        } else if (115 == variableId) {
            setPromoVisible((Boolean) variable);
        } else if (133 == variableId) {
            setShowDivider((Boolean) variable);
        } else if (41 == variableId) {
            setFinalPriceSecond((String) variable);
        } else if (168 == variableId) {
            setOnSale((Boolean) variable);
        } else if (104 == variableId) {
            setVisibleFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores into mMaxQuantity only: no dirty bit is set and no rebind is requested.
     */
    public void setIndex(@Nullable Integer index) {
        this.mMaxQuantity = index;
    }

    /**
     * Stores into mIsBundle only, with no dirty bit and no rebind request.
     */
    public void setSelected(@Nullable Boolean selected) {
        this.mIsBundle = selected;
    }

    /**
     * Stores into mUnit, marks bit 8 and notifies id 285. Bit 8 is in mask 0x12756c888, so of the
     * view updates only bindAddRemoveProduct reruns.
     */
    public void setBrandName(@Nullable String brandName) {
        this.mUnit = brandName;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    /**
     * Stores into mProductTitle and marks 0x400, which reruns bindPriceText (mask 0x100020400) and
     * both badge calls (mask 0x100020402).
     */
    public void setSubtitle(@Nullable String subtitle) {
        this.mProductTitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * Stores into mIsLimited and marks 0x20, which reruns bindWeightText (mask 0x1000a0220) and
     * bindGrayscaleImage (mask 0x100020020).
     */
    public void setFlag(@Nullable Boolean flag) {
        this.mIsLimited = flag;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    /**
     * Stores into mShowBadge and marks 0x10, which only drives favoriteButton visibility: true
     * gives 0 (VISIBLE), false or null gives 8 (GONE).
     */
    public void setClickable(@Nullable Boolean clickable) {
        this.mShowBadge = clickable;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    /**
     * Stores into mPrice and marks 0x1000000; executeBindings passes mPrice only to
     * bindAddRemoveProduct.
     */
    public void setPromoText(@Nullable String promoText) {
        this.mPrice = promoText;
        synchronized (this) {
            this.mDirtyFlags |= 16777216;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    /**
     * Stores into mBrand and marks 0x80, part of the bindAddRemoveProduct mask.
     */
    public void setButtonText(@Nullable String buttonText) {
        this.mBrand = buttonText;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Stores into mHasDelivery and marks 0x10000, which reruns bindPromoMessage.
     */
    public void setTrackable(@Nullable Boolean trackable) {
        this.mHasDelivery = trackable;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    /**
     * Stores into mInStock and marks 0x800000, which reruns bindVisibility on brandText.
     */
    public void setHighlighted(@Nullable Boolean highlighted) {
        this.mInStock = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 8388608;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    /**
     * Stores into mHasPromo and marks 0x40000000, which recomputes the product image height.
     */
    public void setOnSale(@Nullable Boolean onSale) {
        this.mHasPromo = onSale;
        synchronized (this) {
            this.mDirtyFlags |= 1073741824;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    /**
     * Stores into mCurrency and marks 0x20000000, part of the bindAddRemoveProduct mask.
     */
    public void setFinalPriceSecond(@Nullable String finalPriceSecond) {
        this.mCurrency = finalPriceSecond;
        synchronized (this) {
            this.mDirtyFlags |= 536870912;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Stores into mSku and marks 0x2000000, part of the bindAddRemoveProduct mask.
     */
    public void setBadgeText(@Nullable String badgeText) {
        this.mSku = badgeText;
        synchronized (this) {
            this.mDirtyFlags |= 33554432;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Stores into mPosition and marks 0x800, which is in both the bindAddRemoveProduct and the
     * bindWishlistButton masks.
     */
    public void setMaxQuantity(@Nullable Integer maxQuantity) {
        this.mPosition = maxQuantity;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    /**
     * Stores into mBadgeText and marks 0x8000, part of the bindAddRemoveProduct mask.
     */
    public void setFinalPriceText(@Nullable String finalPriceText) {
        this.mBadgeText = finalPriceText;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Stores into mQuantity and marks 0x200, which reruns bindWeightText and bindOnlyLeftText.
     */
    public void setMaxCount(@Nullable Integer maxCount) {
        this.mQuantity = maxCount;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    /**
     * Stores into mImageUrl and marks 0x4000, part of the bindAddRemoveProduct mask.
     */
    public void setSellerName(@Nullable String sellerName) {
        this.mImageUrl = sellerName;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Stores into mIsFavorite only, with no dirty bit and no rebind request.
     */
    public void setVisibleFlag(@Nullable Boolean visibleFlag) {
        this.mIsFavorite = visibleFlag;
    }

    /**
     * Stores into mOldPrice and marks 0x100000, part of the bindAddRemoveProduct mask.
     */
    public void setOldPriceText(@Nullable String oldPriceText) {
        this.mOldPrice = oldPriceText;
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Stores into mPromoLabel and marks 0x100, which reruns bindPromoMessage.
     */
    public void setLabel(@Nullable String label) {
        this.mPromoLabel = label;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    /**
     * Stores into mBadgeColor and marks 0x4000000, part of the bindAddRemoveProduct mask.
     */
    public void setPromoVoucher(@Nullable String promoVoucher) {
        this.mBadgeColor = promoVoucher;
        synchronized (this) {
            this.mDirtyFlags |= 67108864;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }

    /**
     * Stores into mPromoText and marks 0x400000, part of the bindAddRemoveProduct mask.
     */
    public void setSecondaryText(@Nullable String secondaryText) {
        this.mPromoText = secondaryText;
        synchronized (this) {
            this.mDirtyFlags |= 4194304;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    /**
     * Stores into mIsPromo and marks 0x80000, which reruns bindWeightText.
     */
    public void setAvailable(@Nullable Boolean available) {
        this.mIsPromo = available;
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        notifyPropertyChanged(352);
        super.requestRebind();
    }

    /**
     * Stores into mHasExpress and marks 0x4, which reruns bindPromoMessage.
     */
    public void setEnabled(@Nullable Boolean enabled) {
        this.mHasExpress = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    /**
     * Stores into mSourceCallback and marks 0x2000, which reruns bindWishlistButton.
     */
    public void setStyle(@Nullable SourceCallback style) {
        this.mSourceCallback = style;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    /**
     * Stores into mProductName and marks 0x40000, part of the bindAddRemoveProduct mask.
     */
    public void setCurrency(@Nullable String currency) {
        this.mProductName = currency;
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    /**
     * Stores into mShowRemoveButton and marks 0x2, which reruns bindSecondaryBadge and
     * bindProductBadges.
     */
    public void setLoading(@Nullable Boolean loading) {
        this.mShowRemoveButton = loading;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    /**
     * Stores into mIsSubscribed and marks 0x8000000, which reruns bindWishlistButton.
     */
    public void setPromoVisible(@Nullable Boolean promoVisible) {
        this.mIsSubscribed = promoVisible;
        synchronized (this) {
            this.mDirtyFlags |= 134217728;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    /**
     * Stores only, yet bindAddRemoveProduct reads mCartListener, so a new listener reaches the
     * add/remove view only on the next pass that reruns that call.
     */
    public void setListener(@Nullable MelsaRen listener) {
        this.mCartListener = listener;
    }

    /**
     * Stores into mShowAddButton only, with no dirty bit and no rebind request.
     */
    public void setShowDivider(@Nullable Boolean showDivider) {
        this.mShowAddButton = showDivider;
    }

    /**
     * Stores into mProductSource and marks 0x20000, which is in most masks. A new contract reruns
     * everything except the add/remove and favorite visibility, brandText, image height and
     * bindPromoMessage.
     */
    public void setContract(@Nullable SingleSourceContract contract) {
        this.mProductSource = contract;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    /**
     * Stores into mIsSelected and marks 0x200000, which only drives addRemoveView visibility.
     */
    public void setBnplVisible(@Nullable Boolean bnplVisible) {
        this.mIsSelected = bnplVisible;
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks a bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the same lock the setters use means a setter running
            // after this point sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reading every field once into locals keeps this pass on a single set of values even if a
        // setter runs meanwhile.
        Boolean showRemoveButton = this.mShowRemoveButton;
        Boolean hasExpress = this.mHasExpress;
        String unit = this.mUnit;
        Boolean showBadge = this.mShowBadge;
        Boolean isLimited = this.mIsLimited;
        String brand = this.mBrand;
        String promoLabel = this.mPromoLabel;
        Integer quantity = this.mQuantity;
        String productTitle = this.mProductTitle;
        Integer position = this.mPosition;
        SourceCallback sourceCallback = this.mSourceCallback;
        String imageUrl = this.mImageUrl;
        String badgeText = this.mBadgeText;
        Boolean hasDelivery = this.mHasDelivery;
        SingleSourceContract contract = this.mProductSource;
        String productName = this.mProductName;
        Boolean isPromo = this.mIsPromo;
        String oldPrice = this.mOldPrice;
        Boolean isSelected = this.mIsSelected;
        String promoText = this.mPromoText;
        Boolean inStock = this.mInStock;
        String price = this.mPrice;
        String sku = this.mSku;
        String badgeColor = this.mBadgeColor;
        Boolean isSubscribed = this.mIsSubscribed;
        String currency = this.mCurrency;
        Boolean hasPromo = this.mHasPromo;
        // Each dirty-flag bit marks a changed variable; only the views depending on it are rebound.
        boolean showRemoveButtonValue = false;
        // Mask covers loading (0x2), subtitle (0x400), contract (0x20000) and bit 32; safeUnbox
        // turns a null Boolean into false.
        if ((dirtyFlags & 0x100020402L) != 0) {
            showRemoveButtonValue = ViewDataBinding.safeUnbox(showRemoveButton);
        }
        boolean hasExpressValue = false;
        boolean hasDeliveryValue = false;
        // Both values feed bindPromoMessage, whose mask joins enabled (0x4), label (0x100) and
        // trackable (0x10000).
        if ((dirtyFlags & 0x100010104L) != 0) {
            hasExpressValue = ViewDataBinding.safeUnbox(hasExpress);
            hasDeliveryValue = ViewDataBinding.safeUnbox(hasDelivery);
        }
        int favoriteButtonVisibility = 0;
        // Example: setClickable(null) unboxes to false, so favoriteButtonVisibility becomes 8
        // (GONE).
        if ((dirtyFlags & 0x100000010L) != 0) {
            boolean showBadgeValue = ViewDataBinding.safeUnbox(showBadge);
            if ((dirtyFlags & 0x100000010L) != 0) {
                dirtyFlags |= showBadgeValue ? 0x400000000L : 0x200000000L;
            }
            favoriteButtonVisibility = showBadgeValue ? 0 : 8;
        }
        boolean isLimitedValue = false;
        boolean isPromoValue = false;
        // Unboxed for bindWeightText: flag 0x20, maxCount 0x200, contract 0x20000 and available
        // 0x80000.
        if ((dirtyFlags & 0x1000a0220L) != 0) {
            isLimitedValue = ViewDataBinding.safeUnbox(isLimited);
            isPromoValue = ViewDataBinding.safeUnbox(isPromo);
        }
        boolean isSubscribedValue = false;
        // Unboxed for bindWishlistButton: maxQuantity 0x800, style 0x2000, contract 0x20000 and
        // promoVisible 0x8000000.
        if ((dirtyFlags & 0x108022800L) != 0) {
            isSubscribedValue = ViewDataBinding.safeUnbox(isSubscribed);
        }
        boolean isSponsored = false;
        PriceContract contractPrice = null;
        String thumbnailImage = null;
        String contractName = null;
        // Each contract getter is guarded by the mask of the one call that uses its result, so it
        // runs only when that call will run. A null contract yields false and nulls.
        if ((dirtyFlags & 0x12f5eeeaaL) != 0) {
            isSponsored = (dirtyFlags & 0x100020402L) != 0 && contract != null ? contract.isSponsored() : false;
            contractPrice = (dirtyFlags & 0x100020400L) != 0 && contract != null ? contract.getPrice() : null;
            thumbnailImage = (dirtyFlags & 0x100020020L) != 0 && contract != null ? contract.getThumbnailImage() : null;
            contractName = (dirtyFlags & 0x100020000L) != 0 && contract != null ? contract.getName() : null;
        }
        int addRemoveVisibility = 0;
        // Example: setBnplVisible(true) gives 0 (VISIBLE) for addRemoveView, while false or null
        // gives 8 (GONE).
        if ((dirtyFlags & 0x100200000L) != 0) {
            boolean isSelectedValue = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 0x100200000L) != 0) {
                dirtyFlags |= isSelectedValue ? 0x4000000000L : 0x2000000000L;
            }
            addRemoveVisibility = isSelectedValue ? 0 : 8;
        }
        float imageHeight = 0.0F;
        // Example: setOnSale(true) takes dimen_144dp and false or null takes dimen_164dp;
        // getDimension returns the size in pixels as a float.
        if ((dirtyFlags & 0x140000000L) != 0) {
            boolean hasPromoValue = ViewDataBinding.safeUnbox(hasPromo);
            if ((dirtyFlags & 0x140000000L) != 0) {
                dirtyFlags |= hasPromoValue ? 0x1000000000L : 0x800000000L;
            }
            imageHeight = hasPromoValue ? this.productImage.getResources().getDimension(R.dimen.dimen_144dp) : this.productImage.getResources().getDimension(R.dimen.dimen_164dp);
        }
        // Visibility is applied before bindAddRemoveProduct, so when both run in one pass the
        // binder works on the view after its visibility is set.
        if ((dirtyFlags & 0x100200000L) != 0) {
            this.addRemoveView.setVisibility(addRemoveVisibility);
        }
        if ((dirtyFlags & 0x12756c888L) != 0) {
            // Mask joins thirteen setter bits, contract among them. The call passes mPosition in
            // two argument places and a null ProductPromoHandler.
            ProductBadgeBinder.bindAddRemoveProduct(this.addRemoveView, contract, imageUrl, price, position, productName, this.mCartListener, (ProductPromoHandler) null, oldPrice, currency, unit, sku, brand, badgeText, badgeColor, position, promoText);
        }
        if ((dirtyFlags & 0x100800000L) != 0) {
            ProductBadgeBinder.bindVisibility(this.brandText, inStock);
        }
        if ((dirtyFlags & 0x100020000L) != 0) {
            // These three calls depend only on the contract, so they run on a new contract or a
            // full invalidation.
            ProductBadgeBinder.bindPayWithBnplIcon(this.mboundView11, contract, this.priceLayout);
            ProductBadgeBinder.setFormattedText(this.discountText, contractName);
            ProductBadgeBinder.bindFbcLabel(this.tagText, contract);
        }
        if ((dirtyFlags & 0x140000000L) != 0) {
            BindingAdapters.setImageHeight(this.productImage, imageHeight);
        }
        if ((dirtyFlags & 0x100020020L) != 0) {
            // Receives the boxed isLimited, so a null value reaches the binder as null, while
            // bindWeightText gets it unboxed to false.
            ProductBadgeBinder.bindGrayscaleImage(this.productImage, thumbnailImage, isLimited);
        }
        if ((dirtyFlags & 0x100020400L) != 0) {
            // The three boolean arguments are fixed false, so only the price, subtitle and
            // contract vary between passes.
            ProductBadgeBinder.bindPriceText(this.quantityText, this.ratingText, contractPrice, productTitle, contract, false, this.oldPriceText, this.priceText, false, false);
        }
        if ((dirtyFlags & 0x1000a0220L) != 0) {
            ProductBadgeBinder.bindWeightText(this.unitText, contract, quantity, isLimitedValue, isPromoValue);
        }
        if ((dirtyFlags & 0x100020200L) != 0) {
            ProductBadgeBinder.bindOnlyLeftText(this.stockText, contract, quantity);
        }
        if ((dirtyFlags & 0x100020402L) != 0) {
            // Both badge calls share the inputs loading, subtitle and contract, plus isSponsored
            // from the contract.
            ProductBadgeBinder.bindSecondaryBadge(this.secondaryBadge, contract, this.prinoNix, showRemoveButtonValue, productTitle, this.nameText);
            ProductBadgeBinder.bindProductBadges(this.availabilityText, contract, this.prinoNix, this.secondaryBadge, productTitle, this.nameText, showRemoveButtonValue, this.deliveryText, isSponsored);
        }
        if ((dirtyFlags & 0x100010104L) != 0) {
            ProductBadgeBinder.bindPromoMessage(this.promoMessage, promoLabel, hasDeliveryValue, hasExpressValue);
        }
        if ((dirtyFlags & 0x100000010L) != 0) {
            // Applied before bindWishlistButton, so when both run in one pass the wishlist binder
            // works on the button after its visibility is set.
            this.favoriteButton.setVisibility(favoriteButtonVisibility);
        }
        if ((dirtyFlags & 0x108022800L) != 0) {
            ProductBadgeBinder.bindWishlistButton(this.favoriteButton, isSubscribedValue, position, contract, sourceCallback);
        }
    }
}
