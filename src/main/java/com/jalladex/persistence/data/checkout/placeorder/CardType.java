/*
 * Read-only Parcelable: Gson fills code and name from JSON, and the class exposes only getters.
 * The parcel stores code then name, and the Parcel constructor reads them in the same order.
 */
package com.jalladex.persistence.data.checkout.placeorder;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The card scheme of an order's payment (code and display name), as the order carries it.
 */
public class CardType implements Parcelable {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    /**
     * This is the only declared constructor, so there is no no-argument one; Gson creates
     * instances without calling a constructor.
     */
    protected CardType(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<CardType> CREATOR = new Parcelable.Creator<CardType>() {
        @Override
        public CardType createFromParcel(Parcel source) {
            return new CardType(source);
        }

        @Override
        public CardType[] newArray(int size) {
            return new CardType[size];
        }
    };
}
