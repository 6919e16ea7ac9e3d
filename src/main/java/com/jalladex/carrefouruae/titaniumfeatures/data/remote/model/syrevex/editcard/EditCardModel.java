/*
 * Holds a card ID and its nickname as public strings.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.editcard;

public class EditCardModel {
    public String card_id;
    public String credit_card_nickname;
}
