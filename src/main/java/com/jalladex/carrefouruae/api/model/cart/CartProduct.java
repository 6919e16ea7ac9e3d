/*
 * Plain holder for one item that a cart request is built from: product code, quantity as text,
 * offer id, express flag, and optional shipment, shop, service and display details. One
 * constructor covers a minimal item (code, quantity, offer, express). The other also keeps the
 * product name, thumbnail, shipment type and shipping indicator. Every other field is set
 * afterwards through setters.
 */
package com.jalladex.carrefouruae.api.model.cart;

import java.util.List;

public class CartProduct {

    private String productCode;
    private boolean isOffer;
    private String quantity;
    private String offerId;
    private String productShipmentType;
    /**
     * Starts as an empty string, so the getter returns "" when the four-argument constructor is
     * used; the longer constructor replaces it with whatever is passed, including null.
     */
    private String shippingIndicator = "";
    private List<String> shippingPurchaseIndicator;

    public List<String> getShippingPurchaseIndicator() {
        return shippingPurchaseIndicator;
    }

    public void setShippingPurchaseIndicator(List<String> shippingPurchaseIndicator) {
        this.shippingPurchaseIndicator = shippingPurchaseIndicator;
    }

    private String shopId;
    private String serviceProductCode;
    /**
     * Defaults to an empty string until setAccidentalServiceCode is called.
     */
    private String accidentalCode = "";
    /**
     * Boxed but starts as false, so getSoldByWeight returns null only if null is set explicitly.
     */
    private Boolean isSoldByWeight = false;
    private String shopName;
    private boolean isExpress;
    private String productName;
    private String thumbnailUrl;
    private String addToCartParams;

    /**
     * isExpress is unboxed into a primitive field, so passing a null Boolean throws
     * NullPointerException here and in the longer constructor.
     */
    public CartProduct(String productCode, String quantity, String offerId, Boolean isExpress) {
        this.productCode = productCode;
        this.quantity = quantity;
        this.offerId = offerId;
        this.isExpress = isExpress;
    }

    public CartProduct(String productCode, String quantity, String offerId, String productName,
                       String thumbnailUrl, String productShipmentType, Boolean isExpress,String shippingIndicator) {
        this.productCode = productCode;
        this.quantity = quantity;
        this.offerId = offerId;
        this.productName = productName;
        this.thumbnailUrl = thumbnailUrl;
        this.productShipmentType = productShipmentType;
        this.shippingIndicator=shippingIndicator;
        this.isExpress=isExpress;
    }
    public String getProductCode() {
        // Turns a null code into "", so callers can build request strings without a null check;
        // getOfferId has no such guard.
        return productCode == null ? "" : productCode;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOffer(boolean offer) {
        isOffer = offer;
    }

    public boolean isOffer() {
        return isOffer;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getServiceProductCode() {
        // Like getProductCode, turns an unset service code into "" rather than null.
        return serviceProductCode == null ? "" : serviceProductCode;
    }

    public void setServiceProductCode(String serviceProductCode) {
        this.serviceProductCode = serviceProductCode;
    }

    public String getAccidentalServiceCode() {
        return accidentalCode;
    }

    public void setAccidentalServiceCode(String accidentalCode) {
        this.accidentalCode = accidentalCode;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Boolean getSoldByWeight() {
        return isSoldByWeight;
    }

    public void setSoldByWeight(Boolean soldByWeight) {
        isSoldByWeight = soldByWeight;
    }

    public String getProductShipmentType() {
        return productShipmentType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean isExpress() {
        return isExpress;
    }

    public String getProductName() {
        return productName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getAddToCartParams() {
        return addToCartParams;
    }

    public void setAddToCartParams(String addToCartParams) {
        this.addToCartParams = addToCartParams;
    }
    public String getShippingIndicator() {
        return shippingIndicator;
    }
}
