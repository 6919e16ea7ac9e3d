/*
 * Holds a product's price, parsed from JSON by Gson and also annotated for Jackson; it implements
 * PriceContract and travels between Android components as a Parcelable. Most members are plain
 * accessors. The logic is in getDiscountValue, which picks one discount label by checking, in
 * turn, feature toggles and the country, then the absolute discount, the percentage and finally
 * the gap between old and current price, and in its helper that formats the percentage.
 * writeToParcel and the Parcel constructor share one field order, which must be kept in step.
 */
package com.jalladex.carrefouruae.api.model.product;

import app.country.CountryConfigManager;
import app.impression.LocalizedStringsKt;
import app.pricing.PriceFormatter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.feature.home.remote.model.apigee.PriceDetail;
import com.jalladex.persistence.data.product.contract.PriceContract;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Price details of product.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Price implements PriceContract {

    @SerializedName("currencyName")
    private String currencyName;
    /**
     * Primitive doubles default to 0 when the JSON omits them, so a missing value, oldValue or
     * discount reads as 0, and the discount checks below treat that as no discount.
     */
    @SerializedName("value")
    private double value;
    @SerializedName("oldValue")
    private double oldValue;
    @SerializedName("tax")
    private int tax;
    @SerializedName("hasOldValue")
    private boolean hasOldValue;
    @SerializedName("currency")
    private String currency;
    @SerializedName("formattedPrice")
    private String formattedPrice;
    @SerializedName("formattedCurrency")
    private String formattedCurrency;
    @SerializedName("discountPercentage")
    private double discountPercentage;
    @SerializedName("formatedPromotionEndDate")
    private String formatedPromotionEndDate;
    @SerializedName("absoluteDiscount")
    private double absoluteDiscount;

    /**
     * Parcelled with writeParcelable and read back with PriceDetail's class loader, so PriceDetail
     * must itself be Parcelable.
     */
    @SerializedName("finalPrice")
    private PriceDetail finalPrice;

    @SerializedName("currencyIso")
    private String currencyIso;
    @SerializedName("formattedValue")
    private String formattedValue;
    @SerializedName("mafCurrency")
    private String mafCurrency;
    @SerializedName("priceType")
    private String priceType;

    @SerializedName("soldByWeight")
    private boolean soldByWeight;

    public String getMafCurrency() {
        return mafCurrency;
    }

    public void setMafCurrency(String mafCurrency) {
        this.mafCurrency = mafCurrency;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public PriceDetail getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(final PriceDetail finalPrice) {
        this.finalPrice = finalPrice;
    }

    public boolean isSoldByWeight() {
        return soldByWeight;
    }

    public void setSoldByWeight(final boolean soldByWeight) {
        this.soldByWeight = soldByWeight;
    }

    /**
     * The public no-argument constructor serves the JSON parsers; CREATOR uses the protected
     * Parcel constructor.
     */
    public Price() {

    }

    /**
     * Builds the discount label for this price by trying sources in order. If the
     * banner_discount_amount toggle is on and the absolute discount is above zero, the amount is
     * formatted with discount_format and placed in product_discount_label_format. Otherwise the
     * percentage label may be used. If the label is still empty and oldValue exceeds value, the
     * difference is formatted instead: oldValue 12.5 and value 10 give 2.5. Returns an empty
     * string when no source applies.
     */
    @Override
    public String getDiscountValue(Context mContext) {
        String discountLabel = "";
        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("banner_discount_amount")
                && getAbsoluteDiscount() > 0) {
            // Formatting under Locale.ENGLISH gives ASCII digits and a dot as the decimal
            // separator whatever the device locale, so an Arabic locale does not change the digits
            // of the amount.
            final String amountValue = String.format(Locale.ENGLISH, LocalizedStringsKt.getContextString(mContext, R.string.discount_format), getAbsoluteDiscount());

            // Whether the country is Lebanon is decided from the application instance, not from
            // the passed context. There PriceFormatter.formatDiscount builds the label. Elsewhere
            // String.format fills the format with the currency name, the amount and the off text,
            // in that order.
            if (CountryConfigManager.isLebanon(CarrefourApplication.getInstance())) {
                discountLabel = PriceFormatter.Companion.formatDiscount(mContext, amountValue, LocalizedStringsKt.getContextString(mContext, R.string.product_discount_label_format),
                        getCurrencyName());
            } else {
                discountLabel = String
                        .format(Locale.ENGLISH, LocalizedStringsKt.getContextString(mContext, R.string.product_discount_label_format), getCurrencyName(), amountValue,
                                LocalizedStringsKt.getContextString(mContext, com.teldatec.common.checkout.R.string.off_discount));
            }
        } else if (!TextUtils.isEmpty(discountLabel) || FeatureToggleHelperImp.INSTANCE.isFeatureSupported("banner_discount_percentage")
                && getDiscountPercentage() > 0) {
            // Because && binds tighter than ||, this branch runs when the label is non-empty, or
            // when banner_discount_percentage is on and the percentage is above zero. The amount
            // branch was skipped to get here, so the label is still empty and the toggle and the
            // percentage decide.
            discountLabel = getFormattedDiscountPercentage(mContext);
        }
        // Fall back to the difference between the old and the current price
        if (TextUtils.isEmpty(discountLabel) && getOldValue() > getValue() && (getOldValue() - getValue()) > 0) {

            // This fallback also covers a label left empty by the branches above. Example:
            // oldValue 20 and value 15 give 5, which is formatted with fixed_discount_format and
            // then placed by PriceFormatter using all_fixed_amount_discount_format and the
            // currency name.
            final String amountValue = String
                    .format(Locale.ENGLISH, LocalizedStringsKt.getContextString(mContext, R.string.fixed_discount_format), getOldValue() - getValue());
            discountLabel = PriceFormatter.Companion.formatDiscount(mContext, amountValue,
                    LocalizedStringsKt.getContextString(mContext, R.string.all_fixed_amount_discount_format), getCurrencyName());

        }
        return discountLabel;
    }


    /**
     * Fills product_fixed_discount_label_format with the percentage as a double, then the
     * percentage-symbol text, then the off text; the format's placeholders must accept these three
     * arguments in this order.
     */
    private String getFormattedDiscountPercentage(Context mContext) {
        return String
                .format(Locale.ENGLISH, LocalizedStringsKt.getContextString(mContext, R.string.product_fixed_discount_label_format),
                        getDiscountPercentage(),
                        LocalizedStringsKt.getContextString(mContext, R.string.product_discount_percentage),
                        LocalizedStringsKt.getContextString(mContext, com.teldatec.common.checkout.R.string.off_discount));
    }


    /**
     * Tests the argument, not this price's value. The bound is inclusive: 1000 gives true and
     * 999.99 gives false.
     */
    @Override
    public boolean isBiggerThanThousand(double value) {
        return value >= 1000;
    }


    public String getEndDatePromotion() {
        return endDatePromotion;
    }

    public void setEndDatePromotion(String endDatePromotion) {
        this.endDatePromotion = endDatePromotion;
    }

    public String getDiscountPriceFormated() {
        return discountPriceFormated;
    }

    public void setDiscountPriceFormated(String discountPriceFormated) {
        this.discountPriceFormated = discountPriceFormated;
    }

    /**
     * Declared among the methods, but it is bound to JSON and parcelled like the fields above; its
     * key keeps the spelling discountPriceFormated.
     */
    @SerializedName("discountPriceFormated")
    private String discountPriceFormated;


    /**
     * The field name and the JSON key differ: endDatePromotion reads formatedEndPromotion, a value
     * separate from formatedPromotionEndDate.
     */
    @SerializedName("formatedEndPromotion")
    private String endDatePromotion;

    @SerializedName("differenceInPercentForPromo")
    private double differenceInPercentForPromo;

    public double getDifferenceInPercentForPromo() {
        return differenceInPercentForPromo;
    }

    public void setDifferenceInPercentForPromo(double differenceInPercentForPromo) {
        this.differenceInPercentForPromo = differenceInPercentForPromo;
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public double getOldValue() {
        return oldValue;
    }

    @Override
    public boolean getHasOldValue() {
        return hasOldValue;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the same field as getFormatedPromotionEndDate below.
     */
    @Override
    public String getFormattedPromotionEndDate() {
        return formatedPromotionEndDate;
    }

    public String getFormatedPromotionEndDate() {
        return formatedPromotionEndDate;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    @Override
    public String getFormattedPrice() {
        return formattedPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public void setFormattedValue(String formattedValue) {
        this.formattedValue = formattedValue;
    }

    @Override
    public double getDiscountPercentage() {
        return discountPercentage;
    }

    @Override
    public String getFormattedCurrency() {
        return formattedCurrency;
    }

    public int getTax() {
        return tax;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public double getAbsoluteDiscount() {
        return absoluteDiscount;
    }

    public void setAbsoluteDiscount(double absoluteDiscount) {
        this.absoluteDiscount = absoluteDiscount;
    }

    public void setOldValue(double oldValue) {
        this.oldValue = oldValue;
    }

    public void setHasOldValue(boolean hasOldValue) {
        this.hasOldValue = hasOldValue;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFormatedPromotionEndDate(String formatedPromotionEndDate) {
        this.formatedPromotionEndDate = formatedPromotionEndDate;
    }

    public void setFormattedCurrency(String formattedCurrency) {
        this.formattedCurrency = formattedCurrency;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    @Override
    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyIso() {
        return currencyIso;
    }

    public void setCurrencyIso(String currencyIso) {
        this.currencyIso = currencyIso;
    }

    /**
     * Returns a constant false; no field of this class affects it.
     */
    @Override
    public boolean isMarketPlaceValue() {
        return false;
    }

    /**
     * A signed difference with no clamping: oldValue 0 and value 10 give -10, so a price without
     * an old value reports a negative discount.
     */
    @Override
    public double discountValueForAnalytics() {
        return getOldValue() - getValue();
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twenty values, which the Parcel constructor must read in the same order and with the
     * same types. Each boolean is one byte, 1 for true and 0 for false. currencyName goes last
     * even though it is the first field declared.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.value);
        dest.writeDouble(this.oldValue);
        dest.writeInt(this.tax);
        dest.writeByte(this.hasOldValue ? (byte) 1 : (byte) 0);
        dest.writeString(this.currency);
        dest.writeString(this.formattedPrice);
        dest.writeString(this.formattedCurrency);
        dest.writeDouble(this.discountPercentage);
        dest.writeString(this.formatedPromotionEndDate);
        dest.writeDouble(this.absoluteDiscount);
        dest.writeParcelable(this.finalPrice, flags);
        dest.writeString(this.currencyIso);
        dest.writeString(this.formattedValue);
        dest.writeString(this.mafCurrency);
        dest.writeString(this.priceType);
        dest.writeByte(this.soldByWeight ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.differenceInPercentForPromo);
        dest.writeString(this.discountPriceFormated);
        dest.writeString(this.endDatePromotion);
        dest.writeString(this.currencyName);
    }

    /**
     * Reads back in writeToParcel's order; any byte other than 0 becomes true, and strings written
     * as null come back as null.
     */
    protected Price(Parcel in) {
        this.value = in.readDouble();
        this.oldValue = in.readDouble();
        this.tax = in.readInt();
        this.hasOldValue = in.readByte() != 0;
        this.currency = in.readString();
        this.formattedPrice = in.readString();
        this.formattedCurrency = in.readString();
        this.discountPercentage = in.readDouble();
        this.formatedPromotionEndDate = in.readString();
        this.absoluteDiscount = in.readDouble();
        this.finalPrice = in.readParcelable(PriceDetail.class.getClassLoader());
        this.currencyIso = in.readString();
        this.formattedValue = in.readString();
        this.mafCurrency = in.readString();
        this.priceType = in.readString();
        this.soldByWeight = in.readByte() != 0;
        this.differenceInPercentForPromo = in.readDouble();
        this.discountPriceFormated = in.readString();
        this.endDatePromotion = in.readString();
        this.currencyName = in.readString();
    }

    /**
     * Parcelable entry point under the required name CREATOR; newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<Price> CREATOR = new Parcelable.Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel source) {
            return new Price(source);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };
}
