/*
 * Represents one gallery image entry of the product details JSON, holding only an image string
 * mapped by Gson's @SerializedName; for Jackson it ignores unknown keys and leaves out null fields
 * when written. ProductGalleryContract declares the Parcelable methods overridden here, and
 * ProductDetails parcels its gallery list through this CREATOR.
 */
package com.jalladex.carrefouruae.api.model.productDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductGalleryContract;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

/**
 * Model for the product details page api - an entry of the gallery list.
 * Implements ProductGalleryContract.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProductGallery implements ProductGalleryContract {

    @SerializedName("image")
    private String image;

    /**
     * No-argument constructor for JSON libraries and for callers that fill the image through
     * setImage.
     */
    public ProductGallery() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single image string is the whole parcel form, read back by the Parcel constructor
        // below.
        dest.writeString(this.image);
    }

    protected ProductGallery(Parcel in) {
        this.image = in.readString();
    }

    public static final Parcelable.Creator<ProductGallery> CREATOR = new Parcelable.Creator<ProductGallery>() {
        @Override
        public ProductGallery createFromParcel(Parcel source) {
            return new ProductGallery(source);
        }

        @Override
        public ProductGallery[] newArray(int size) {
            return new ProductGallery[size];
        }
    };
}
