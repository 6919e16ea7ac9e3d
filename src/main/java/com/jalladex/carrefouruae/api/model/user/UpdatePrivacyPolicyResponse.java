/*
 * Reads the reply to a policy update, where "data" is a bare boolean rather than an object.
 */
package com.jalladex.carrefouruae.api.model.user;

import com.cysanex.base.model.data.BaseModel;
import com.google.gson.annotations.SerializedName;

public class UpdatePrivacyPolicyResponse extends BaseModel {
    /**
     * This is a boxed Boolean, so it stays null when "data" is missing or JSON null, and unboxing
     * it unchecked would throw.
     */
    @SerializedName("data")
    private Boolean isprivacyPolicyAccepted;

    public Boolean getPrivacyPolicy() {
        return isprivacyPolicyAccepted;
    }

    public void setPrivacyPolicy(Boolean isprivacyPolicyAccepted) {
        this.isprivacyPolicyAccepted = isprivacyPolicyAccepted;
    }
}
