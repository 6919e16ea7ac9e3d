/*
 * Payment card record mapped to and from JSON with Jackson annotations and passed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, and readFromParcel both read them back in exactly that
 * order, so all three must change together when a field is added. Undeclared JSON properties are
 * ignored.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.paymentcards;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CardModel implements Parcelable {


    public String card_nick_name;

    /**
     * The JSON key card_name maps to this field, not its Java name.
     */
    @JsonProperty("card_name")
    public String creditcard_holder_name;
    public String creditcard_token;

    public String bin;
    public String last4Digit;
    public String cvv;

    public boolean isCVVRequired;
    public boolean isToSaveCard;
    /**
     * Defaults to true for new instances; a parcel read overwrites it with whatever was written.
     */
    public boolean isSavedCard = true;

    public String card_id;

    public String creditcard_number;

    public int creditcard_type;

    public String cust_id;
    public String device_id;
    public String expiry_date;
    public boolean is_default;
    public boolean is_expired;
    public boolean is_selected_for_payment;

    public String expiryMonth;
    public String twoDigitExpiryYear;
    public String expiryYear;

    public CardModel() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(card_id);
        dest.writeString(card_nick_name);
        dest.writeString(creditcard_holder_name);
        dest.writeString(creditcard_number);
        dest.writeString(creditcard_token);
        dest.writeInt(creditcard_type);
        dest.writeString(cust_id);
        dest.writeString(device_id);
        dest.writeString(expiry_date);
        // Booleans travel as one byte, 1 or 0, and readers treat any nonzero byte as true.
        dest.writeByte(is_default ? (byte) 1 : (byte) 0);
        dest.writeByte(is_expired ? (byte) 1 : (byte) 0);
        dest.writeByte(is_selected_for_payment ? (byte) 1 : (byte) 0);
        dest.writeString(expiryMonth);
        dest.writeString(expiryYear);
        dest.writeString(twoDigitExpiryYear);
        dest.writeString(cvv);
        dest.writeByte(isToSaveCard ? (byte) 1 : (byte) 0);
        dest.writeByte(isSavedCard ? (byte) 1 : (byte) 0);
        dest.writeString(bin);
        dest.writeString(last4Digit);
        dest.writeByte((byte) (isCVVRequired ? 1 : 0));
    }

    /**
     * Refills an existing instance from a parcel written by writeToParcel, overwriting every
     * field, including the isSavedCard default.
     */
    public void readFromParcel(Parcel source) {
        this.card_id = source.readString();
        this.card_nick_name = source.readString();
        this.creditcard_holder_name = source.readString();
        this.creditcard_number = source.readString();
        this.creditcard_token = source.readString();
        this.creditcard_type = source.readInt();
        this.cust_id = source.readString();
        this.device_id = source.readString();
        this.expiry_date = source.readString();
        this.is_default = source.readByte() != 0;
        this.is_expired = source.readByte() != 0;
        this.is_selected_for_payment = source.readByte() != 0;
        this.expiryMonth = source.readString();
        this.expiryYear = source.readString();
        this.twoDigitExpiryYear = source.readString();
        this.cvv = source.readString();
        this.isToSaveCard = source.readByte() != 0;
        this.isSavedCard = source.readByte() != 0;
        this.bin = source.readString();
        this.last4Digit = source.readString();
        this.isCVVRequired = source.readByte() != 0;
    }

    /**
     * Must read in the same order as writeToParcel, exactly like readFromParcel.
     */
    protected CardModel(Parcel in) {
        this.card_id = in.readString();
        this.card_nick_name = in.readString();
        this.creditcard_holder_name = in.readString();
        this.creditcard_number = in.readString();
        this.creditcard_token = in.readString();
        this.creditcard_type = in.readInt();
        this.cust_id = in.readString();
        this.device_id = in.readString();
        this.expiry_date = in.readString();
        this.is_default = in.readByte() != 0;
        this.is_expired = in.readByte() != 0;
        this.is_selected_for_payment = in.readByte() != 0;
        this.expiryMonth = in.readString();
        this.expiryYear = in.readString();
        this.twoDigitExpiryYear = in.readString();
        this.cvv = in.readString();
        this.isToSaveCard = in.readByte() != 0;
        this.isSavedCard = in.readByte() != 0;
        this.bin = in.readString();
        this.last4Digit = in.readString();
        this.isCVVRequired = in.readByte() != 0;
    }

    /**
     * Android calls CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<CardModel> CREATOR = new Creator<CardModel>() {
        @Override
        public CardModel createFromParcel(Parcel source) {
            return new CardModel(source);
        }

        @Override
        public CardModel[] newArray(int size) {
            return new CardModel[size];
        }
    };
}
