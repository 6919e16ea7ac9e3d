/*
 * Request body that holds the user's policy acceptance as a string, which Gson writes under the
 * key "policy_accept".
 */
package com.jalladex.carrefouruae.api.model.user;

import com.google.gson.annotations.SerializedName;

public class UpdatePrivacyPolicy {

    public UpdatePrivacyPolicy(String policyAccept) {
        this.policyAccept = policyAccept;
    }

    @SerializedName("policy_accept")
    String policyAccept;

    /**
     * The getter and setter are named for "PolicyAccepted", but both read and write policyAccept.
     */
    public String getPolicyAccepted() {
        return policyAccept;
    }

    public void setPolicyAccepted(String ispolicyAccepted) {
        this.policyAccept = ispolicyAccepted;
    }
}
