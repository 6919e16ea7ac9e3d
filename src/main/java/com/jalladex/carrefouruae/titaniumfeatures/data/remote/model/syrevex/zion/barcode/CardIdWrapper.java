/*
 * Holds one card id string whose getter turns a null id into an empty string.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.barcode;

public class CardIdWrapper {

    /**
     * Key text matches the private field name.
     */
    public static final String CARD_ID_KEY = "card_id";

    private String card_id;

    public CardIdWrapper(String card_id) {
        this.card_id = card_id;
    }

    public String getCard_Id() {
        // Callers never receive null, even when the wrapper was built or set with null.
        if (this.card_id == null){
            return "";
        }
        return this.card_id;
    }

    public void setCard_Id(String card_id) {
        this.card_id = card_id;
    }
}
