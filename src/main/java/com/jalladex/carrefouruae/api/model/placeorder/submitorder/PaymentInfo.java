/*
 * A Gson-mapped payment card: each of its four fields is written and read under the JSON key of
 * the same name. Because it is Serializable, along with its CardType, it can also travel in a
 * Bundle or Intent.
 */
package com.jalladex.carrefouruae.api.model.placeorder.submitorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The card an order was paid with, as the submit order request sends it.
 */
public class PaymentInfo implements Serializable {

    @SerializedName("cardNumber")
    @Expose
    private String cardNumber;
    /**
     * Serialized as a nested object carrying the card type's code and name.
     */
    @SerializedName("cardType")
    @Expose
    private CardType cardType;
    /**
     * Expiry month and year are plain strings, stored and sent exactly as set, with no format
     * check.
     */
    @SerializedName("expiryMonth")
    @Expose
    private String expiryMonth;
    @SerializedName("expiryYear")
    @Expose
    private String expiryYear;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }
}
