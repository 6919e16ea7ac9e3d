/*
 * Gson model for a response that holds "meta" as MetaData and an untyped "data" payload kept as a
 * plain Object.
 */
package com.teldatec.identity.data.models.profile;

import com.cysanex.base.model.data.MetaData;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileResponse {

    @SerializedName("meta")
    private MetaData metaData;

    @SerializedName("data")
    private Object data;
}
