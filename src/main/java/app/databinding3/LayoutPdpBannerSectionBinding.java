/*
 * Binds a product-page banner layout to four inputs: a view model, a product, an availability flag
 * and a click listener. It updates only the views whose inputs changed. Setters and the two
 * observable callbacks OR bits into dirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, reads the inputs and resolves each conditional, recording
 * branch bits above 0x40, then writes views in groups keyed by bit masks. The view model's
 * promotion timer text and timer-visible flag are observed as local fields 0 and 1. The share and
 * wishlist icons forward clicks to the stored listener through _internalCallbackOnClick.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.PdpBannerView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.persistence.data.product.contract.PriceContract;
import com.jalladex.persistence.data.product.model.PromoVoucher;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.List;

import adapters.ViewAdapters;
import callback.ClickActions;
import productdetail.viewmodel.ProductDetailViewModel;
import listener.NotifyMeListener;
import pdpbinding.BindingAdapters;

/**
 * Implements the click callback so the two ClickActions listeners built in the constructor route
 * back into _internalCallbackOnClick with their source ids.
 */
public class LayoutPdpBannerSectionBinding extends ProductGalleryBinding implements ClickActions.ClickCallback {

    /**
     * No included sub-layouts, so mapBindings is given null for them.
     */
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array; the
     * constructor reads slots 15 to 18 for the pager, sticker container, cashback label and cube
     * icon.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.pdpBannerViewpager, 15);
        viewIdsMap.put(R.id.view_stickers, 16);
        viewIdsMap.put(R.id.pdpCashbackLabel, 17);
        viewIdsMap.put(R.id.cubeIcon, 18);
    }

    /**
     * Root view from slot 0 of the bindings array.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Attached to shareIcon; its source id 2 dispatches to onShareClicked.
     */
    private final View.OnClickListener previousClickListener;
    /**
     * Attached to wishIcon; its source id 1 dispatches to onWishlistClicked.
     */
    private final View.OnClickListener nextClickListener;
    /**
     * Slot 6 container whose visibility follows the price's old-value flag.
     */
    private final LinearLayout cashbackContainer;
    /**
     * Pending-change bits: 0x1 timer text changed, 0x2 timer-visible flag changed, 0x4 view model,
     * 0x8 listener, 0x10 product, 0x20 availability, 0x40 full rebind; starts at -1 (all bits)
     * until invalidateAll in the constructor narrows it to 0x40.
     */
    private long dirtyFlags = -1;

    public LayoutPdpBannerSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 19 slots, one per view located through a binding tag or through viewIdsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdsMap));
    }

    private LayoutPdpBannerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable local fields this binding registers,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (MafTextView) bindings[12], (RelativeLayout) bindings[11], (ImageView) bindings[18], (AppCompatImageView) bindings[2], (WormDotsIndicator) bindings[1], (ViewPager) bindings[15], (MafTextView) bindings[17], (MafTextView) bindings[8], (MafTextView) bindings[7], (MafTextView) bindings[9], (MafTextView) bindings[10], (MafTextView) bindings[3], (MafTextView) bindings[5], (MafTextView) bindings[4], (ImageView) bindings[14], (ImageView) bindings[13], (LinearLayout) bindings[16]);
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.titleText.setTag(null);
        this.galleryContainer.setTag(null);
        this.zoomButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cashbackContainer = (LinearLayout) bindings[6];
        this.cashbackContainer.setTag(null);
        this.dotsIndicator.setTag(null);
        this.oldPriceText.setTag(null);
        this.discountText.setTag(null);
        this.brandText.setTag(null);
        this.ratingText.setTag(null);
        this.stockText.setTag(null);
        this.sellerText.setTag(null);
        this.deliveryText.setTag(null);
        this.shareIcon.setTag(null);
        this.wishIcon.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        previousClickListener = new ClickActions(this, 2);
        nextClickListener = new ClickActions(this, 1);
        // Sets the full-rebind bit so the first executeBindings writes every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: 0x40 is in every input mask executeBindings tests, so one
            // pass rebinds everything.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1 before invalidateAll runs, means a bind is
            // still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids not listed return false so the caller knows this layout has no such variable.
        if (368 == variableId) {
            setViewModel((ProductDetailViewModel) variable);
        } else if (238 == variableId) {
            setBannerCallback((NotifyMeListener) variable);
        } else if (253 == variableId) {
            setProduct((ProductContract) variable);
        } else if (158 == variableId) {
            setAvailable((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProductDetailViewModel ViewModel) {
        // A new view model sets 0x4, which is in both timer masks, so the next bind re-reads and
        // re-registers both observables from it.
        this.viewState = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged reports the variable change to observers of this binding, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(368);
        super.requestRebind();
    }

    public void setBannerCallback(@Nullable NotifyMeListener BannerCallback) {
        // The listener bit 0x8 is in no mask in executeBindings, because the click handler reads
        // productDetails at the moment of the click.
        this.productDetails = BannerCallback;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    public void setProduct(@Nullable ProductContract Product) {
        // 0x10 pairs with 0x40 in mask 0x50, the product block that recomputes price, gallery,
        // sticker, voucher and pre-order state.
        this.productContract = Product;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    public void setAvailable(@Nullable Boolean Available) {
        // The flag is stored in favorite, and bit 0x20 drives only the zoom button's visibility
        // through mask 0x60.
        this.favorite = Available;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 is the timer
        // text and 1 the timer-visible flag. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPromotionTimerText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTimerVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPromotionTimerText(ObservableField<String> ViewModelPromotionTimerText, int fieldId) {
        // Field id 0 means the observable's whole value changed, which is what ObservableField and
        // ObservableBoolean report when set.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTimerVisible(ObservableBoolean ViewModelTimerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change arriving while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Inputs are read once into locals so every view in this pass sees the same objects.
        final ProductDetailViewModel viewModel = this.viewState;
        final ProductContract product = this.productContract;
        final Boolean available = this.favorite;

        ObservableField<String> viewModelPromotionTimerText = null;
        String viewModelPromotionTimerTextGet = null;
        boolean textUtilsIsEmptyViewModelPromotionTimerTextGet = false;
        int viewModelPromotionTimerTextJavaLangStringEmpty0 = 0;
        ObservableBoolean viewModelTimerVisible = null;
        boolean viewModelTimerVisibleGet = false;
        float discountTextResourcesGetDimensionDimen30 = 0;
        float oldPriceTextResourcesGetDimension = 0;
        String productGetEmptyString = null;
        List productGetGalleryList = null;
        boolean booleanUnboxAvailable = false;
        int availableViewVISIBLEViewGONE = 0;
        PriceContract productGetPrice = null;
        List productGetStickers = null;
        boolean productIncludeShortDescription = false;
        int productGetGalleryListSize = 0;
        int productGetGalleryListSizeViewVISIBLEViewGONE = 0;
        PromoVoucher productGetPromoVoucher = null;
        int productNumberOfPointsEndTagsGreaterThan = 0;
        int productNumberOfPoints = 0;
        boolean productInMyList = false;
        boolean productGetIsPreOrder = false;
        int productGetIsPreOrderViewVISIBLEViewGONE = 0;
        boolean productGetPriceHasOldValue = false;
        int productGetPriceHasOldValueViewVISIBLEViewGONE = 0;
        String productGetPriceGetDiscountValueViewContext = null;
        int productIncludeShortDescriptionViewVISIBLE = 0;

        // 0x47 covers the view-model side: full rebind, new view model, or either observable
        // changing.
        if ((dirtyFlags & 0x47L) != 0) {

                // The timer text path runs on 0x45 and not on 0x2 alone, so flipping the timer
                // flag leaves the text views untouched.
                if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.promotionTimerText
                        viewModelPromotionTimerText = viewModel.getPromotionTimerText();
                    }
                    // Registers the current observable as local field 0, so its later changes
                    // reach onFieldChange case 0 and set 0x1.
                    updateRegistration(0, viewModelPromotionTimerText);

                    if (viewModelPromotionTimerText != null) {
                        // read viewModel.promotionTimerText.get()
                        viewModelPromotionTimerTextGet = viewModelPromotionTimerText.get();
                    }

                    // read TextUtils.isEmpty(viewModel.promotionTimerText.get())
                    textUtilsIsEmptyViewModelPromotionTimerTextGet = TextUtils.isEmpty(viewModelPromotionTimerTextGet);
                    if ((dirtyFlags & 0x45L) != 0) {
                        // Null and "" both count as empty. Example: a null view model gives a null
                        // field and null text, so oldPriceText and brandText become GONE.
                        if (textUtilsIsEmptyViewModelPromotionTimerTextGet) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }


                    // read TextUtils.isEmpty(viewModel.promotionTimerText.get()) ? View.GONE : View.VISIBLE
                    viewModelPromotionTimerTextJavaLangStringEmpty0 = ((textUtilsIsEmptyViewModelPromotionTimerTextGet) ? View.GONE : View.VISIBLE);
                }

                // The timer-visible path runs on 0x46, and a null view model or null field reads
                // as false.
                if ((dirtyFlags & 0x46L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timerVisible
                        viewModelTimerVisible = viewModel.getTimerVisible();
                    }
                    // Registers the flag as local field 1, so its changes set 0x2.
                    updateRegistration(1, viewModelTimerVisible);


                    // read viewModel.timerVisible.get()
                    viewModelTimerVisibleGet = ((viewModelTimerVisible != null) ? viewModelTimerVisible.get() : false);
                    // With the timer shown, discountText gets dimen_0 start padding and
                    // oldPriceText gets a layoutMargin2 margin. With it hidden, the padding is
                    // layoutPadding8 and the margin dimen_0.
                    if ((dirtyFlags & 0x46L) != 0) {
                        if (viewModelTimerVisibleGet) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                        if (viewModelTimerVisibleGet) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }


                    // read viewModel.timerVisible.get() ? @dimen/dimen_0 : @dimen/layoutPadding8
                    discountTextResourcesGetDimensionDimen30 = (viewModelTimerVisibleGet) ? (discountText.getResources().getDimension(com.cysanex.base.R.dimen.dimen_0)) : (discountText.getResources().getDimension(com.cysanex.base.R.dimen.layoutPadding8));
                    // read viewModel.timerVisible.get() ? @dimen/layoutMargin2 : @dimen/dimen_0
                    oldPriceTextResourcesGetDimension = (viewModelTimerVisibleGet) ? (oldPriceText.getResources().getDimension(com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin2)) : (oldPriceText.getResources().getDimension(com.cysanex.base.R.dimen.dimen_0));
                }
        }

        // Product block: runs on a full rebind or a new product.
        if ((dirtyFlags & 0x50L) != 0) {
            // A null product leaves every product value at its default (false flags, null lists
            // and price). The gallery size is then 0, and the cashback, dots, pre-order and rating
            // views all end up GONE.
            if (product != null) {
                // read product.price
                productGetPrice = product.getPrice();
                // read product.stickers
                productGetStickers = product.getStickers();
                // read product.cashbackStickerVisible
                productIncludeShortDescription = product.isCashbackStickerVisible();
                // read product.promoVoucher
                productGetPromoVoucher = product.getPromoVoucher();
                // read product.inMyList
                productInMyList = product.isInMyList();
                // read product.galleryList
                productGetGalleryList = product.getGalleryList();
                // read product.isPreOrder
                productGetIsPreOrder = product.getIsPreOrder();
            }

            if ((dirtyFlags & 0x50L) != 0) {
                // With the cashback sticker off, 0x80 is set so the points count is read below;
                // with it on, points are never read.
                if (productIncludeShortDescription) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (productGetIsPreOrder) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }

            // A null price reads as having no old value.
            if (productGetPrice != null) {
                // read product.price.hasOldValue
                productGetPriceHasOldValue = productGetPrice.getHasOldValue();
            }
            if ((dirtyFlags & 0x50L) != 0) {
                // 0x4000000 (old value present) makes the discount text come from the price;
                // 0x2000000 (absent) makes it the product's empty string instead.
                if (productGetPriceHasOldValue) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x2000000L;
                }
            }

            // read product.galleryList != null ? product.galleryList.size() : 0
            productGetGalleryListSize = ((productGetGalleryList != null) ? productGetGalleryList.size() : 0);
            // read product.isPreOrder ? View.VISIBLE : View.GONE
            productGetIsPreOrderViewVISIBLEViewGONE = ((productGetIsPreOrder) ? View.VISIBLE : View.GONE);
            // read product.price.hasOldValue ? View.VISIBLE : View.GONE
            productGetPriceHasOldValueViewVISIBLEViewGONE = ((productGetPriceHasOldValue) ? View.VISIBLE : View.GONE);
            if ((dirtyFlags & 0x50L) != 0) {
                // Dots appear only for more than one image: a list of 3 shows them, while a list
                // of 1, an empty list or null hides them.
                if (productGetGalleryListSize > 1) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // read product.galleryList.size() > 1 ? View.VISIBLE : View.GONE
            productGetGalleryListSizeViewVISIBLEViewGONE = ((productGetGalleryListSize > 1) ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x60L) != 0) {
            // read available
            booleanUnboxAvailable = ViewDataBinding.safeUnbox(available);
            if ((dirtyFlags & 0x60L) != 0) {
                if (booleanUnboxAvailable) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // read available ? View.VISIBLE : View.GONE
            availableViewVISIBLEViewGONE = ((booleanUnboxAvailable) ? View.VISIBLE : View.GONE);
        }
        // Reached only when the product has an old price, so getDiscountValue is called with the
        // root view's context just in that case.
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (productGetPrice != null) {
                    // read product.getPrice().getDiscountValue(getRoot().getContext())
                    productGetPriceGetDiscountValueViewContext = productGetPrice.getDiscountValue(getRoot().getContext());
                }
        }
        // Points are read only when the cashback sticker is off, marked by bit 0x80.
        if ((dirtyFlags & 0x80L) != 0) {

                if (product != null) {
                    // read product.numberOfPoints
                    productNumberOfPoints = product.getNumberOfPoints();
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    // Example: 0 points gives ratingText GONE, 5 points gives VISIBLE.
                    if (productNumberOfPoints > 0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read product.numberOfPoints > 0 ? View.VISIBLE : View.GONE
                productNumberOfPointsEndTagsGreaterThan = ((productNumberOfPoints > 0) ? View.VISIBLE : View.GONE);
        }
        // Reached only when there is no old price, so the product's empty string then fills the
        // discount text.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (product != null) {
                // read product.emptyString
                productGetEmptyString = product.getEmptyString();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x50L) != 0) {

                // the cashback label shows with the sticker, otherwise only when the product has points
                productIncludeShortDescriptionViewVISIBLE = (productIncludeShortDescription) ? View.VISIBLE : productNumberOfPointsEndTagsGreaterThan;
                // Example: hasOldValue true uses the formatted discount; false uses
                // getEmptyString, which stays null when product is null.
                productGetPriceGetDiscountValueViewContext = (productGetPriceHasOldValue) ? productGetPriceGetDiscountValueViewContext : productGetEmptyString;

            // The custom adapters set title, gallery, rating and price, stickers, voucher and
            // wishlist state. With no product they receive null, null lists or false.
            BindingAdapters.bindTitle(this.titleText, product);
            BindingAdapters.bindGallery(this.galleryContainer, product);
            // cashbackContainer follows the old-price flag, while the cashback sticker drives
            // ratingText's visibility below.
            this.cashbackContainer.setVisibility(productGetPriceHasOldValueViewVISIBLEViewGONE);
            this.dotsIndicator.setVisibility(productGetGalleryListSizeViewVISIBLEViewGONE);
            adapters.BindingAdapters.setText(this.discountText, productGetPriceGetDiscountValueViewContext);
            this.ratingText.setVisibility(productIncludeShortDescriptionViewVISIBLE);
            BindingAdapters.bindRatingAndPrice(this.ratingText, product, this.priceText, this.discountText);
            BindingAdapters.bindStickers(this.stockText, productGetStickers);
            this.sellerText.setVisibility(productGetIsPreOrderViewVISIBLEViewGONE);
            BindingAdapters.bindPromoVoucher(this.deliveryText, productGetPromoVoucher);
            BindingAdapters.bindWishlist(this.wishIcon, productInMyList);
        }

        if ((dirtyFlags & 0x60L) != 0) {
            // Only availability drives the zoom button.
            this.zoomButton.setVisibility(availableViewVISIBLEViewGONE);
        }

        // getDimension values are pixels, passed straight to the margin and padding helpers.
        if ((dirtyFlags & 0x46L) != 0) {

            ViewAdapters.setLayoutMargin(this.oldPriceText, oldPriceTextResourcesGetDimension);
            ViewAdapters.setPaddingStart(this.discountText, discountTextResourcesGetDimensionDimen30);
        }

        // The timer text sets brandText's content and, together, the visibility of brandText and
        // oldPriceText.
        if ((dirtyFlags & 0x45L) != 0) {

            this.oldPriceText.setVisibility(viewModelPromotionTimerTextJavaLangStringEmpty0);
            adapters.BindingAdapters.setText(this.brandText, viewModelPromotionTimerTextGet);
            this.brandText.setVisibility(viewModelPromotionTimerTextJavaLangStringEmpty0);
        }

        // Listeners are attached only on a full rebind, which the constructor requests, so later
        // partial binds don't reassign them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.shareIcon.setOnClickListener(this.previousClickListener);
            this.wishIcon.setOnClickListener(this.nextClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match the constructor's ClickActions: 1 for the wishlist icon, 2 for the
        // share icon.
        switch (sourceId) {
            case 1: {
                // presenter
                PdpBannerView.ActionListener productDetailsListener = this.productDetails;

                boolean productDetailsListenerJavaLangObjectNull = false;

                // presenter != null
                productDetailsListenerJavaLangObjectNull = (productDetailsListener) != (null);
                // A click with no listener set is ignored.
                if (productDetailsListenerJavaLangObjectNull) {

                    productDetailsListener.onWishlistClicked();
                }
                break;
            }
            case 2: {
                // presenter
                PdpBannerView.ActionListener productDetailsListener1 = this.productDetails;

                boolean productDetailsListener1JavaLangObjectNull = false;

                // presenter != null
                productDetailsListener1JavaLangObjectNull = (productDetailsListener1) != (null);
                // Same null guard for the share click.
                if (productDetailsListener1JavaLangObjectNull) {


                    productDetailsListener1.onShareClicked();
                }
                break;
            }
        }
    }
}
