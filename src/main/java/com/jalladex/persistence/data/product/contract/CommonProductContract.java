/*
 * Declares the product view shared across product types: identity, shop and campaign fields,
 * quantity and weight ordering rules, price and offer objects, and tracking and sponsorship flags.
 * Because it extends Parcelable, every implementation can be written to a Parcel and passed
 * between Android components. A few members change display state on the object, such as the Bnpl
 * icon and its gone flag.
 */
package com.jalladex.persistence.data.product.contract;

import android.os.Parcelable;

import com.jalladex.persistence.data.product.model.ProductAmendableOrder;
import com.jalladex.persistence.data.product.model.PrinoNix;

import java.util.List;

public interface CommonProductContract extends Parcelable {

    String getTrackingRcs();

    String getShopName();

    String getName();

    String getNature();

    int getQuantity();

    String getSize();

    String getThumbnailImage();

    String getBrandName();

    String adId();

    String getShopId();

    String getProductId();

    String getCampaignId();

    int getMinimumQuantity();

    double getMinimumQuantityForWeight();

    String getProductType();

    double getQuantityIncrementValue();

    boolean getSoldByWeight();

    List<ProductAmendableOrder> getAmendableOrders();

    String getQuantityType();

    String getCampaignName();

    String getBulkMessage();

    String getUnitType();

    String getProductVariants();

    /**
     * The wildcard lets an implementation return a list of its own CategoryContract subtype;
     * callers can read elements as CategoryContract but cannot add to the list.
     */
    List<? extends CategoryContract> getCategory();

    String getSupplier();

    MainOfferContract getFirstOffer();

    List<? extends UnitContract> getUnitList();

    int getNumberOfPoints();

    String getWarrantyMessage();

    TrackingUrlsContract getTrackingUrl();

    String getProductCategoriesHierarchy();

    boolean isRecommendedProduct();

    StockContract getStock();

    String getCountryOrigin();

    int getMaxToOrder();

    double getMinimumToOrder();

    boolean getGonePayWithBnpl();

    /**
     * Takes no value, so which state it sets is fixed by each implementation.
     */
    void setGonePayWithBnpl();

    int getPayWithBnplIcon();

    void setPayWithBnplIcon(int icon);

    String getYearOfWarranty();

    MainOfferContract getMainOffer();

    String getProductCode();

    String getMarketingDescText();

    String getUpSellProductId();

    String getProductIdForCartService();

    String getProductIdForAnalytics();

    boolean isCarrfourExpress();

    boolean isSponsoreCarousel();

    boolean isSponsored();

    boolean isMixNMatchBundle();

    List<String> shippingPurchaseIndicator();

    boolean isBundleApplicableForDeliveryType(String productId, String deliveryType);

    String getDiscountedMinBuyingValue();

    String getMinBuyingValue();

    PriceContract getPrice();

    /**
     * Returns a boxed Boolean, so null is possible, and unboxing it without a check would throw
     * NullPointerException; the same holds for isFbc.
     */
    Boolean isOffer();

    Boolean isFbc();

    String getOfferId();

    boolean getIsPreOrder();

    boolean getIsUpSell();

    boolean isBundledProductItem();

    PrinoNix getBundlePrinoNix(String bundledProductPrice);

    String getAddToCartParams();

    boolean isCashbackStickerVisible();
}
