/*
 * Holds one add-on service offered with a product, such as warranty, installation, delivery and
 * gift-wrapping options plus its own price and stock. Gson fills it from the JSON keys named in
 * each SerializedName, and the product-detail layer reads it through ServiceProductContract.
 * Instances move between Android components as a Parcelable: writeToParcel flattens every field in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Most members are plain getters and setters with no checks, so null strings, price and
 * stock pass through unchanged.
 */
package com.jalladex.carrefouruae.api.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ServiceProductContract;
import com.jalladex.persistence.data.product.model.Stock;
import com.google.gson.annotations.SerializedName;

public class ServiceProduct implements Parcelable, ServiceProductContract {
    @SerializedName("code")
    private String code;
    @SerializedName("eligibleForGiftWrapping")
    private boolean eligibleForGiftWrapping;
    @SerializedName("freeDelivery")
    private boolean freeDelivery;
    @SerializedName("freeInstallation")
    private boolean freeInstallation;
    @SerializedName("genuineStock")
    private boolean genuineStock;
    @SerializedName("name")
    private String name;
    @SerializedName("onDemand")
    private boolean onDemand;
    @SerializedName("onlineName")
    private String onlineName;
    @SerializedName("preorder")
    private boolean preorder;
    @SerializedName("stock")
    private Stock stock;
    @SerializedName("price")
    private Price price;
    @SerializedName("productType")
    private String productType;
    @SerializedName("selected")
    private boolean selected;
    /**
     * There is no setter for this field, so only Gson or the Parcel constructor sets it, and a
     * missing JSON key leaves it at 0.
     */
    @SerializedName("yearOfWarranty")
    private int yearOfWarranty;
    @SerializedName("warranty")
    private boolean warranty;

    /**
     * Gson uses this constructor and then fills the fields by reflection, so every field starts at
     * null, false or 0.
     */
    public ServiceProduct() {
    }

    /**
     * Sets only code and name; every flag stays false, and price, stock and productType stay null.
     */
    public ServiceProduct(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Maps a null code to an empty string, so a service built with the no-arg constructor and
     * given no code key reports "" rather than null; getName has no such fallback.
     */
    @Override
    public String getCode() {
        return code == null ? "" : code;
    }

    public boolean getEligibleForGiftWrapping() {
        return eligibleForGiftWrapping;
    }

    public boolean getFreeDelivery() {
        return freeDelivery;
    }

    public boolean getFreeInstallation() {
        return freeInstallation;
    }

    public boolean getGenuineStock() {
        return genuineStock;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public boolean getOnDemand() {
        return onDemand;
    }

    public String getOnlineName() {
        return onlineName;
    }

    public boolean getPreorder() {
        return preorder;
    }

    @Override
    public Stock getStock() {
        return stock;
    }

    @Override
    public Price getPrice() {
        return price;
    }

    @Override
    public String getProductType() {
        return productType;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    public boolean getWarranty() {
        return warranty;
    }

    /**
     * Boxes the primitive field, so the result is never null; a missing JSON value comes back as
     * 0.
     */
    @Override
    public Integer getYearOfWarranty() {
        return yearOfWarranty;
    }

    public void setCode(String paramString) {
        this.code = paramString;
    }

    public void setEligibleForGiftWrapping(boolean paramBoolean) {
        this.eligibleForGiftWrapping = paramBoolean;
    }

    public void setFreeDelivery(boolean paramBoolean) {
        this.freeDelivery = paramBoolean;
    }

    public void setFreeInstallation(boolean paramBoolean) {
        this.freeInstallation = paramBoolean;
    }

    public void setGenuineStock(boolean paramBoolean) {
        this.genuineStock = paramBoolean;
    }

    public void setName(String paramString) {
        this.name = paramString;
    }

    public void setOnDemand(boolean paramBoolean) {
        this.onDemand = paramBoolean;
    }

    public void setOnlineName(String paramString) {
        this.onlineName = paramString;
    }

    public void setPreorder(boolean paramBoolean) {
        this.preorder = paramBoolean;
    }

    public void setPrice(Price paramPrice) {
        this.price = paramPrice;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSelected(boolean paramBoolean) {
        this.selected = paramBoolean;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public void setWarranty(boolean warranty) {
        this.warranty = warranty;
    }

    /**
     * Booleans go out as one byte each, 1 for true and 0 for false. Price and stock are written
     * with writeParcelable, which records their class so the reader can find the matching CREATOR.
     * yearOfWarranty sits between name and onDemand, and any new field must go in at the same
     * position on both sides.
     */
    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        paramParcel.writeString(this.code);
        paramParcel.writeByte(this.eligibleForGiftWrapping ? (byte) 1 : (byte) 0);
        paramParcel.writeByte(this.freeDelivery ? (byte) 1 : (byte) 0);
        paramParcel.writeByte(this.freeInstallation ? (byte) 1 : (byte) 0);
        paramParcel.writeByte(this.genuineStock ? (byte) 1 : (byte) 0);
        paramParcel.writeString(this.name);
        paramParcel.writeInt(this.yearOfWarranty);
        paramParcel.writeByte(this.onDemand ? (byte) 1 : (byte) 0);
        paramParcel.writeString(this.onlineName);
        paramParcel.writeByte(this.preorder ? (byte) 1 : (byte) 0);
        paramParcel.writeParcelable(this.price, paramInt);
        paramParcel.writeString(this.productType);
        paramParcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
        paramParcel.writeParcelable(this.stock, paramInt);
        paramParcel.writeByte(this.warranty ? (byte) 1 : (byte) 0);

    }

    /**
     * Each flag byte becomes a boolean through != 0, so any non-zero byte reads as true, and Price
     * and Stock are loaded through their own class loaders.
     */
    protected ServiceProduct(Parcel in) {
        code = in.readString();
        eligibleForGiftWrapping = in.readByte() != 0;
        freeDelivery = in.readByte() != 0;
        freeInstallation = in.readByte() != 0;
        genuineStock = in.readByte() != 0;
        name = in.readString();
        // read in the same order as written in writeToParcel
        yearOfWarranty = in.readInt();
        onDemand = in.readByte() != 0;
        onlineName = in.readString();
        preorder = in.readByte() != 0;
        price = in.readParcelable(Price.class.getClassLoader());
        productType = in.readString();
        selected = in.readByte() != 0;
        stock = in.readParcelable(Stock.class.getClassLoader());
        warranty = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances and typed arrays from a Parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<ServiceProduct> CREATOR = new Creator<ServiceProduct>() {
        @Override
        public ServiceProduct createFromParcel(Parcel in) {
            return new ServiceProduct(in);
        }

        @Override
        public ServiceProduct[] newArray(int size) {
            return new ServiceProduct[size];
        }
    };
}
