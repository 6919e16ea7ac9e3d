/*
 * Describes a delivery area by code, name, food and non-food region names, zone id and two flags.
 * It is filled from JSON through the annotated keys, carried between Android components as a
 * Parcelable, and is also Serializable. The Parcel constructor and writeToParcel must keep the
 * same field order, and CREATOR rebuilds instances through that constructor.
 */
package com.jalladex.persistence.data.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeliveryArea implements Parcelable, Serializable {
	@SerializedName("code")
	private String code;
	@SerializedName("name")
	private String name;
	@SerializedName("foodDeliveryStore")
	private boolean foodDeliveryStore;
	/**
	 * The JSON keys posNonFoodName and posFoodName fill fields with different names, so the wire
	 * names stay fixed here.
	 */
	@SerializedName("posNonFoodName")
	private String nonFoodRegionName;
	@SerializedName("posFoodName")
	private String foodRegionName;
	/**
	 * Set by JSON binding or the Parcel constructor, and written to the Parcel as one byte like
	 * foodDeliveryStore.
	 */
	@SerializedName("isSlotsAvailable")
	private boolean isSlotsAvailable;
	@SerializedName("zoneId")
	private String zoneId;

	public java.lang.String getCode() {
		return code;
	}

	public void setCode(java.lang.String code) {
		this.code = code;
	}

	public java.lang.String getName() {
		return name;
	}

	public void setName(java.lang.String name) {
		this.name = name;
	}

	/**
	 * Boxes the primitive flag and returns it as Object, so callers must cast it to Boolean.
	 */
	public Object getFoodDeliveryStore() {
		return foodDeliveryStore;
	}

	public void setFoodDeliveryStore(boolean foodDeliveryStore) {
		this.foodDeliveryStore = foodDeliveryStore;
	}

	public String getNonFoodRegionName() {
		return nonFoodRegionName;
	}

	public void setNonFoodRegionName(String nonFoodRegionName) {
		this.nonFoodRegionName = nonFoodRegionName;
	}

	public String getFoodRegionName() {
		return foodRegionName;
	}

	public void setFoodRegionName(String foodRegionName) {
		this.foodRegionName = foodRegionName;
	}

	/**
	 * Leaves foodDeliveryStore and isSlotsAvailable false. The zoneid argument fills zoneId, which
	 * has a getter but no setter.
	 */
	public DeliveryArea(String code, String name, String nonFoodRegionName, String foodRegionName, String zoneid) {
		this.code = code;
		this.name = name;
		this.nonFoodRegionName = nonFoodRegionName;
		this.foodRegionName = foodRegionName;
		this.zoneId=zoneid;
	}

	public DeliveryArea() {
	}

	/**
	 * Order matches writeToParcel: two strings, a flag byte, two strings, a flag byte, then
	 * zoneId. Any nonzero byte reads as true.
	 */
	protected DeliveryArea(Parcel in) {
		code = in.readString();
		name = in.readString();
		foodDeliveryStore = in.readByte() != 0;
		nonFoodRegionName = in.readString();
		foodRegionName = in.readString();
		isSlotsAvailable = in.readByte() != 0;
		zoneId=in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeString(name);
		dest.writeByte((byte) (foodDeliveryStore ? 1 : 0));
		dest.writeString(nonFoodRegionName);
		dest.writeString(foodRegionName);
		dest.writeByte((byte) (isSlotsAvailable ? 1 : 0));
		dest.writeString(zoneId);
	}

	@Override
	public int describeContents() {
		return 0;
	}


	public String getZoneId() {
		return zoneId;
	}

	public static final Creator<DeliveryArea> CREATOR = new Creator<DeliveryArea>() {
		@Override
		public DeliveryArea createFromParcel(Parcel in) {
			return new DeliveryArea(in);
		}

		@Override
		public DeliveryArea[] newArray(int size) {
			return new DeliveryArea[size];
		}
	};
}
