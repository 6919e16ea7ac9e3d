/*
 * Holds the points earned from a loyalty reply, plus a progress-bar flag that lives only in
 * memory. Null-safe parcelling lets the nullable Double survive a trip through a Parcel.
 */
package com.jalladex.carrefouruae.api.model.loyaltypoint;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalladex.persistence.data.base.IAcceptableResponse;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPointData implements Parcelable, IAcceptableResponse {

    @SerializedName("pointsEarned")
    private Double pointsEarned;
    /**
     * Not written to the Parcel, so a copy rebuilt through CREATOR always comes back with false.
     */
    private boolean shouldHideProgressBar;

    /**
     * Objects built with this constructor start at 0.0 points with the progress bar shown, until a
     * field is overwritten.
     */
    public LoyaltyPointData() {
        pointsEarned = 0.0;
        shouldHideProgressBar = false;
    }

    public Double getPointsEarned() {
        return pointsEarned;
    }

    public boolean isShouldHideProgressBar() {
        return shouldHideProgressBar;
    }

    public void setShouldHideProgressBar(boolean shouldHideProgressBar) {
        this.shouldHideProgressBar = shouldHideProgressBar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A marker byte records whether pointsEarned is null, because writeDouble cannot carry
        // null. For example, 12.5 is written as byte 1 followed by 12.5, and null as byte 0 alone.
        if (pointsEarned == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(pointsEarned);
        }
    }

    protected LoyaltyPointData(Parcel in) {
        // Reads the marker written by writeToParcel: 0 restores null, and any other value means a
        // double follows.
        if (in.readByte() == 0) {
            pointsEarned = null;
        } else {
            pointsEarned = in.readDouble();
        }
    }

    public static final Creator<LoyaltyPointData> CREATOR = new Creator<LoyaltyPointData>() {
        @Override
        public LoyaltyPointData createFromParcel(Parcel in) {
            return new LoyaltyPointData(in);
        }

        @Override
        public LoyaltyPointData[] newArray(int size) {
            return new LoyaltyPointData[size];
        }
    };
}
