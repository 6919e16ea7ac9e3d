/*
 * Card list payload: the holder's first and last name, a creation time string, and the cards as
 * CardModel entries under the creditcard key; unknown keys are ignored.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.paymentcards.CardModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZionCardsListResponseData {
    public String first_name;
    public String last_name;
    public String created_at;
    public List<CardModel> creditcard;
}
