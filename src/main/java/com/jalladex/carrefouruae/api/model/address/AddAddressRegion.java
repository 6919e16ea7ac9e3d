/*
 * Models one region from a JSON response, with its ISO codes, name and the delivery areas it
 * contains, and passes it through Android parcels. writeToParcel and the parcel constructor share
 * a fixed order: isocode, countryIso, name, then the typed area list. Each element of that list is
 * written and rebuilt by AddAddressArea's own writeToParcel and CREATOR.
 */
package com.jalladex.carrefouruae.api.model.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddAddressRegion implements Parcelable {
    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives here; it is neither written nor
     * read by the parcel code, so it is null after a parcel round trip.
     */
    @SerializedName("isocodeShort")
    private Object isocodeShort;

    @SerializedName("isocode")
    private String isocode;

    @SerializedName("countryIso")
    private String countryIso;

    @SerializedName("name")
    private String name;

    @SerializedName("areas")
    private List<AddAddressArea> addAddressAreaList;

    public Object getIsocodeShort() {
        return isocodeShort;
    }

    public String getIsocode() {
        return isocode;
    }

    public String getCountryIso() {
        return countryIso;
    }

    public String getName() {
        return name;
    }

    public List<AddAddressArea> getAddAddressAreaList() {
        return addAddressAreaList;
    }

    public void setIsocodeShort(Object isocodeShort) {
        this.isocodeShort = isocodeShort;
    }

    public void setIsocode(String isocode) {
        this.isocode = isocode;
    }

    public void setCountryIso(String countryIso) {
        this.countryIso = countryIso;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddAddressAreaList(List<AddAddressArea> addAddressAreaList) {
        this.addAddressAreaList = addAddressAreaList;
    }


    protected AddAddressRegion(Parcel in) {
        isocode = in.readString();
        countryIso = in.readString();
        name = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a
        // missing area list stays null instead of becoming empty.
        addAddressAreaList = in.createTypedArrayList(AddAddressArea.CREATOR);
    }

    public static final Creator<AddAddressRegion> CREATOR = new Creator<AddAddressRegion>() {
        @Override
        public AddAddressRegion createFromParcel(Parcel in) {
            return new AddAddressRegion(in);
        }

        @Override
        public AddAddressRegion[] newArray(int size) {
            return new AddAddressRegion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isocode);
        dest.writeString(countryIso);
        dest.writeString(name);
        dest.writeTypedList(addAddressAreaList);
    }
}
