/*
 * Card record with number, mobile number and type, filled from JSON by Gson through the
 * SerializedName keys. The Jackson annotation makes Jackson skip unknown properties instead of
 * failing.
 */
package com.teldatec.identity.data.models.register;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GeneratedCard {

    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("type")
    private String type;

    /**
     * The no-argument constructor lets either library create the object before it fills the
     * fields.
     */
    public GeneratedCard() {
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getType() {
        return type;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

}
