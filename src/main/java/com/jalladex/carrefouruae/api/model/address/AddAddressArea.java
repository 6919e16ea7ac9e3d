/*
 * Holds one delivery area from a JSON response (keys code, foodDeliveryStore and name) and carries
 * it between Android components as a Parcelable. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them: code, name, then one byte that encodes the nullable
 * Boolean.
 */
package com.jalladex.carrefouruae.api.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddAddressArea implements Parcelable {
    @SerializedName("code")
    private String code;

    @SerializedName("foodDeliveryStore")
    private Boolean foodDeliveryStore;

    @SerializedName("name")
    private String name;

    public String getCode() { return code; }

    public Boolean getFoodDeliveryStore() {
        return foodDeliveryStore;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) { this.code = code; }


    public void setFoodDeliveryStore(Boolean foodDeliveryStore) {
        this.foodDeliveryStore = foodDeliveryStore;
    }

    public void setName(String name) {
        this.name = name;
    }


    protected AddAddressArea(Parcel in) {
        code = in.readString();
        name = in.readString();
        // 0 = null, 1 = true, anything else = false
        byte foodDeliveryStoreVal = in.readByte();
        foodDeliveryStore = foodDeliveryStoreVal == 0x00 ? null : foodDeliveryStoreVal == 0x01;
    }

    /**
     * Android's parcel machinery looks up this static CREATOR field to rebuild instances; newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<AddAddressArea> CREATOR = new Creator<AddAddressArea>() {
        @Override
        public AddAddressArea createFromParcel(Parcel in) {
            return new AddAddressArea(in);
        }

        @Override
        public AddAddressArea[] newArray(int size) {
            return new AddAddressArea[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        // False is written as 2 rather than 0, so 0 stays reserved for null and the reader can
        // tell the three states apart.
        dest.writeByte((byte) (foodDeliveryStore == null ? 0x00 : foodDeliveryStore ? 0x01 : 0x02));
    }

}
