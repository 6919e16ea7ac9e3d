/*
 * Holds one product as returned by the product details JSON, with each field bound to its JSON key
 * through Gson's @SerializedName, and lets the whole object travel between Android components as a
 * Parcelable. Plain getters and setters expose the fields without checks. writeToParcel and the
 * Parcel constructor must handle fields in exactly the same order and encoding, since a Parcel
 * carries no field names. Nested lists and objects are handed to the parcelling of ProductGallery,
 * Unit, Sticker, Classification, Price and Stock. The two Object-typed fields, reviewList and
 * variantList, take no part in parcelling.
 */
package com.jalladex.carrefouruae.api.model.productDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.carrefouruae.api.model.product.Price;
import com.jalladex.carrefouruae.api.model.product.Sticker;
import com.jalladex.persistence.data.product.model.Stock;
import com.jalladex.persistence.data.product.model.Unit;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model for the product details page api.
 *
 */

public class ProductDetails implements Parcelable {

    /**
     * Fields use boxed types so a key missing from the JSON stays null rather than becoming 0 or
     * false, and the parcel code below keeps that null through a round trip.
     */
    @SerializedName("productId")
    private String productId;

    @SerializedName("image")
    private String image;

    @SerializedName("gallery")
    private List<ProductGallery> productGalleryList;

    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("rating")
    private Integer rating;

    @SerializedName("reviewCount")
    private Integer reviewCount;

    /**
     * Declared as Object, so Gson fills it with its generic types (maps, lists, strings, numbers)
     * for whatever the JSON holds; it is neither written to nor read from a Parcel, so a copy
     * rebuilt through CREATOR has it null.
     */
    @SerializedName("reviewList")
    private Object reviewList;

    @SerializedName("hasLabel")
    private Boolean hasLabel;

    @SerializedName("label")
    private String label;

    @SerializedName("name")
    private String name;

    @SerializedName("quantityType")
    private String quantityType;

    @SerializedName("unitType")
    private String unitType;

    @SerializedName("units")
    private List<Unit> unitList;

    @SerializedName("description")
    private String description;

    @SerializedName("oneQuantitySize")
    private String oneQuantitySize;

    /**
     * Order limits are Doubles rather than integers, so non-integer amounts such as 0.5 can be
     * held; they are only stored here and nothing ties them to each other.
     */
    @SerializedName("maxToOrder")
    private Double maxToOrder;

    @SerializedName("minimumToOrder")
    private Double minimumToOrder;

    @SerializedName("quantityIncrementValue")
    private Double quantityIncrementValue;

    @SerializedName("price")
    private Price price;

    @SerializedName("soldByWeight")
    private Boolean soldByWeight;

    @SerializedName("stickers")
    private List<Sticker> stickers;

    @SerializedName("classificationList")
    private List<Classification> classificationList;

    @SerializedName("averageWeightByKg")
    private Integer averageWeightByKg;

    /**
     * Like reviewList, an untyped Object that writeToParcel skips, so it does not survive
     * parcelling.
     */
    @SerializedName("variantList")
    private Object variantList;

    @SerializedName("stock")
    private Stock stock;


    /**
     * Getters and setters return and store the references as given, so a list handed out is the
     * same instance this object holds and changes to it show up here.
     */
    public Integer getAverageWeightByKg() {
        return averageWeightByKg;
    }

    public List<Classification> getClassificationList() {
        return classificationList;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getHasLabel() {
        return hasLabel;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public Double getMaxToOrder() {
        return maxToOrder;
    }

    public Double getMinimumToOrder() {
        return minimumToOrder;
    }

    public String getName() {
        return name;
    }

    public String getOneQuantitySize() {
        return oneQuantitySize;
    }

    public Price getPrice() {
        return price;
    }

    public List<ProductGallery> getProductGalleryList() {
        return productGalleryList;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Double getQuantityIncrementValue() {
        return quantityIncrementValue;
    }

    public String getQuantityType() {
        return quantityType;
    }

    public Integer getRating() {
        return rating;
    }

    public Integer getReviewCount() {
        return reviewCount;
    }

    public Object getReviewList() {
        return reviewList;
    }

    public Boolean getSoldByWeight() {
        return soldByWeight;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Stock getStock() {
        return stock;
    }

    public List<Unit> getUnitList() {
        return unitList;
    }

    public String getUnitType() {
        return unitType;
    }

    public Object getVariantList() {
        return variantList;
    }

    public void setAverageWeightByKg(Integer averageWeightByKg) {
        this.averageWeightByKg = averageWeightByKg;
    }

    public void setClassificationList(List<Classification> classificationList) {
        this.classificationList = classificationList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasLabel(Boolean hasLabel) {
        this.hasLabel = hasLabel;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMaxToOrder(Double maxToOrder) {
        this.maxToOrder = maxToOrder;
    }

    public void setMinimumToOrder(Double minimumToOrder) {
        this.minimumToOrder = minimumToOrder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOneQuantitySize(String oneQuantitySize) {
        this.oneQuantitySize = oneQuantitySize;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setProductGalleryList(List<ProductGallery> productGalleryList) {
        this.productGalleryList = productGalleryList;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setQuantityIncrementValue(Double quantityIncrementValue) {
        this.quantityIncrementValue = quantityIncrementValue;
    }

    public void setQuantityType(String quantityType) {
        this.quantityType = quantityType;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setReviewCount(Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setReviewList(Object reviewList) {
        this.reviewList = reviewList;
    }

    public void setSoldByWeight(Boolean soldByWeight) {
        this.soldByWeight = soldByWeight;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public void setUnitList(List<Unit> unitList) {
        this.unitList = unitList;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setVariantList(Object variantList) {
        this.variantList = variantList;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel; every read must mirror the
     * matching write in order and type, or later fields are read from the wrong bytes.
     */
    protected ProductDetails(Parcel in) {
        productId = in.readString();
        image = in.readString();
        // createTypedArrayList returns null when a null list was written, so a null gallery stays
        // null rather than becoming empty.
        productGalleryList = in.createTypedArrayList(ProductGallery.CREATOR);
        // Each nullable number is preceded by a flag byte: 0 means null and no value follows,
        // anything else means a value follows. For quantity 3 the stream holds byte 1 then int 3;
        // for null it holds only byte 0.
        if (in.readByte() == 0) {
            quantity = null;
        } else {
            quantity = in.readInt();
        }
        if (in.readByte() == 0) {
            rating = null;
        } else {
            rating = in.readInt();
        }
        if (in.readByte() == 0) {
            reviewCount = null;
        } else {
            reviewCount = in.readInt();
        }
        // Booleans use one tri-state byte: 0 for null, 1 for true, 2 for false. Reading 2 gives 2
        // == 1, which is false, so false comes back as false rather than null.
        byte tmpHasLabel = in.readByte();
        hasLabel = tmpHasLabel == 0 ? null : tmpHasLabel == 1;
        label = in.readString();
        name = in.readString();
        quantityType = in.readString();
        unitType = in.readString();
        unitList = in.createTypedArrayList(Unit.CREATOR);
        description = in.readString();
        oneQuantitySize = in.readString();
        if (in.readByte() == 0) {
            maxToOrder = null;
        } else {
            maxToOrder = in.readDouble();
        }
        if (in.readByte() == 0) {
            minimumToOrder = null;
        } else {
            minimumToOrder = in.readDouble();
        }
        if (in.readByte() == 0) {
            quantityIncrementValue = null;
        } else {
            quantityIncrementValue = in.readDouble();
        }
        // readParcelable uses Price's class loader to resolve the class name written by
        // writeParcelable; a price written as null comes back as null.
        price = in.readParcelable(Price.class.getClassLoader());
        byte tmpSoldByWeight = in.readByte();
        soldByWeight = tmpSoldByWeight == 0 ? null : tmpSoldByWeight == 1;
        stickers = in.createTypedArrayList(Sticker.CREATOR);
        classificationList = in.createTypedArrayList(Classification.CREATOR);
        if (in.readByte() == 0) {
            averageWeightByKg = null;
        } else {
            averageWeightByKg = in.readInt();
        }
        stock = in.readParcelable(Stock.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(image);
        dest.writeTypedList(productGalleryList);
        // The presence byte lets the reader tell null from a real 0; writeInt alone would unbox
        // null and throw a NullPointerException.
        if (quantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quantity);
        }
        if (rating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rating);
        }
        if (reviewCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(reviewCount);
        }
        // Encodes null, true and false as 0, 1 and 2, matching the tmpHasLabel decode in the
        // constructor.
        dest.writeByte((byte) (hasLabel == null ? 0 : hasLabel ? 1 : 2));
        dest.writeString(label);
        dest.writeString(name);
        dest.writeString(quantityType);
        dest.writeString(unitType);
        dest.writeTypedList(unitList);
        dest.writeString(description);
        dest.writeString(oneQuantitySize);
        // Doubles use the same presence-byte scheme as the integer fields above.
        if (maxToOrder == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(maxToOrder);
        }
        if (minimumToOrder == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(minimumToOrder);
        }
        if (quantityIncrementValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(quantityIncrementValue);
        }
        dest.writeParcelable(price, flags);
        dest.writeByte((byte) (soldByWeight == null ? 0 : soldByWeight ? 1 : 2));
        dest.writeTypedList(stickers);
        dest.writeTypedList(classificationList);
        if (averageWeightByKg == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(averageWeightByKg);
        }
        dest.writeParcelable(stock, flags);
    }

    /**
     * Android finds this static CREATOR field by name to unparcel ProductDetails; createFromParcel
     * defers to the protected constructor.
     */
    public static final Creator<ProductDetails> CREATOR = new Creator<ProductDetails>() {
        @Override
        public ProductDetails createFromParcel(Parcel in) {
            return new ProductDetails(in);
        }

        @Override
        public ProductDetails[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when Parcel reads arrays of
            // this type.
            return new ProductDetails[size];
        }
    };
}
