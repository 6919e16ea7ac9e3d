/*
 * Plain holder of add-card fields: outcome (isSuccessful, message, decision), card details, token,
 * nickname, and card type kept both as Integer and as string.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.card;

public class CPayAddCard {
    public boolean isSuccessful;
    public String message;
    public String decision;
    public String reqCardExpiryDate;
    public String cardHolderName;
    public String reqCardNumber;
    public String paymentToken;
    public String nickName;
    public Integer cardType;
    public String reqCardType;
    public String cvv;
}
