/*
 * Base for API responses that carry a "meta" object, classified by its status code: 200 counts as
 * success and 250 as the default error message. Both checks return false when meta is absent.
 */
package com.jalladex.carrefouruae.api.model.base;

import com.cysanex.base.model.data.MetaData;
import com.google.gson.annotations.SerializedName;

public class BaseModel {
    @SerializedName("meta")
    private MetaData metaData;

    public MetaData getMetaData() {
        return metaData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public boolean isDefaultErrorMessage() {
        return metaData != null && metaData.getStatusCode() == 250;
    }

    public boolean isSuccessFullMetaResponse() {
        return metaData != null && metaData.getStatusCode() == 200;
    }
}
