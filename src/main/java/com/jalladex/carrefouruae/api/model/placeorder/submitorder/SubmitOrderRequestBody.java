/*
 * Models the body of a submit-order request: Gson-annotated fields for payment details, a list of
 * Entry objects and a planned amount, with plain accessors. Callers fill it through the setters,
 * and toString renders the whole object as JSON through the New Relic Gson wrapper. Printing or
 * logging it therefore yields the request JSON rather than an object identity.
 */
package com.jalladex.carrefouruae.api.model.placeorder.submitorder;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.List;

@Instrumented
public class SubmitOrderRequestBody implements Serializable
{

    @SerializedName("authEci")
    @Expose
    private String authEci;
    @SerializedName("currencyIsocode")
    @Expose
    private String currencyIsocode;
    /**
     * Starts null, and Gson's default settings leave null fields out, so an unset list produces no
     * entries key at all rather than an empty array.
     */
    @SerializedName("entries")
    @Expose
    private List<Entry> entries = null;
    @SerializedName("paymentInfo")
    @Expose
    private PaymentInfo paymentInfo;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("paymentProvider")
    @Expose
    private String paymentProvider;
    /**
     * A boxed Double, so an unset amount stays null and is left out of the JSON, whereas a
     * primitive double would always emit 0.0.
     */
    @SerializedName("plannedAmount")
    @Expose
    private Double plannedAmount;
    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("requestToken")
    @Expose
    private String requestToken;
    @SerializedName("versionID")
    @Expose
    private String versionID;

    public String getAuthEci() {
        return authEci;
    }

    public String getCurrencyIsocode() {
        return currencyIsocode;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentProvider() {
        return paymentProvider;
    }

    public Double getPlannedAmount() {
        return plannedAmount;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public String getVersionID() {
        return versionID;
    }

    public void setAuthEci(String authEci) {
        this.authEci = authEci;
    }

    public void setCurrencyIsocode(String currencyIsocode) {
        this.currencyIsocode = currencyIsocode;
    }

    public void setEntries(List<Entry> entries) {
        this.entries = entries;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentProvider(String paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public void setPlannedAmount(Double plannedAmount) {
        this.plannedAmount = plannedAmount;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public void setVersionID(String versionID) {
        this.versionID = versionID;
    }

    @Override
    public String toString() {
        return GsonInstrumentation.toJson(new Gson(), this, SubmitOrderRequestBody.class);
    }
}
