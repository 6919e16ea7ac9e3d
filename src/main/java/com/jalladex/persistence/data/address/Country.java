package com.jalladex.persistence.data.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The country of an address. (Smallest piece the address model needs.)
 */
public class Country implements Parcelable {
    @SerializedName("isocode")
    private String isocode;

    @SerializedName("name")
    private String name;

    public Country() {
    }

    protected Country(Parcel in) {
        isocode = in.readString();
        name = in.readString();
    }

    public String getIsocode() {
        return isocode;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isocode);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
