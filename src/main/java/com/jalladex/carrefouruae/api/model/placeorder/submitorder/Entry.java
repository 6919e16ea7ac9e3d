/*
 * Carries one element of the entries list in SubmitOrderRequestBody: ten string fields, each bound
 * to a JSON key by @SerializedName, with plain getters and setters and no logic between them. Gson
 * reads and fills the fields directly by reflection, so the accessors matter only to Java callers.
 */
package com.jalladex.carrefouruae.api.model.placeorder.submitorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so that a SubmitOrderRequestBody holding a list of these can be
 * Java-serialized whole; every field is a String, so no other type has to be Serializable.
 */
public class Entry implements Serializable{

	/**
	 * The amount stays as the text the JSON carries, with no parsing or rounding here, so a caller
	 * that needs a number must convert it.
	 */
	@SerializedName("amount")
	@Expose
	private String amount;
	@SerializedName("currencyIsocode")
	@Expose
	private String currencyIsocode;
	@SerializedName("currencyName")
	@Expose
	private String currencyName;
	@SerializedName("requestId")
	@Expose
	private String requestId;
	@SerializedName("requestToken")
	@Expose
	private String requestToken;
	/**
	 * The JSON key is subscriptionID with a capital ID; the field can be renamed freely, but the
	 * annotation string must keep this exact case for the key to match.
	 */
	@SerializedName("subscriptionID")
	@Expose
	private String subscriptionID;
	@SerializedName("time")
	@Expose
	private String time;
	@SerializedName("transactionStatus")
	@Expose
	private String transactionStatus;
	@SerializedName("transactionStatusDetails")
	@Expose
	private String transactionStatusDetails;
	@SerializedName("type")
	@Expose
	private String type;


	public String getAmount() {
		return amount;
	}

	public String getCurrencyIsocode() {
		return currencyIsocode;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getRequestToken() {
		return requestToken;
	}

	public String getSubscriptionID() {
		return subscriptionID;
	}

	public String getTime() {
		return time;
	}

	public String getTransactionStatus() {
		return transactionStatus;
	}

	public String getTransactionStatusDetails() {
		return transactionStatusDetails;
	}

	public String getType() {
		return type;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCurrencyIsocode(String currencyIsocode) {
		this.currencyIsocode = currencyIsocode;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public void setRequestToken(String requestToken) {
		this.requestToken = requestToken;
	}

	public void setSubscriptionID(String subscriptionID) {
		this.subscriptionID = subscriptionID;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	public void setTransactionStatusDetails(String transactionStatusDetails) {
		this.transactionStatusDetails = transactionStatusDetails;
	}

	public void setType(String type) {
		this.type = type;
	}
}
