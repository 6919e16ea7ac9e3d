/*
 * Jackson-mapped shape of one club offer with five string fields; unknown JSON properties are
 * skipped instead of failing deserialization.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.mycluboffers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyClubOfferModel {

    public String image;
    public String title;
    public String caption;
    public String discountPercentage;
    public String creditLoyaltyPoints;

}
