/*
 * Binds a product-details header in which a product drives the brand, title, prices, discount,
 * stock, rating, review count and wishlist views, while a presenter receives clicks. setProduct
 * marks bit 0x2, and the product group runs when that bit or the full-invalidation bit 0x4 is set.
 * That group reads the product and its price once, with null checks, and hands the values to
 * binding adapters. Click listeners are attached only on full invalidation. Each forwards a fixed
 * source id to _internalCallbackOnClick, which reads the current presenter at click time.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickActions;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.PdpBannerView;
import app.bindings.HelpCenterBindingAdapters;
import listener.NotifyMeListener;
import productbinding.ProductBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductDetailsBinding5 extends ProductDetailsBindingBase implements ClickActions.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id lookup take indices 13 to 19; indices 0 to 12 come from tagged
        // views.
        sViewsWithIds.put(R.id.mainLayout, 13);
        sViewsWithIds.put(R.id.pdpIncludeTaxLabel, 14);
        sViewsWithIds.put(R.id.offerAmountDateLayout, 15);
        sViewsWithIds.put(R.id.pdpPrevious, 16);
        sViewsWithIds.put(R.id.tvQuantity, 17);
        sViewsWithIds.put(R.id.pdpBtnView, 18);
        sViewsWithIds.put(R.id.pdpDisclaimerMsg, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener is a ClickActions built in the constructor from this binding and a source id
     * from 1 to 5; that id is what _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;

    public ProductDetailsBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indices 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ProductDetailsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[19]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[14]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[16]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pdpProductBackground.setTag(null);
        this.pdpProductBrand.setTag(null);
        this.pdpProductCurrencySymbol.setTag(null);
        this.pdpProductOldPriceVal.setTag(null);
        this.pdpProductDiscount.setTag(null);
        this.pdpProductOldPriceVal2.setTag(null);
        this.pdpProductOutOfStock.setTag(null);
        this.pdpProductTitle.setTag(null);
        this.pdpReviewSummaryTv.setTag(null);
        this.pdpReviewWriteShare.setTag(null);
        this.elnoTorButton.setTag(null);
        this.pdpReviewWishList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickActions(this, 3);
        // The listeners are created before invalidateAll, so they already exist when the first
        // rebind attaches them.
        mCallback1 = new ClickActions(this, 1);
        mCallback4 = new ClickActions(this, 4);
        mCallback2 = new ClickActions(this, 2);
        mCallback5 = new ClickActions(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4; the product group (mask 0x6) and listener attachment (mask
                // 0x4) both test it, so a full invalidation rebinds everything.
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
        // Id 238 takes the presenter and id 253 the product; any other id returns false, and a
        // value of the wrong type fails the cast.
        if (238 == variableId) {
            setPresenter((NotifyMeListener) variable);
        }
        else if (253 == variableId) {
            setProduct((com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable NotifyMeListener Presenter) {
        // Bit 0x1 is set, but no group in executeBindings tests it; the click handler reads
        // mPresenter directly, so a new presenter takes effect on the next click without any view
        // update.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }
    public void setProduct(@Nullable com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract Product) {
        // Bit 0x2 selects the product group on the next pass.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(253);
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
            // Copy and clear happen in one locked step; a setProduct during the pass sets a new
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String productSubTitle = null;
            float rating = 0f;
            boolean hasOldPrice = false;
            java.lang.String brand = null;
            com.jalladex.persistence.data.product.contract.PriceContract price = null;
            int reviewCount = 0;
            java.lang.String currencyName = null;
            int oldPriceVisibility = 0;
            com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract Product = mProduct;
            java.lang.String productTitle = null;
            boolean inMyList = false;

        // Runs on setProduct (0x2) or full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null product every value keeps its default: rating 0, review count 0,
                // inMyList false, texts and price null.
                if (Product != null) {
                    // read Product.rating
                    rating = Product.getRating();
                    // read Product.price
                    price = Product.getPrice();
                    // read Product.inMyList
                    inMyList = Product.isInMyList();
                    // read Product.name
                    productTitle = Product.getName();
                    // read Product.reviewCount
                    reviewCount = Product.getReviewCount();
                    // read Product.brandName
                    brand = Product.getBrandName();
                    // read Product.productType
                    productSubTitle = Product.getProductType();
                }


                // price stays null when the product is null or returns no price; hasOldPrice then
                // stays false and currencyName null.
                if (price != null) {
                    // read Product.price.hasOldValue
                    hasOldPrice = price.getHasOldValue();
                    // read Product.price.currencyName
                    currencyName = price.getCurrencyName();
                }
            // These branch bits only change the local copy and are not read again in this method.
            if((dirtyFlags & 0x6L) != 0) {
                if(hasOldPrice) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read Product.price.hasOldValue ? View.VISIBLE : View.GONE
                oldPriceVisibility = (hasOldPrice) ? (View.VISIBLE) : (View.GONE);
        }
        // Example: a price with an old value makes pdpProductDiscount VISIBLE before setDiscount
        // fills it, while no old value or no price hides it with GONE. setDiscount runs after the
        // visibility call, so any visibility it sets prevails.
        if ((dirtyFlags & 0x6L) != 0) {
            ProductBindingAdapters.setProductBackground(this.pdpProductBackground, Product);
            HelpCenterBindingAdapters.setLinkedText(this.pdpProductBrand, brand);
            TextViewBindingAdapter.setText(this.pdpProductCurrencySymbol, currencyName);
            ProductBindingAdapters.setOldPrice(this.pdpProductOldPriceVal, Product);
            this.pdpProductDiscount.setVisibility(oldPriceVisibility);
            ProductBindingAdapters.setDiscount(this.pdpProductDiscount, Product);
            // Besides the product, the price adapter also receives the currency-symbol and
            // unit-price views.
            ProductBindingAdapters.setProductPrice(this.pdpProductOldPriceVal2, Product, this.pdpProductCurrencySymbol, this.pdpProductUnitPriceVal);
            ProductBindingAdapters.setStockStatus(this.pdpProductOutOfStock, Product);
            HelpCenterBindingAdapters.setLinkedText(this.pdpProductTitle, productTitle);
            // The same productSubTitle goes to both the rating and the review-count adapters; the
            // rating call passes null as its middle argument.
            ProductBindingAdapters.setRating(this.pdpReviewSummaryTv, rating, null, productSubTitle);
            ProductBindingAdapters.setReviewCount(this.pdpReviewWriteShare, reviewCount, productSubTitle);
            ProductBindingAdapters.setInMyList(this.pdpReviewWishList, inMyList);
        }
        // Listeners are attached only on full invalidation because they never change after
        // construction and look up the presenter at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.pdpProductBrand.setOnClickListener(mCallback1);
            // The review summary (id 3) and the review write-share view (id 2) both lead to
            // onReviewsClicked.
            this.pdpReviewSummaryTv.setOnClickListener(mCallback3);
            this.pdpReviewWriteShare.setOnClickListener(mCallback2);
            this.elnoTorButton.setOnClickListener(mCallback4);
            this.pdpReviewWishList.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Called by the ClickActions listeners with the id each was built with: 1 is the brand, 2
        // and 3 are reviews, 4 is share on elnoTorButton and 5 is the wishlist. Any other id does
        // nothing.
        switch(sourceId) {
            // Reading mPresenter once means a setPresenter(null) between the null check and the
            // call cannot cause a NullPointerException; a null presenter turns the click into a
            // no-op.
            case 1: {
                // localize variables for thread safety
                NotifyMeListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.onBrandClicked();
                }
                break;
            }
            case 2: {
                NotifyMeListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.onReviewsClicked();
                }
                break;
            }
            case 3: {
                NotifyMeListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.onReviewsClicked();
                }
                break;
            }
            case 4: {
                // The share and wishlist calls go through the PdpBannerView.PdpBannerListener
                // type, so the presenter's NotifyMeListener type must be assignable to it.
                PdpBannerView.PdpBannerListener bannerListener = mPresenter;
                if (bannerListener != null) {
                    bannerListener.onShareClicked();
                }
                break;
            }
            case 5: {
                PdpBannerView.PdpBannerListener bannerListener = mPresenter;
                if (bannerListener != null) {
                    bannerListener.onWishlistClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): product
        flag 2 (0x4L): null
        flag 3 (0x8L): product.price.hasOldValue false
        flag 4 (0x10L): product.price.hasOldValue true
    flag mapping end*/
}
