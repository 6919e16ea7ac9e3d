/*
 * Country of an address, filled from JSON by Gson or Jackson; Jackson ignores unknown fields. The
 * parcel holds isocode then name, and the Parcel constructor reads them back in that order, so the
 * two must change together.
 */
package com.jalladex.persistence.data.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.SerializedName;

/**
 * Country of an address; callers read its isocode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Country implements Parcelable {
	@SerializedName("isocode")
	private String isocode;
	@SerializedName("name")
	private String name;

	/**
	 * No-argument constructor for the JSON libraries to create an empty instance before filling
	 * its fields.
	 */
	public Country() {
	}

	protected Country(Parcel in) {
		isocode = in.readString();
		name = in.readString();
	}

	public String getIsocode() {
		return isocode;
	}

	public void setIsocode(String isocode) {
		this.isocode = isocode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(isocode);
		dest.writeString(name);
	}

	public static final Creator<Country> CREATOR = new Creator<Country>() {
		@Override
		public Country createFromParcel(Parcel in) {
			return new Country(in);
		}

		@Override
		public Country[] newArray(int size) {
			return new Country[size];
		}
	};
}
