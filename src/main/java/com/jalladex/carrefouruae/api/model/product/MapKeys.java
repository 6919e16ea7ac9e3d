/*
 * Holds product attributes keyed by JSON names such as quantity_increment and unit_of_measure,
 * each parsed as a list of strings, and lets the object travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the twelve lists in one fixed
 * sequence, and CREATOR rebuilds instances from that sequence, so both sides must change together.
 * The values stay as text; nothing here parses them into numbers.
 */
package com.jalladex.carrefouruae.api.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Package-private, and its only declared constructor takes a Parcel, so outside this package
 * instances come from JSON parsing or from CREATOR.
 */
class MapKeys implements Parcelable {


    /**
     * Each attribute is typed as a list of strings, so a caller that wants a single value, such as
     * the first element, must handle a null list or an empty one.
     */
    @SerializedName("quantity_increment")
    private List<String> quantityIncrementValue;

    @SerializedName("maximum_quantity")
    private List<String> maxToOrder;

    @SerializedName("minimum_quantity")
    private List<String> minimumToOrder;

    @SerializedName("unit_of_measure")
    private List<String> unitType;

    @SerializedName("productCurrencyCode")
    private List<String> currency;

    @SerializedName("average_weight_per_piece")
    private List<String> averageWeightPerPiece;

    @SerializedName("average_piece_per_kg")
    private List<String> averagepiecePerKG;

    @SerializedName("productType")
    private List<String> productType;

    @SerializedName("points")
    private List<String> numberOfPoints;

    @SerializedName("stickers")
    private List<String> stickers;

    @SerializedName("size")
    private List<String> size;

    @SerializedName("productPromo")
    private List<String> productPromo;

    /**
     * Reads the lists back in exactly the order writeToParcel wrote them. Size comes before
     * stickers here, unlike in the field declarations, and this matches the write side. A list
     * written as null comes back as null rather than as an empty list.
     */
    protected MapKeys(Parcel in) {
        quantityIncrementValue = in.createStringArrayList();
        maxToOrder = in.createStringArrayList();
        minimumToOrder = in.createStringArrayList();
        unitType = in.createStringArrayList();
        currency = in.createStringArrayList();
        averageWeightPerPiece = in.createStringArrayList();
        averagepiecePerKG = in.createStringArrayList();
        productType = in.createStringArrayList();
        numberOfPoints = in.createStringArrayList();
        size = in.createStringArrayList();
        stickers = in.createStringArrayList();
        productPromo = in.createStringArrayList();
    }


    public List<String> getAverageWeightPerPiece() {
        return averageWeightPerPiece;
    }

    public List<String> getAveragepiecePerKG() {
        return averagepiecePerKG;
    }

    public List<String> getCurrency() {
        return currency;
    }

    public List<String> getMaxToOrder() {
        return maxToOrder;
    }

    public List<String> getMinimumToOrder() {
        return minimumToOrder;
    }

    public List<String> getNumberOfPoints() {
        return numberOfPoints;
    }

    public List<String> getProductPromo() {
        return productPromo;
    }

    public List<String> getProductType() {
        return productType;
    }

    public List<String> getQuantityIncrementValue() {
        return quantityIncrementValue;
    }

    public List<String> getSize() {
        return size;
    }

    public List<String> getStickers() {
        return stickers;
    }

    public List<String> getUnitType() {
        return unitType;
    }

    public void setAverageWeightPerPiece(List<String> averageWeightPerPiece) {
        this.averageWeightPerPiece = averageWeightPerPiece;
    }

    public void setAveragepiecePerKG(List<String> averagepiecePerKG) {
        this.averagepiecePerKG = averagepiecePerKG;
    }

    public void setCurrency(List<String> currency) {
        this.currency = currency;
    }

    public void setMaxToOrder(List<String> maxToOrder) {
        this.maxToOrder = maxToOrder;
    }

    public void setMinimumToOrder(List<String> minimumToOrder) {
        this.minimumToOrder = minimumToOrder;
    }

    public void setNumberOfPoints(List<String> numberOfPoints) {
        this.numberOfPoints = numberOfPoints;
    }

    public void setProductPromo(List<String> productPromo) {
        this.productPromo = productPromo;
    }

    public void setProductType(List<String> productType) {
        this.productType = productType;
    }

    public void setQuantityIncrementValue(List<String> quantityIncrementValue) {
        this.quantityIncrementValue = quantityIncrementValue;
    }

    public void setSize(List<String> size) {
        this.size = size;
    }

    public void setStickers(List<String> stickers) {
        this.stickers = stickers;
    }

    public void setUnitType(List<String> unitType) {
        this.unitType = unitType;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve lists in a fixed order that the Parcel constructor mirrors one for one.
     * Inserting, dropping or reordering a write without the same change there shifts every later
     * list into the wrong field. The flags argument is unused because only string lists are
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(quantityIncrementValue);
        dest.writeStringList(maxToOrder);
        dest.writeStringList(minimumToOrder);
        dest.writeStringList(unitType);
        dest.writeStringList(currency);
        dest.writeStringList(averageWeightPerPiece);
        dest.writeStringList(averagepiecePerKG);
        dest.writeStringList(productType);
        dest.writeStringList(numberOfPoints);
        dest.writeStringList(size);
        dest.writeStringList(stickers);
        dest.writeStringList(productPromo);
    }

    /**
     * The Parcelable contract requires this exact name, CREATOR. createFromParcel hands off to the
     * Parcel constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<MapKeys> CREATOR = new Creator<MapKeys>() {
        @Override
        public MapKeys createFromParcel(Parcel in) {
            return new MapKeys(in);
        }

        @Override
        public MapKeys[] newArray(int size) {
            return new MapKeys[size];
        }
    };
}
