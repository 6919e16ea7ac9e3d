/*
 * Holds a code and name pair that Gson fills from the "code" and "name" JSON keys, and that
 * Android can pass between components as a Parcel.
 */
package com.jalladex.carrefouruae.api.model.contactus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactUsData implements Parcelable {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    /**
     * Reads the two strings in the same order writeToParcel writes them. Reordering either side
     * alone would swap code and name in the rebuilt object.
     */
    public ContactUsData(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<ContactUsData> CREATOR = new Creator<ContactUsData>() {
        @Override
        public ContactUsData createFromParcel(Parcel in) {
            return new ContactUsData(in);
        }

        @Override
        public ContactUsData[] newArray(int size) {
            return new ContactUsData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(name);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
