/*
 * Gson holder for the country list; getCountries returns null when the response lacks a countries
 * key.
 */
package com.jalladex.persistence.data.switchcountry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Countries {

    @SerializedName("countries")
    List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }
}
