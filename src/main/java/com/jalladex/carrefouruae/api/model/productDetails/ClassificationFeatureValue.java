/*
 * Wraps a single feature value string, read by Gson from the value key and returned through
 * ClassificationFeatureValueContract; its Parcel form is just that one string.
 */
package com.jalladex.carrefouruae.api.model.productDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationFeatureValueContract;
import com.google.gson.annotations.SerializedName;

public class ClassificationFeatureValue implements Parcelable,
        ClassificationFeatureValueContract {
    /**
     * The field name starts with a capital letter and matches the class name; the SerializedName,
     * not the field name, sets the JSON key.
     */
    @SerializedName("value")
    private String ClassificationFeatureValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getClassificationFeatureValue() {
        return this.ClassificationFeatureValue;
    }

    public void setClassificationFeatureValue(String paramString) {
        this.ClassificationFeatureValue = paramString;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        paramParcel.writeString(ClassificationFeatureValue);
    }

    /**
     * Public, unlike the other models' Parcel constructors, and it is the only constructor
     * declared, so creating an instance in code needs a Parcel.
     */
    public ClassificationFeatureValue(Parcel in) {
        this.ClassificationFeatureValue = in.readString();
    }

    public static final Creator<ClassificationFeatureValue> CREATOR = new Creator<ClassificationFeatureValue>() {
        @Override
        public ClassificationFeatureValue createFromParcel(Parcel source) {
            return new ClassificationFeatureValue(source);
        }

        @Override
        public ClassificationFeatureValue[] newArray(int size) {
            return new ClassificationFeatureValue[size];
        }
    };
}
