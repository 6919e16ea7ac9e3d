/*
 * Full product interface for the detail screen, built on CommonProductContract. It restates that
 * contract's shared getters with @Override and adds detail-only data such as gallery, reviews,
 * stickers, classifications, offers, warranty and bundle rules. A few setters (tracking code,
 * express flag, list and visibility flags, main offer, tracking URLs) change an instance after it
 * is built, so implementations are mutable. Lists typed List<? extends X> can be read as X, but
 * callers cannot add any element other than null.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.contract;

import com.jalladex.carrefouruae.feature.pdp.domain.model.CompetitiveAttribute;
import com.jalladex.carrefouruae.feature.pdp.domain.model.VariantOptionsMatrix;
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.Freshcuts;
import com.jalladex.persistence.data.product.contract.CommonProductContract;
import com.jalladex.persistence.data.product.contract.DietaryContract;
import com.jalladex.persistence.data.product.contract.MainOfferContract;
import com.jalladex.persistence.data.product.contract.PriceContract;
import com.jalladex.persistence.data.product.contract.StockContract;
import com.jalladex.persistence.data.product.contract.TrackingUrlsContract;
import com.jalladex.persistence.data.product.contract.UnitContract;
import com.jalladex.persistence.data.product.model.PaymentPromos;
import com.jalladex.persistence.data.product.model.PrinoNix;
import com.jalladex.persistence.data.product.model.PromoVoucher;
import com.jalladex.persistence.data.product.model.SnsData;

import java.util.List;

public interface ProductContract extends CommonProductContract {

    String getCountryOrigin();

    String getTrackingRcs();

    boolean isMixNMatchBundle();

    boolean getVisibility();

    boolean getIsPreOrder();

    int getMinimumQuantity();

    /**
     * Kept as a double, unlike the int getMinimumQuantity, so it can carry a fractional minimum.
     */
    double getMinimumQuantityForWeight();

    void setTrackingRcs(String trackingRcs);

    String getDescription();

    List<? extends ProductGalleryContract> getGalleryList();

    List<? extends ReviewContract> getReviewList();

    List<? extends StickerContract> getStickers();

    boolean isBundledProductItem();

    boolean isFreshCut();

    /**
     * Boxed Boolean return, so an implementation may return null; unboxing that result in an if or
     * with ! then throws NullPointerException.
     */
    Boolean isOffer();

    Boolean isSnSAvailable();

    /**
     * Takes a boxed Boolean while isCarrfourExpress returns a primitive boolean, so each
     * implementation decides how a null argument reads back.
     */
    void setIsCarrfourExpress(Boolean isCarrfourExpress);

    double getFreeShippingThreshold();

    List<? extends MainOfferContract> getOtherOffers();

    SnsData getSnsData();

    List<? extends ServiceProductContract> getServiceProductList();

    String getProductType();

    String getProductIdForAnalytics();

    boolean isInMyList();

    boolean isRecommendedProduct();

    int getReviewCount();

    boolean isCarrfourExpress();

    String getEmptyString();

    CompetitiveAttribute getCompetitiveAttributes();

    int getNumberOfPoints();

    boolean isCashbackStickerVisible();

    double getCashbackPoints();

    List<PaymentPromos> getPaymentPromos();

    void setInMyList(boolean inMyList);

    /**
     * Boxed parameter paired with the primitive getVisibility, so the implementation must turn a
     * null into true or false.
     */
    void setVisibility(Boolean visibility);

    void setIsRecommendedProduct(boolean isRecommendedProduct);

    String getUpSellProductId();

    boolean getSoldByWeight();

    boolean getIsUpSell();

    int getMaxToOrder();

    int getAverageWeightByKg();

    String getMarketingDescText();

    String getIngredients();

    List<? extends ClassificationContract> getClassificationList();

    String getAllergyInformations();

    String getMMarketingMessage();

    String getBrandCode();

    /**
     * Typed List<DietaryContract> without a wildcard, unlike the other lists here, so callers can
     * add DietaryContract elements to it.
     */
    List<DietaryContract> getDietaryPreference();

    List<DietaryContract> getDietaryLifestyle();

    String getBarCode();

    boolean getGenuineStock();

    String getWarrantyMessage();

    String getYearOfWarranty();

    String getOneQuantitySize();

    String getPreOrderDescription();

    /**
     * Boxed Double, unlike the other minimum-quantity getters, so the result can be null and must
     * be checked before unboxing.
     */
    Double getMinQuantity();

    float getRating();

    boolean showHowToUseSection();

    PromoVoucher getPromoVoucher();

    String getPreparationAndUSage();

    String getStorageConditions();

    String getSafetyWarnings();

    /**
     * The delivery type arrives as a plain String, so the result can differ per delivery type; the
     * interface sets no rule on which strings are accepted.
     */
    PrinoNix getBundlePrinoNix(String deliveryType);

    /**
     * Two plain String keys decide the answer; with no enum behind them, a misspelt bundle or
     * delivery type is not caught at compile time.
     */
    boolean isBundleApplicableForDeliveryType(String bundleType, String deliveryType);

    String getBrandMarketingMessage();

    String getDeliveryTimeDescription();

    VariantOptionsMatrix getVariantOptionsMatrix();

    String getProductVariants();

    Freshcuts freshCut();

    /**
     * Setter for the value later returned by getMainOffer, so a caller can swap the offer without
     * rebuilding the product.
     */
    void setMainOffer(MainOfferContract mainOfferContract);

    @Override
    String getAddToCartParams();

    @Override
    String getBrandName();

    @Override
    String getBulkMessage();

    @Override
    MainOfferContract getMainOffer();

    @Override
    double getMinimumToOrder();

    @Override
    String getName();

    @Override
    String getOfferId();

    @Override
    PriceContract getPrice();

    @Override
    String getProductCategoriesHierarchy();

    @Override
    String getProductCode();

    @Override
    String getProductId();

    @Override
    String getProductIdForCartService();

    @Override
    int getQuantity();

    @Override
    double getQuantityIncrementValue();

    @Override
    String getQuantityType();

    @Override
    String getSize();

    @Override
    StockContract getStock();

    @Override
    String getSupplier();

    @Override
    String getThumbnailImage();

    @Override
    List<? extends UnitContract> getUnitList();

    @Override
    String getUnitType();

    Boolean isSampleProduct();

    void setProductTrackingUrlData(TrackingUrlsContract trackingUrls);
}
