/*
 * Holds one named feature and its list of values, filled by Gson from the name and values keys and
 * exposed through ClassificationFeatureContract, whose getClassificationFeatureList here yields
 * value objects. It parcels the name followed by the value list. Each value carries its class, so
 * readList can rebuild ClassificationFeatureValue instances with that class's loader.
 */
package com.jalladex.carrefouruae.api.model.productDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationFeatureContract;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ClassificationFeatureValueContract;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFeature implements Parcelable,
        ClassificationFeatureContract {
    @SerializedName("values")
    private List<ClassificationFeatureValue> classificationFeatureValueList;
    @SerializedName("name")
    private String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public List<? extends ClassificationFeatureValueContract> getClassificationFeatureList() {
        return this.classificationFeatureValueList;
    }

    /**
     * Always returns null because the class keeps no code field.
     */
    @Override
    public String getCode() {
        return null;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public void setClassificationFeatureValueList(
            List<ClassificationFeatureValue> paramList) {
        this.classificationFeatureValueList = paramList;
    }

    public void setName(String paramString) {
        this.name = paramString;
    }

    /**
     * Writes the name and the feature values, and the Parcel constructor reads them in the same
     * order. Both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        paramParcel.writeString(this.name);
        // Unlike writeTypedList, writeList records each element's class, which is why the reader
        // needs only a class loader and no CREATOR.
        paramParcel.writeList(this.classificationFeatureValueList);
    }

    protected ClassificationFeature(Parcel in) {
        this.name = in.readString();
        // The list is created before readList because readList appends into an existing list
        // rather than making one.
        this.classificationFeatureValueList = new ArrayList<>();
        in.readList(this.classificationFeatureValueList,
                ClassificationFeatureValue.class.getClassLoader());
    }

    public static final Creator<ClassificationFeature> CREATOR = new Creator<ClassificationFeature>() {
        @Override
        public ClassificationFeature createFromParcel(Parcel source) {
            return new ClassificationFeature(source);
        }

        @Override
        public ClassificationFeature[] newArray(int size) {
            return new ClassificationFeature[size];
        }
    };
}
