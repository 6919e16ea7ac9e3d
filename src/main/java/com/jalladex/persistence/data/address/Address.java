/*
 * Holds one customer address, filled from JSON through the Gson keys on its fields and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must read
 * and write the same fields in the same order, and CREATOR rebuilds instances through that
 * constructor. hasDifference compares a subset of the location fields and uses isEqual, so null
 * and empty strings count as the same. getApartment and getBuilding split a separated value and,
 * as a side effect, store the raw value. getFloorApartmentName and getBlockBuildingName return
 * that stored value, so they read "" until the matching getter has run.
 */
package com.jalladex.persistence.data.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Address implements Parcelable {
	@SerializedName("id")
	private String id;
	@SerializedName("title")
	private String title;
	@SerializedName("titleCode")
	private String titleCode;
	@SerializedName("firstName")
	private String firstName;
	@SerializedName("lastName")
	private String lastName;
	@SerializedName("status")
	private String status;
	@SerializedName("companyName")
	private String companyName;
	@SerializedName("line1")
	private String line1;
	@SerializedName("line2")
	private String line2;
	@SerializedName("town")
	private String town;
	@SerializedName("region")
	private Region region;
	@SerializedName("postalCode")
	private String postalCode;
	@SerializedName("phone")
	private String phone;
	@SerializedName("country")
	private Country country;
	@SerializedName("shippingAddress")
	private boolean shippingAddress;
	@SerializedName("defaultAddress")
	private boolean defaultAddress;
	@SerializedName("isPhoneVerified")
	private boolean isPhoneVerified;
	@SerializedName("ssoType")
	private String ssoType;
	@SerializedName("streetName")
	private String streetName;
	@SerializedName("billingAddress")
	private boolean billingAddress;
	@SerializedName("deliveryArea")
	private DeliveryArea deliveryArea;
	/**
	 * The JSON key is "landmark" while the field and its accessors say landMarkData, so renaming
	 * the field does not change the wire name.
	 */
	@SerializedName("landmark")
	private String landMarkData;
	/**
	 * The JSON key is spelled "appartment", and existing payloads fill this field only while the
	 * annotation keeps that spelling.
	 */
	@SerializedName("appartment")
	private String apartment;
	@SerializedName("zone")
	private String zone;
	@SerializedName("building")
	private String building;
	@SerializedName("zoneNumber")
	private String zoneNumber;
	@SerializedName("makani")
	private String makani;
	@SerializedName("longitude")
	private String longitude;
	@SerializedName("latitude")
	private String latitude;
	@SerializedName("deliveryInstructions")
	private String deliveryInstructions;
	@SerializedName("addressLabel")
	private String addressLabel;
	@SerializedName("addressVerificationRefId")
	private String addressVerificationRefId;
	/**
	 * These two flags are not parcelled. After a Parcel round trip they come back with these
	 * initial values, true and false, because field initializers run before the Parcel constructor
	 * body.
	 */
	private boolean isAddressCompleted = true;
	private boolean isAddressSelected = false;
    /**
     * Prefix removed from the flat part in getApartment, so "Flat#12" becomes "12".
     */
    private final String Flat = "Flat#";


	/**
	 * Not parcelled, so all three are "" after unparcelling. emirate changes only through
	 * setEmirate, and the other two are filled only as a side effect of getBuilding and
	 * getApartment.
	 */
	private String emirate = "";
	private String blockBuildingName = "";
	private String floorApartmentName = "";

	/**
	 * Replaces null with "" before comparing, so one address with phone null and another with
	 * phone "" show no difference. The Boolean result is unboxed by the ! in hasDifference.
	 */
	private Boolean isEqual(String val1, String val2) {
		if (val1 == null)
			val1 = "";
		if (val2 == null)
			val2 = "";

		return val1.equals(val2);
	}

	//equality
	public boolean hasDifference(Address other) {
		// Compares only location, street, phone, building, apartment, zone, makani, town and the
		// billing and shipping flags; id, names, region, country, label and instructions are
		// ignored. Returns at the first mismatch. other must not be null.
		if (!isEqual(longitude, other.longitude))
			return true;
		if (!isEqual(latitude, other.latitude))
			return true;
		if (!isEqual(streetName, other.streetName))
			return true;
		if (!isEqual(phone, other.phone))
			return true;
		if (!isEqual(building, other.building))
			return true;
		if (!isEqual(apartment, other.apartment))
			return true;
		if (billingAddress != other.billingAddress)
			return true;
		if (shippingAddress != other.shippingAddress)
			return true;
		if (!isEqual(zone, other.zone))
			return true;
		if (!isEqual(makani, other.makani))
			return true;
		if (!isEqual(town, other.town))
			return true;

		return false;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so a new field must go at the
	 * same position in both methods. Each boolean travels as one byte, where any nonzero value
	 * means true. The nested Region, Country and DeliveryArea are rebuilt with their own class
	 * loaders.
	 */
	protected Address(Parcel in) {
		id = in.readString();
		title = in.readString();
		titleCode = in.readString();
		firstName = in.readString();
		lastName = in.readString();
		status = in.readString();
		companyName = in.readString();
		line1 = in.readString();
		line2 = in.readString();
		town = in.readString();
		// readParcelable gives back null where null was written, so region, country and
		// deliveryArea may be null after unparcelling.
		region = in.readParcelable(Region.class.getClassLoader());
		postalCode = in.readString();
		phone = in.readString();
		country = in.readParcelable(Country.class.getClassLoader());
		shippingAddress = in.readByte() != 0;
		defaultAddress = in.readByte() != 0;
		isPhoneVerified = in.readByte() != 0;
		ssoType = in.readString();
		streetName = in.readString();
		billingAddress = in.readByte() != 0;
		deliveryArea = in.readParcelable(DeliveryArea.class.getClassLoader());
		landMarkData = in.readString();
		apartment = in.readString();
		zone = in.readString();
		building = in.readString();
		zoneNumber = in.readString();
		makani = in.readString();
		longitude = in.readString();
		latitude = in.readString();
		deliveryInstructions = in.readString();
		addressLabel = in.readString();
		addressVerificationRefId = in.readString();
	}

	public Address() {
	}

	/**
	 * This write order is the Parcel layout that the Parcel constructor reads back. Selection,
	 * completion, emirate and the cached building and apartment names are not written, so they are
	 * lost across the Parcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(titleCode);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(status);
		dest.writeString(companyName);
		dest.writeString(line1);
		dest.writeString(line2);
		dest.writeString(town);
		dest.writeParcelable(region, flags);
		dest.writeString(postalCode);
		dest.writeString(phone);
		dest.writeParcelable(country, flags);
		dest.writeByte((byte) (shippingAddress ? 1 : 0));
		dest.writeByte((byte) (defaultAddress ? 1 : 0));
		dest.writeByte((byte) (isPhoneVerified ? 1 : 0));
		dest.writeString(ssoType);
		dest.writeString(streetName);
		dest.writeByte((byte) (billingAddress ? 1 : 0));
		dest.writeParcelable(deliveryArea, flags);
		dest.writeString(landMarkData);
		dest.writeString(apartment);
		dest.writeString(zone);
		dest.writeString(building);
		dest.writeString(zoneNumber);
		dest.writeString(makani);
		dest.writeString(longitude);
		dest.writeString(latitude);
		dest.writeString(deliveryInstructions);
		dest.writeString(addressLabel);
		dest.writeString(addressVerificationRefId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android uses this public static CREATOR to rebuild Address objects and arrays from a Parcel.
	 * It delegates to the protected Parcel constructor.
	 */
	public static final Creator<Address> CREATOR = new Creator<Address>() {
		@Override
		public Address createFromParcel(Parcel in) {
			return new Address(in);
		}

		@Override
		public Address[] newArray(int size) {
			return new Address[size];
		}
	};

	public java.lang.String getId() {
		return id;
	}

	public void setId(java.lang.String id) {
		this.id = id;
	}

	/**
	 * Returns the String title typed as Object, so callers must cast it to use it as text;
	 * getCompanyName and getLine2 do the same.
	 */
	public java.lang.Object getTitle() {
		return title;
	}

	public void setTitle(java.lang.String title) {
		this.title = title;
	}

	public java.lang.String getTitleCode() {
		return titleCode;
	}

	public void setTitleCode(java.lang.String titleCode) {
		this.titleCode = titleCode;
	}

	public java.lang.String getFirstName() {
		return firstName;
	}

	public void setFirstName(java.lang.String firstName) {
		this.firstName = firstName;
	}

	public java.lang.String getLastName() {
		return lastName;
	}

	public void setLastName(java.lang.String lastName) {
		this.lastName = lastName;
	}

	public java.lang.String getStatus() {
		return status;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}

	public java.lang.Object getCompanyName() {
		return companyName;
	}

	public void setCompanyName(java.lang.String companyName) {
		this.companyName = companyName;
	}

	public java.lang.String getLine1() {
		return line1;
	}

	public void setLine1(java.lang.String line1) {
		this.line1 = line1;
	}

	public java.lang.Object getLine2() {
		return line2;
	}

	public void setLine2(java.lang.String line2) {
		this.line2 = line2;
	}

	public java.lang.String getTown() {
		return town;
	}

	public void setTown(java.lang.String town) {
		this.town = town;
	}

	public Region getRegion() {
		return region;
	}

	public void setRegion(Region region) {
		this.region = region;
	}

	public java.lang.String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(java.lang.String postalCode) {
		this.postalCode = postalCode;
	}

	public java.lang.String getPhone() {
		return phone;
	}

	public void setPhone(java.lang.String phone) {
		this.phone = phone;
	}

	public Country getCountry() {
		return country;
	}

	public void setCountry(Country country) {
		this.country = country;
	}

	public java.lang.Boolean getShippingAddress() {
		return shippingAddress;
	}

	/**
	 * Unboxes its argument into the primitive field, so null throws NullPointerException. The same
	 * holds for setDefaultAddress, setPhoneVerified and setBillingAddress, while their getters box
	 * the primitive on return.
	 */
	public void setShippingAddress(java.lang.Boolean shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public java.lang.Boolean getDefaultAddress() {
		return defaultAddress;
	}

	public void setDefaultAddress(java.lang.Boolean defaultAddress) {
		this.defaultAddress = defaultAddress;
	}

	public java.lang.Boolean isPhoneVerified() {
		return isPhoneVerified;
	}

	public void setPhoneVerified(java.lang.Boolean phoneVerified) {
		isPhoneVerified = phoneVerified;
	}

	public java.lang.String getSsoType() {
		return ssoType;
	}

	public void setSsoType(java.lang.String ssoType) {
		this.ssoType = ssoType;
	}

	public java.lang.String getStreetName() {
		return streetName;
	}

	public void setStreetName(java.lang.String streetName) {
		this.streetName = streetName;
	}

	public java.lang.Boolean getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(java.lang.Boolean billingAddress) {
		this.billingAddress = billingAddress;
	}

	public DeliveryArea getDeliveryArea() {
		return deliveryArea;
	}

	public void setDeliveryArea(DeliveryArea deliveryArea) {
		this.deliveryArea = deliveryArea;
	}

	public String getLandMarkData() {
		return landMarkData;
	}

	public void setLandMarkData(String landMarkData) {
		this.landMarkData = landMarkData;
	}

	/**
	 * Treats "|" and ":" as the same separator and returns the second part with "Flat#" removed.
	 * For example, "Floor 2|Flat#12" becomes "Floor 2:Flat#12", splits into ["Floor 2", "Flat#12"]
	 * and yields "12". A value with no separator, or null, comes back unchanged, and parts after
	 * the second are dropped, so "a:b:c" gives "b".
	 */
	public String getApartment() {
        String fullAppartment = apartment;
		// The raw value is stored before any check, so floorApartmentName becomes null when
		// apartment is null.
		floorApartmentName = fullAppartment;
		if (fullAppartment != null) {
			fullAppartment = fullAppartment.replace("|", ":");
			String[] arraySpliter = fullAppartment.split(":");
			if (arraySpliter != null && arraySpliter.length >= 2) {
				fullAppartment = arraySpliter[1].replace(Flat, "");
				return fullAppartment;
			}
		}
		return apartment;
	}

	/**
	 * Does not refresh floorApartmentName, which changes only on the next getApartment call.
	 */
	public void setApartment(String apartment) {
		this.apartment = apartment;
	}

	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	/**
	 * Splits the same way as getApartment but returns the first part untouched, so "Block A|Tower
	 * 3" yields "Block A". "Tower 3" alone has no separator and is returned as stored.
	 */
	public String getBuilding() {
		String fullBuilding = building;
		// Records the full raw value, even when it is null, for getBlockBuildingName before any
		// splitting.
		blockBuildingName = fullBuilding;
		if (fullBuilding != null) {
			fullBuilding = fullBuilding.replace("|", ":");
			String[] arraySpliter = fullBuilding.split(":");
			if (arraySpliter != null && arraySpliter.length >= 2) {
				fullBuilding = arraySpliter[0];
				return fullBuilding;
			}
		}
		return building;

	}

	/**
	 * Does not refresh blockBuildingName, which changes only on the next getBuilding call.
	 */
	public void setBuilding(String building) {
		this.building = building;
	}

	public String getZoneNumber() {
		return zoneNumber;
	}

	public void setZoneNumber(String zoneNumber) {
		this.zoneNumber = zoneNumber;
	}

	public String getMakani() {
		return makani;
	}

	public void setMakani(String makani) {
		this.makani = makani;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * The accessor names differ from the field, whose JSON key is "deliveryInstructions".
	 */
	public String getInstructions() {
		return deliveryInstructions;
	}

	public void setInstructions(String instructions) {
		this.deliveryInstructions = instructions;
	}

	public String getAddressLabel() {
		return addressLabel;
	}

	public void setAddressLabel(String addressLabel) {
		this.addressLabel = addressLabel;
	}

	public String getAddressVerificationRefId() {
		return addressVerificationRefId;
	}

	public void setAddressVerificationRefId(String addressVerificationRefId) {
		this.addressVerificationRefId = addressVerificationRefId;
	}

	/**
	 * Starts true, so a new or unparcelled address counts as completed until
	 * setAddressCompleted(false) is called.
	 */
	public boolean isAddressCompleted() {
		return isAddressCompleted;
	}

	public void setAddressCompleted(boolean addressCompleted) {
		isAddressCompleted = addressCompleted;
	}

	public boolean isAddressSelected() {
		return isAddressSelected;
	}

	public void setAddressSelected(boolean addressSelected) {
		isAddressSelected = addressSelected;
	}

	public String getEmirate() {
		return emirate;
	}

	public void setEmirate(String emirate) {
		this.emirate = emirate;
	}

	/**
	 * Returns the raw building value seen by the last getBuilding call, or "" if it has not run.
	 * It is not read from the current field.
	 */
	public String getBlockBuildingName() {
		return blockBuildingName;
	}

	/**
	 * Returns the raw apartment value seen by the last getApartment call, or "" if it has not run.
	 */
	public String getFloorApartmentName() {
		return floorApartmentName;
	}
}
