package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode;

/**
 * Model class for that hold about Bar Codes page URL
 */
public class AboutBarCodesModel {
    /**
     * This public field name is used as the JSON key, so keep its snake_case spelling.
     */
    public String about_url;
}
