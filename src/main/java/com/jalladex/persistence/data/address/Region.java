/*
 * Holds a region's iso code, short iso code, country iso, name and areas, read from JSON through
 * the annotated keys and parcelled for passing between Android components. Only isocode,
 * countryIso and name go into the Parcel, in that order, so areas and isocodeShort are null after
 * a round trip.
 */
package com.jalladex.persistence.data.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Region implements Parcelable {
	/**
	 * Typed as Object, so callers must cast whatever JSON binding placed here. The value is not
	 * parcelled.
	 */
	@SerializedName("areas")
	private Object areas;
	@SerializedName("isocode")
	private String isocode;
	@SerializedName("isocodeShort")
	private Object isocodeShort;
	@SerializedName("countryIso")
	private String countryIso;
	@SerializedName("name")
	private String name;

	public Object getAreas() {
		return areas;
	}

	public void setAreas(Object areas) {
		this.areas = areas;
	}

	public java.lang.String getIsocode() {
		return isocode;
	}

	public void setIsocode(java.lang.String isocode) {
		this.isocode = isocode;
	}

	public Object getIsocodeShort() {
		return isocodeShort;
	}

	public void setIsocodeShort(Object isocodeShort) {
		this.isocodeShort = isocodeShort;
	}

	public java.lang.String getCountryIso() {
		return countryIso;
	}

	public void setCountryIso(java.lang.String countryIso) {
		this.countryIso = countryIso;
	}

	public java.lang.String getName() {
		return name;
	}

	public void setName(java.lang.String name) {
		this.name = name;
	}

	/**
	 * Sets only isocode and leaves the other fields null.
	 */
	public Region(String isocode) {
		this.isocode = isocode;
	}

	public Region() {
	}

	/**
	 * Reads the three strings in writeToParcel's order. Reordering either method alone would swap
	 * isocode, countryIso and name.
	 */
	protected Region(Parcel in) {
		isocode = in.readString();
		countryIso = in.readString();
		name = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(isocode);
		dest.writeString(countryIso);
		dest.writeString(name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Region> CREATOR = new Creator<Region>() {
		@Override
		public Region createFromParcel(Parcel in) {
			return new Region(in);
		}

		@Override
		public Region[] newArray(int size) {
			return new Region[size];
		}
	};
}
