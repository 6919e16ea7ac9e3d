/*
 * Wraps a LoyaltyPointData under "data" and a MetaData under "meta", as Gson reads them, and can
 * itself be put in a Parcel. Only the data part travels through the Parcel. metaData is not
 * written, so a copy rebuilt by CREATOR has null metadata.
 */
package com.jalladex.carrefouruae.api.model.loyaltypoint;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysanex.base.model.data.MetaData;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPointResponse implements Parcelable {

    @SerializedName("data")
    private LoyaltyPointData loyaltyPointData;
    @SerializedName("meta")
    private MetaData metaData;

    public LoyaltyPointData getLoyaltyPointData() {
        return loyaltyPointData;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setLoyaltyPointData(LoyaltyPointData loyaltyPointData) {
        this.loyaltyPointData = loyaltyPointData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its own fields, which is why the
        // reader passes LoyaltyPointData's class loader to find it again. A null loyaltyPointData
        // is written and read back as null.
        dest.writeParcelable(loyaltyPointData, flags);
    }

    protected LoyaltyPointResponse(Parcel in) {
        loyaltyPointData = in.readParcelable(LoyaltyPointData.class.getClassLoader());
    }

    public static final Creator<LoyaltyPointResponse> CREATOR = new Creator<LoyaltyPointResponse>() {
        @Override
        public LoyaltyPointResponse createFromParcel(Parcel in) {
            return new LoyaltyPointResponse(in);
        }

        @Override
        public LoyaltyPointResponse[] newArray(int size) {
            return new LoyaltyPointResponse[size];
        }
    };
}
