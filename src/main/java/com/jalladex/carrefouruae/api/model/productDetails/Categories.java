/*
 * Carries one category of a product (code, url, name and level) as read by Gson and exposed
 * through CategoryContract. It passes between Android components as a Parcelable whose writer and
 * Parcel constructor use the same order: code, url, name, level.
 */
package com.jalladex.carrefouruae.api.model.productDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.persistence.data.product.contract.CategoryContract;
import com.google.gson.annotations.SerializedName;

public class Categories implements Parcelable, CategoryContract {
    @SerializedName("code")
    private String code;
    @SerializedName("url")
    private String url;
    @SerializedName("name")
    private String name;
    /**
     * A missing JSON value leaves level at 0.
     */
    @SerializedName("level")
    private int level;


    /**
     * Gson uses this constructor and then fills the fields by reflection.
     */
    public Categories() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Returns the same name field as getName, since the class stores only one name.
     */
    @Override
    public String getNameAr() {
        return this.name;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeInt(level);
    }

    protected Categories(Parcel in) {
        this.code = in.readString();
        this.url = in.readString();
        this.name = in.readString();
        this.level = in.readInt();
    }

    public static final Creator<Categories> CREATOR = new Creator<Categories>() {
        @Override
        public Categories createFromParcel(Parcel source) {
            return new Categories(source);
        }

        @Override
        public Categories[] newArray(int size) {
            return new Categories[size];
        }
    };
}
