/*
 * Voucher amount as parsed by Gson, with currency, formatted and raw price strings, and a price
 * type. It can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same five strings in the same sequence.
 */
package com.jalladex.persistence.data.checkout.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VoucherValue implements Parcelable {

    @SerializedName("currencyIso")
    public String currencyIso;
    @SerializedName("formattedValue")
    public String formattedValue;
    @SerializedName("priceStringValue")
    public String priceStringValue;
    @SerializedName("priceType")
    public String priceType;
    @SerializedName("value")
    public String value;
    /**
     * Not written to the parcel, so an instance rebuilt through CREATOR has this null.
     */
    @SerializedName("currencyName")
    private String currencyName;

    /**
     * Gives Gson and callers a way to build an instance with every field null.
     */
    public VoucherValue() {
    }

    public String getCurrencyIso() {
        return currencyIso;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public String getPriceStringValue() {
        return priceStringValue;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence must match the read sequence in the Parcel constructor exactly, because a
     * parcel is read back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currencyIso);
        dest.writeString(this.formattedValue);
        dest.writeString(this.priceStringValue);
        dest.writeString(this.priceType);
        dest.writeString(this.value);
    }

    /**
     * Reads the five strings back in the sequence they were written; currencyName is left null.
     */
    protected VoucherValue(Parcel in) {
        this.currencyIso = in.readString();
        this.formattedValue = in.readString();
        this.priceStringValue = in.readString();
        this.priceType = in.readString();
        this.value = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances and typed arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<VoucherValue> CREATOR = new Parcelable.Creator<VoucherValue>() {
        @Override
        public VoucherValue createFromParcel(Parcel source) {
            return new VoucherValue(source);
        }

        @Override
        public VoucherValue[] newArray(int size) {
            return new VoucherValue[size];
        }
    };
}
