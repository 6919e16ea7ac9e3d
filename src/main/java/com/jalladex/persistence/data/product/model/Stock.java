/*
 * Holds a product's stock figures, read by Gson from the JSON keys named in the SerializedName
 * annotations and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order. Android rebuilds instances through
 * CREATOR. The getters expose the fields through StockContract, and the status is normalised when
 * it is read.
 */
package com.jalladex.persistence.data.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.persistence.data.product.contract.StockContract;
import com.google.gson.annotations.SerializedName;

public class Stock implements StockContract {
    @SerializedName("stockLevelStatus")
    private String stockLevelStatus;
    @SerializedName("stockLevel")
    private int stockLevel;
    @SerializedName("pos")
    private String pos;
    @SerializedName("value")
    private int value;

    public Stock() {
    }

    /**
     * pos stays null and value stays 0.
     */
    public Stock(final String stockLevelStatus, final int stockLevel) {
        this.stockLevelStatus = stockLevelStatus;
        this.stockLevel = stockLevel;
    }

    public Stock(final String stockLevelStatus, final int stockLevel, final String pos, final int value) {
        this.stockLevelStatus = stockLevelStatus;
        this.stockLevel = stockLevel;
        this.pos = pos;
        this.value = value;
    }

    /**
     * The read order must match writeToParcel exactly: status, level, pos, value.
     */
    protected Stock(final Parcel in) {
        this.stockLevelStatus = in.readString();
        this.stockLevel = in.readInt();
        this.pos = in.readString();
        this.value = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.stockLevelStatus);
        dest.writeInt(this.stockLevel);
        dest.writeString(this.pos);
        dest.writeInt(this.value);
    }

    @Override
    public String getStockLevelStatus() {
        // Removes every underscore and lowercases the rest using the default locale, so "IN_STOCK"
        // becomes "instock". A null status stays null.
        return stockLevelStatus != null ? stockLevelStatus.replace("_", "").toLowerCase() : null;
    }

    public void setStockLevelStatus(final String stockLevelStatus) {
        this.stockLevelStatus = stockLevelStatus;
    }

    @Override
    public int getStockLevel() {
        return stockLevel;
    }

    @Override
    public String getProductPos() {
        return this.pos;
    }

    @Override
    public Integer getValue() {
        // Autoboxes the primitive field, so this never returns null; an unset value reads as 0.
        return this.value;
    }

    public void setStockLevel(final int stockLevel) {
        this.stockLevel = stockLevel;
    }

    protected Stock(final String stockLevelStatus) {
        this.stockLevelStatus = stockLevelStatus;
    }

    /**
     * Used by Android to rebuild a Stock from a parcel written by writeToParcel.
     */
    public static final Parcelable.Creator<Stock> CREATOR = new Parcelable.Creator<Stock>() {
        @Override
        public Stock createFromParcel(final Parcel source) {
            return new Stock(source);
        }

        @Override
        public Stock[] newArray(final int size) {
            return new Stock[size];
        }
    };
}
