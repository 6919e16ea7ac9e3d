/*
 * Holds the boolean found under the JSON key "result" inside the "data" object of
 * PrivacyPolicyResponse, read and written through one getter and setter.
 */
package com.jalladex.carrefouruae.api.model.user;

import com.google.gson.annotations.SerializedName;

public class GetPrivacyPolicy {

    @SerializedName("result")
    boolean ispolicyAccepted;

    public boolean isPolicyAccepted() {
        return ispolicyAccepted;
    }

    public void setPolicyAccepted(boolean ispolicyAccepted) {
        this.ispolicyAccepted = ispolicyAccepted;
    }
}
