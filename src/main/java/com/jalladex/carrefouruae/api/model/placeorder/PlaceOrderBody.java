/*
 * Bundles the payment, card and cart fields sent when placing an order, and renders them as JSON
 * text. Every value is set once through the constructor, and there are no getters or setters, so
 * toString is the only place the shown code reads them back. Serialization goes through the Gson
 * instrumentation wrapper rather than calling Gson directly.
 */
package com.jalladex.carrefouruae.api.model.placeorder;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class PlaceOrderBody {
    private String accountHolderName;
    private Double amount;
    private String cardNumber;
    private String cardTypeCode;
    private String cardTypeName;
    private String cartId;
    private String currencyIsocode;
    private boolean defaultPayment;
    private String expiryMonth;
    private String expiryYear;
    private String issueNumber;
    private String paymentMode;
    private String paymentProvider;
    private String requestID;
    private String requestToken;
    private boolean saved;
    private String transactionStatus;
    private String transactionStatusDetails;
    private String transactionType;
    private String subscriptionID;
    private String userID;
    private String time;
    private String versionID;

    /**
     * Parameter order differs from field order: the two booleans and amount come first, then all
     * the strings in alphabetical order. Because most parameters are Strings, swapping two
     * arguments still compiles and quietly puts values under the wrong JSON keys.
     */
    public PlaceOrderBody(boolean saved, boolean defaultPayment, Double amount, String accountHolderName,
                          String cardNumber, String cardTypeCode, String cardTypeName, String cartId,
                          String currencyIsocode, String expiryMonth, String expiryYear, String issueNumber,
                          String paymentMode, String paymentProvider, String requestID, String requestToken,
                          String subscriptionID, String time, String transactionStatus,
                          String transactionStatusDetails, String transactionType, String userID, String versionID) {
        this.saved = saved;
        this.defaultPayment = defaultPayment;
        this.amount = amount;
        this.accountHolderName = accountHolderName;
        this.cardNumber = cardNumber;
        this.cardTypeCode = cardTypeCode;
        this.cardTypeName = cardTypeName;
        this.cartId = cartId;
        this.currencyIsocode = currencyIsocode;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.issueNumber = issueNumber;
        this.paymentMode = paymentMode;
        this.paymentProvider = paymentProvider;
        this.requestID = requestID;
        this.requestToken = requestToken;
        this.subscriptionID = subscriptionID;
        this.time = time;
        this.transactionStatus = transactionStatus;
        this.transactionStatusDetails = transactionStatusDetails;
        this.transactionType = transactionType;
        this.userID = userID;
        this.versionID = versionID;
    }


    @Override
    public String toString() {
        // A fresh Gson with default settings is built on each call, so null fields such as a null
        // amount are left out of the output, while both booleans are always written. The JSON keys
        // are the field names, since none carry @SerializedName.
        return GsonInstrumentation.toJson(new Gson(), this, PlaceOrderBody.class);
    }
}
