/*
 * Holds one voucher that Gson parses from JSON and that Android can pass between components as a
 * Parcelable. Every field except isPercentage is a String, and nothing here parses or checks the
 * values, so amounts, dates, points and counts stay exactly as the server sent them. writeToParcel
 * writes 28 strings, then one byte for isPercentage, then imageUrl, and the Parcel constructor
 * reads them back in that exact order. Android reaches that constructor through CREATOR. Any field
 * added to the class must be added at the same position on both the write side and the read side.
 */
package com.jalladex.carrefouruae.api.model.voucher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Voucher implements Parcelable {

    @SerializedName("amount")
    private String amount;
    @SerializedName("availability")
    private String availability;
    /**
     * Dates are kept as raw server strings, and this class does no date parsing or time-zone
     * handling.
     */
    @SerializedName("begin_date")
    private String begin_date;
    @SerializedName("expiration_date")
    private String expiration_date;
    @SerializedName("format")
    private String format;
    @SerializedName("mimetype")
    private String mimetype;
    @SerializedName("numhome")
    private String numhome;
    @SerializedName("numvouchers")
    private String numvouchers;
    @SerializedName("shortdesc")
    private String shortdesc;
    @SerializedName("type")
    private String type;
    @SerializedName("unity")
    private String unity;
    @SerializedName("voucher_name")
    private String voucher_name;
    @SerializedName("vouchertype")
    private String vouchertype;
    @SerializedName("xml_ean")
    private String xml_ean;
    @SerializedName("short_code")
    private String short_code;


    @SerializedName("money")
    private String money;
    @SerializedName("points")
    private String points;
    @SerializedName("burn_date")
    private String burn_date;
    @SerializedName("description")
    private String description;
    @SerializedName("numserver_paid")
    private String numserver_paid;
    @SerializedName("numcampaign")
    private String numcampaign;
    @SerializedName("code")
    private String code;
    @SerializedName("minvalue")
    private String minvalue;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;


    @SerializedName("detailsDescription")
    private String detailsDescription;
    @SerializedName("location")
    private String location;
    @SerializedName("precentageValue")
    private String precentageValue;
    /**
     * This is a boxed Boolean so that a missing "isPercentage" key stays null, which is different
     * from false and survives parceling through the three-state byte.
     */
    @SerializedName("isPercentage")
    private Boolean isPercentage;
    @SerializedName("imageUrl")
    private String imageUrl;


    /**
     * A Parcel stores no field names, so values come back purely by position. Adding, removing or
     * reordering a read here without the same change in writeToParcel would shift every later
     * value into the wrong field.
     */
    protected Voucher(Parcel in) {
        amount = in.readString();
        availability = in.readString();
        begin_date = in.readString();
        expiration_date = in.readString();
        format = in.readString();
        mimetype = in.readString();
        numhome = in.readString();
        numvouchers = in.readString();
        shortdesc = in.readString();
        type = in.readString();
        unity = in.readString();
        voucher_name = in.readString();
        vouchertype = in.readString();
        xml_ean = in.readString();
        short_code = in.readString();
        money = in.readString();
        points = in.readString();
        burn_date = in.readString();
        description = in.readString();
        numserver_paid = in.readString();
        numcampaign = in.readString();
        code = in.readString();
        minvalue = in.readString();
        name = in.readString();
        title = in.readString();
        detailsDescription = in.readString();
        location = in.readString();
        precentageValue = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte tmpIsPercentage = in.readByte();
        // Only 1 gives true, and any other non-zero byte gives false. For example, a stored
        // Boolean.FALSE is written as 2 and read back as false.
        isPercentage = tmpIsPercentage == 0 ? null : tmpIsPercentage == 1;
        // imageUrl is read after the flag byte because writeToParcel writes it last, and reading
        // it earlier would misalign both values.
        imageUrl = in.readString();
    }

    /**
     * The Parcelable contract needs a public static CREATOR field, and createFromParcel hands off
     * to the protected constructor.
     */
    public static final Creator<Voucher> CREATOR = new Creator<Voucher>() {
        @Override
        public Voucher createFromParcel(Parcel in) {
            return new Voucher(in);
        }

        @Override
        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };

    /**
     * The getters return the stored values as they are, so any of them can be null when the JSON
     * had no such key.
     */
    public String getAmount() {
        return amount;
    }

    public String getAvailability() {
        return availability;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public String getBurn_date() {
        return burn_date;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailsDescription() {
        return detailsDescription;
    }

    public String getExpiration_date() {
        return expiration_date;
    }

    public String getFormat() {
        return format;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getMimetype() {
        return mimetype;
    }

    public String getMinvalue() {
        return minvalue;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getNumcampaign() {
        return numcampaign;
    }

    public String getNumhome() {
        return numhome;
    }

    public String getNumserver_paid() {
        return numserver_paid;
    }

    public String getNumvouchers() {
        return numvouchers;
    }

    /**
     * The result can be null, and unboxing it directly, for example in an if condition, would
     * throw a NullPointerException.
     */
    public Boolean getPercentage() {
        return isPercentage;
    }

    public String getPoints() {
        return points;
    }

    public String getPrecentageValue() {
        return precentageValue;
    }

    public String getShort_code() {
        return short_code;
    }

    public String getShortdesc() {
        return shortdesc;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUnity() {
        return unity;
    }

    public String getVoucher_name() {
        return voucher_name;
    }

    public String getVouchertype() {
        return vouchertype;
    }

    public String getXml_ean() {
        return xml_ean;
    }

    /**
     * The setters only assign the value, so any string, including null, is stored without checks.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public void setBurn_date(String burn_date) {
        this.burn_date = burn_date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailsDescription(String detailsDescription) {
        this.detailsDescription = detailsDescription;
    }

    public void setExpiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public void setMinvalue(String minvalue) {
        this.minvalue = minvalue;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumcampaign(String numcampaign) {
        this.numcampaign = numcampaign;
    }

    public void setNumhome(String numhome) {
        this.numhome = numhome;
    }

    public void setNumserver_paid(String numserver_paid) {
        this.numserver_paid = numserver_paid;
    }

    public void setNumvouchers(String numvouchers) {
        this.numvouchers = numvouchers;
    }

    public void setPercentage(Boolean percentage) {
        isPercentage = percentage;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPrecentageValue(String precentageValue) {
        this.precentageValue = precentageValue;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public void setShortdesc(String shortdesc) {
        this.shortdesc = shortdesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnity(String unity) {
        this.unity = unity;
    }

    public void setVoucher_name(String voucher_name) {
        this.voucher_name = voucher_name;
    }

    public void setVouchertype(String vouchertype) {
        this.vouchertype = vouchertype;
    }

    public void setXml_ean(String xml_ean) {
        this.xml_ean = xml_ean;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(amount);
        parcel.writeString(availability);
        parcel.writeString(begin_date);
        parcel.writeString(expiration_date);
        parcel.writeString(format);
        parcel.writeString(mimetype);
        parcel.writeString(numhome);
        parcel.writeString(numvouchers);
        parcel.writeString(shortdesc);
        parcel.writeString(type);
        parcel.writeString(unity);
        parcel.writeString(voucher_name);
        parcel.writeString(vouchertype);
        parcel.writeString(xml_ean);
        parcel.writeString(short_code);
        parcel.writeString(money);
        parcel.writeString(points);
        parcel.writeString(burn_date);
        parcel.writeString(description);
        parcel.writeString(numserver_paid);
        parcel.writeString(numcampaign);
        parcel.writeString(code);
        parcel.writeString(minvalue);
        parcel.writeString(name);
        parcel.writeString(title);
        parcel.writeString(detailsDescription);
        parcel.writeString(location);
        parcel.writeString(precentageValue);
        // Packs the Boolean into one byte: null as 0, true as 1 and false as 2, which matches the
        // decoding in the constructor.
        parcel.writeByte((byte) (isPercentage == null ? 0 : isPercentage ? 1 : 2));
        // This must stay the last write so that it pairs with the final readString in the
        // constructor.
        parcel.writeString(imageUrl);
    }
}
