/*
 * Holds the email-validation reply, with "data" kept as a plain string and "meta" parsed into
 * MetaData, both filled by Gson.
 */
package com.jalladex.carrefouruae.api.model.user;

import com.cysanex.base.model.data.MetaData;
import com.google.gson.annotations.SerializedName;

public class ValidateEmailResponse {
    @SerializedName("data")
    private String data;

    /**
     * Unlike the BaseModel-based replies in this package, this class declares meta itself.
     */
    @SerializedName("meta")
    private MetaData metaData;

    public String getData() {
        return data;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }
}
