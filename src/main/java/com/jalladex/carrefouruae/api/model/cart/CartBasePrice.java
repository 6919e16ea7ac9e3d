/*
 * Describes a cart price from JSON: numeric value, old value, tax, discount percentage, currency
 * details and a preformatted price string, and passes it through Android parcels. Only value,
 * oldValue, tax, discountPercentage, hasOldValue, currency and formattedPrice go into the parcel,
 * and the Parcel constructor must read them in the same order writeToParcel writes them. Each
 * nullable number is written as a presence byte (0 absent, 1 present), followed by the number only
 * when it is present.
 */
package com.jalladex.carrefouruae.api.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CartBasePrice implements Parcelable {
    @SerializedName("value")
    private Double value;
    @SerializedName("oldValue")
    private Integer oldValue;
    @SerializedName("tax")
    private Integer tax;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives; this field, currencyIso and
     * currencyName are left out of the parcel and come back null.
     */
    @SerializedName("formattedCurrency")
    private Object formattedCurrency;
    @SerializedName("currencyIso")
    private String currencyIso;
    @SerializedName("currencyName")
    private String currencyName;
    @SerializedName("discountPercentage")
    private Integer discountPercentage;
    @SerializedName("hasOldValue")
    private Boolean hasOldValue;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * A JSON key separate from currencyIso and currencyName, and the only currency field that
     * survives a parcel round trip.
     */
    @SerializedName("currency")
    private String currency;

    @SerializedName("formattedPrice")
    private String formattedPrice;

    /**
     * Mirrors writeToParcel. A value of 12.5 arrives as byte 1 followed by the double 12.5, while
     * a null tax arrives as a lone 0 byte with no int after it. Reading a number without first
     * checking its flag would shift every later field.
     */
    public CartBasePrice(Parcel in) {
        if (in.readByte() == 0) {
            value = null;
        } else {
            value = in.readDouble();
        }
        if (in.readByte() == 0) {
            oldValue = null;
        } else {
            oldValue = in.readInt();
        }
        if (in.readByte() == 0) {
            tax = null;
        } else {
            tax = in.readInt();
        }
        if (in.readByte() == 0) {
            discountPercentage = null;
        } else {
            discountPercentage = in.readInt();
        }
        byte tmpHasOldValue = in.readByte();
        // Tri-state byte: 0 gives null, 1 gives true, and the 2 written for false gives false.
        hasOldValue = tmpHasOldValue == 0 ? null : tmpHasOldValue == 1;
        currency = in.readString();
        formattedPrice = in.readString();
    }

    /**
     * Lets Gson and callers create an empty instance whose fields all start as null.
     */
    public CartBasePrice() {
    }

    public Double getValue() {
        return value;
    }

    public Integer getOldValue() {
        return oldValue;
    }

    public Integer getTax() {
        return tax;
    }

    public Object getFormattedCurrency() {
        return formattedCurrency;
    }

    public String getCurrencyIso() {
        return currencyIso;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public Integer getDiscountPercentage() {
        return discountPercentage;
    }

    public Boolean getHasOldValue() {
        return hasOldValue;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }


    public void setValue(Double value) {
        this.value = value;
    }

    public void setOldValue(Integer oldValue) {
        this.oldValue = oldValue;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public void setFormattedCurrency(Object formattedCurrency) {
        this.formattedCurrency = formattedCurrency;
    }

    public void setCurrencyIso(String currencyIso) {
        this.currencyIso = currencyIso;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setDiscountPercentage(Integer discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setHasOldValue(Boolean hasOldValue) {
        this.hasOldValue = hasOldValue;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public static final Creator<CartBasePrice> CREATOR = new Creator<CartBasePrice>() {
        @Override
        public CartBasePrice createFromParcel(Parcel in) {
            return new CartBasePrice(in);
        }

        @Override
        public CartBasePrice[] newArray(int size) {
            return new CartBasePrice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(value);
        }
        if (oldValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(oldValue);
        }
        if (tax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tax);
        }
        if (discountPercentage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(discountPercentage);
        }
        // False is written as 2 so that 0 stays reserved for null.
        dest.writeByte((byte) (hasOldValue == null ? 0 : hasOldValue ? 1 : 2));
        dest.writeString(currency);
        dest.writeString(formattedPrice);
    }
}
