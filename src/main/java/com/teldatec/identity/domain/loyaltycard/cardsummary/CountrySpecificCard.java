/*
 * Holds one card record read from JSON, with Gson mapping each snake_case key to a field. It has
 * no setters, so its five string values come from deserialization and stay null for any key the
 * JSON lacks.
 */
package com.teldatec.identity.domain.loyaltycard.cardsummary;

import com.google.gson.annotations.SerializedName;

public class CountrySpecificCard {

    @SerializedName("account_number")
    private String accountNumber;

    @SerializedName("card_number")
    private String cardNumber;

    @SerializedName("country_of_operation")
    private String countryOfOperation;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    public String getAccountNumber() { return accountNumber; }

    public String getCardNumber() { return cardNumber; }

    public String getCountryOfOperation() { return countryOfOperation; }

    public String getStatus() { return status; }

    public String getType() { return type; }
}
