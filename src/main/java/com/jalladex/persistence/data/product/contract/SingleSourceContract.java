/*
 * Extends the common product contract with what a single product item shows: dietary and
 * availability data, variants, seller details, promo badges and a promo voucher. It also carries
 * mutable display state, such as the final price split into two strings, gone flags for text
 * views, in-my-list and out-of-stock notification flags, and the item's index and sponsored counts
 * within a list. The setters change that state on the product object itself, so one object holds
 * both data and display state.
 */
package com.jalladex.persistence.data.product.contract;

import com.jalladex.persistence.data.product.model.Availability;
import com.jalladex.persistence.data.product.model.AvailableProductVariants;
import com.jalladex.persistence.data.product.model.DeliveryFees;
import com.jalladex.persistence.data.product.model.Dietary;
import com.jalladex.persistence.data.product.model.ProductAmendableOrder;
import com.jalladex.persistence.data.product.model.PrinoNix;
import com.jalladex.persistence.data.product.model.PromoVoucher;
import com.jalladex.persistence.data.product.model.Variants;

import java.util.List;

public interface SingleSourceContract extends CommonProductContract {

    Dietary getDietary();

    boolean getAgeDisclaimer();

    double getCashbackPoints();

    String getBarCode();

    List<Variants> getVariantsData();

    List<AvailableProductVariants> getAvailableVariantsData();

    Availability getProductAvailability();

    String getDeliveryTimeDescription();

    /**
     * Boxed Integer, so a null total count is possible and must be checked before unboxing.
     */
    Integer getTotalCount();

    boolean getIsGoneOriginalTextView();

    boolean isGoneBundleTextView();

    boolean getGoneApproximateTextView();

    boolean getIsGoneFBCTextView();

    boolean getIsGoneOnlyLeftTextView();

    boolean isProductNotifiedForOos();

    /**
     * The final price is held as two separate strings, each with its own setter; callers that
     * change a price must set both parts.
     */
    String getFinalPriceFirstPart();

    String getFinalPriceSecondPart();

    String getOriginalPrice();

    List<PrinoNix> getPromoBadges();

    PromoVoucher getPromoVoucher();

    void setFinalPriceFirstPart(String finalPriceFirstPart);

    void setFinalPriceSecondPart(String finalPriceSecondPart);

    void setOriginalPrice(String originalPrice);

    void setGoneBundleTextView(boolean enable);

    /**
     * Unlike setGoneBundleTextView, which takes a boolean, the setIsGone and setGone setters here
     * take no argument, so the state they set is fixed by each implementation.
     */
    void setIsGoneOriginalTextView();

    void setGoneApproximateTextView();

    void setIsGoneFBCTextView();

    void setOnlyLeft(String text);

    void setIsGoneOnlyLeftTextView();

    void setPromoBadges(List<PrinoNix> promoBadges);

    /**
     * Takes a boxed Boolean while isProductNotifiedForOos returns a primitive, so each
     * implementation decides what a null argument means; setVisibility and getVisibility pair the
     * same way.
     */
    void setProductToBeNotifiedForOos(Boolean productToBeNotifiedForOos);

    Integer getUnitItem();

    String getOneQuantitySize();

    void setInMyList(boolean status);

    boolean isInMyList();

    void setMainOffer(MainOfferContract mainOffer);

    void setVisibility(Boolean visibility);

    void setUpSellProductId(String upSellItemId);

    boolean getVisibility();

    String getSellerName();

    String getSellerImage();

    boolean getIsMarketPlace();

    void setUpSellCarosuel(boolean isUpSellCarosuel);

    /**
     * Redeclares an inherited method with the same signature. The same holds for
     * isMixNMatchBundle, getAmendableOrders and getBundlePrinoNix.
     */
    boolean isBundledProductItem();

    void setIsRecommendedProduct(boolean isProductRecommended);

    /**
     * These values, together with setIndexInList, record where the item sits in a list and how
     * many sponsored items there are; the contract does not recompute them, so callers must set
     * them again when the list changes.
     */
    int getSponsoredIndexInList();

    void setSponsoredIndexInList(int sponsoredIndexInList);

    int getSponsoredCount();

    void setSponsoredCount(int sponsoredCount);

    void setIndexInList(int indexInList);

    int getIndexInList();

    String getOnlyLeft();

    CustomTypeData getCustomTypeData();

    boolean isMixNMatchBundle();

    List<ProductAmendableOrder> getAmendableOrders();

    PrinoNix getBundlePrinoNix(String discountMessage);

    boolean isBundleApplicableForDeliveryType(String deliveryType, String productId);

    void setAddToCartParams(String addToCartParams);

    DeliveryFees getDeliveryFee();
    /**
     * Returned as an int, so this contract cannot express a fractional number of kilograms.
     */
    int getAverageWeightByKg();

    @Override
    String getCampaignId();

    @Override
    String getCampaignName();

    @Override
    List<? extends CategoryContract> getCategory();

    @Override
    String getShopName();
}
