/*
 * Holds a unit value and a quantity, filled by Gson through the SerializedName keys and carried
 * between Android components as a Parcelable. writeToParcel writes unitValue and then quantity,
 * and the Parcel constructor reads them back in that order. The two must keep the same order.
 */
package com.jalladex.persistence.data.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.persistence.data.product.contract.UnitContract;
import com.google.gson.annotations.SerializedName;

public class Unit implements UnitContract {
    @SerializedName("unitValue")
    private String unitValue;

    @Override
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(final int quantity) {
        this.quantity = quantity;
    }

    @SerializedName("quantity")
    private int quantity;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.unitValue);
        dest.writeInt(this.quantity);
    }

    public Unit() {
    }

    protected Unit(final Parcel in) {
        this.unitValue = in.readString();
        this.quantity = in.readInt();
    }

    /**
     * Used by Android to rebuild a Unit from a parcel written by writeToParcel.
     */
    public static final Parcelable.Creator<Unit> CREATOR = new Parcelable.Creator<Unit>() {
        @Override
        public Unit createFromParcel(final Parcel source) {
            return new Unit(source);
        }

        @Override
        public Unit[] newArray(final int size) {
            return new Unit[size];
        }
    };

    @Override
    public String getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(final String unitValue) {
        this.unitValue = unitValue;
    }
}
