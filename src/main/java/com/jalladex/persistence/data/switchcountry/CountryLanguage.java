/*
 * One language of a country as Gson reads it; code and name can be changed later, while isDefault
 * stays as the response gave it.
 */
package com.jalladex.persistence.data.switchcountry;

import com.google.gson.annotations.SerializedName;

public class CountryLanguage {

    @SerializedName("code")
    String code;
    @SerializedName("name")
    String name;
    @SerializedName("isDefault")
    boolean isDefault;
    /** Whether the language list shows this language as chosen; not part of the response. */
    transient boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Gson skips transient fields, so this is false after every parse until setSelected changes
     * it.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
