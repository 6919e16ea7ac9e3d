/*
 * Card list payload, with barcode validity and the maximum card count.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.paymentcards;

import java.util.List;

public class CardsListResponseData {

    public List<CardModel> cards;
    public int bar_code_validity;
    public int max_cards;
}
