/*
 * Base response type whose meta object carries a status code; the two checks compare that code,
 * and both return false when meta is absent.
 */
package com.cysanex.base.model.data;

import com.google.gson.annotations.SerializedName;

public class BaseModel {
    /**
     * Gson binds this to the JSON key meta; if the key is missing, the field stays null.
     */
    @SerializedName("meta")
    private MetaData metaData;

    public MetaData getMetaData() {
        return this.metaData;
    }

    public boolean isDefaultErrorMessage() {
        return this.metaData != null && this.metaData.getStatusCode() == 250;
    }

    public boolean isSuccessFullMetaResponse() {
        return this.metaData != null && this.metaData.getStatusCode() == 200;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }
}
