/*
 * Plain holder of a unit value string and an integer quantity exposed through UnitContract, which
 * can be built with the no-argument constructor and setters and is parcelled as a string followed
 * by an int. writeToParcel and the Parcel constructor must keep that order, and CREATOR lets
 * Android rebuild instances from a Parcel.
 */
package com.jalladex.carrefouruae.api.model.productDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.persistence.data.product.contract.UnitContract;

public class RecommendedProductUnit implements UnitContract {

    private String unitValue;
    /**
     * A primitive int, so an unset quantity reads as 0 rather than null and is parcelled as 0.
     */
    private int quantity;

    @Override
    public int getQuantity() {
        return quantity;
    }

    @Override
    public String getUnitValue() {
        return unitValue;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    public RecommendedProductUnit() {
    }

    protected RecommendedProductUnit(Parcel in) {
        unitValue = in.readString();
        quantity = in.readInt();
    }

    public static final Parcelable.Creator<RecommendedProductUnit> CREATOR = new Parcelable.Creator<RecommendedProductUnit>() {
        @Override
        public RecommendedProductUnit createFromParcel(Parcel in) {
            return new RecommendedProductUnit(in);
        }

        @Override
        public RecommendedProductUnit[] newArray(int size) {
            return new RecommendedProductUnit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitValue);
        dest.writeInt(quantity);
    }
}
