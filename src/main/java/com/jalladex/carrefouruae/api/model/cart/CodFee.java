/*
 * Holds a cash-on-delivery fee from JSON (numeric value, formatted text and currency) and passes
 * it through Android parcels. Parcel order is formattedValue, currencyIso, value. currencyName is
 * not in the parcel, so it reads null after a round trip unless it is set again.
 */
package com.jalladex.carrefouruae.api.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CodFee implements Parcelable {
    @SerializedName("formattedValue")
    private String formattedValue;

    @SerializedName("currencyIso")
    private String currencyIso;

    @SerializedName("currencyName")
    private String currencyName;


    public double getValue() {
        return value;
    }

    /**
     * A primitive double, so a fee missing from the JSON reads as 0.0 rather than null.
     */
    @SerializedName("value")
    private double value;

    protected CodFee(final Parcel in) {
        formattedValue = in.readString();
        currencyIso = in.readString();
        value = in.readDouble();
    }

    public static final Creator<CodFee> CREATOR = new Creator<CodFee>() {
        @Override
        public CodFee createFromParcel(final Parcel in) {
            return new CodFee(in);
        }

        @Override
        public CodFee[] newArray(final int size) {
            return new CodFee[size];
        }
    };

    /**
     * Returns the same shared static CREATOR instance.
     */
    public static Creator<CodFee> getCREATOR() {
        return CREATOR;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public String getCurrencyIso() {
        return currencyIso;
    }

    public void setCurrencyName(final String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must keep the order formattedValue, currencyIso, value, which the Parcel constructor reads
     * back in that sequence.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(formattedValue);
        dest.writeString(currencyIso);
        dest.writeDouble(value);
    }
}
