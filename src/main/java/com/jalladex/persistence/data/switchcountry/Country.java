/*
 * Gson model of one country entry. Each @SerializedName ties a field to a JSON key; the
 * "languages" key fills countryLanguages. Fields are package-private with plain getters and
 * setters, and a key missing from the JSON leaves its field null.
 */
package com.jalladex.persistence.data.switchcountry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Country {

    @SerializedName("code")
    String code;
    @SerializedName("languages")
    List<CountryLanguage> countryLanguages;
    @SerializedName("image")
    String image;
    @SerializedName("name")
    String name;
    @SerializedName("nameAr")
    String nameAr;
    @SerializedName("storeId")
    String storeId;

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list also
     * show in this object.
     */
    public List<CountryLanguage> getCountryLanguages() {
        return countryLanguages;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountryLanguages(List<CountryLanguage> countryLanguages) {
        this.countryLanguages = countryLanguages;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
