/*
 * Groups the features of one classification under a code and name, read by Gson (and by Jackson
 * for features) and handed to the product-detail layer through ClassificationContract. It parcels
 * code, then name, then the feature list. That list is written with ClassificationFeature's own
 * Parcelable code and rebuilt through ClassificationFeature.CREATOR.
 */
package com.jalladex.carrefouruae.api.model.productDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationContract;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationFeatureContract;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Classification implements Parcelable, ClassificationContract {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    /**
     * Both Gson and Jackson map the features key here, so either parser fills the same list.
     */
    @JsonProperty("features")
    @SerializedName("features")
    private List<ClassificationFeature> features;


    public Classification() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself rather than a copy; it stays null when neither the JSON nor a
     * setter supplied one.
     */
    @Override
    public List<? extends ClassificationFeatureContract> getClassificationFeatureList() {
        return this.features;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public void setClassificationFeatureList(
            List<ClassificationFeature> classificationFeatureList) {
        this.features = classificationFeatureList;
    }

    public void setCode(String paramString) {
        this.code = paramString;
    }

    public void setName(String paramString) {
        this.name = paramString;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        paramParcel.writeString(this.code);
        paramParcel.writeString(this.name);
        // writeTypedList stores no class names, so the reader must know the element type; the
        // constructor supplies ClassificationFeature.CREATOR for that.
        paramParcel.writeTypedList(features);
    }

    protected Classification(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.features = in.createTypedArrayList(ClassificationFeature.CREATOR);
    }

    public static final Creator<Classification> CREATOR = new Creator<Classification>() {
        @Override
        public Classification createFromParcel(Parcel source) {
            return new Classification(source);
        }

        @Override
        public Classification[] newArray(int size) {
            return new Classification[size];
        }
    };
}
