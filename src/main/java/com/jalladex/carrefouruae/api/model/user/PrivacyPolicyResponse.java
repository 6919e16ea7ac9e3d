/*
 * Wraps a GetPrivacyPolicy that Gson fills from the JSON "data" object, on top of whatever
 * BaseModel carries, and turns itself back into JSON for toString.
 */
package com.jalladex.carrefouruae.api.model.user;

import com.cysanex.base.model.data.BaseModel;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class PrivacyPolicyResponse extends BaseModel {

    @SerializedName("data")
    private GetPrivacyPolicy privacyPolicy;

    public GetPrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(GetPrivacyPolicy privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    /**
     * Builds a new Gson on each call and serializes this object through GsonInstrumentation, so
     * the string shows the nested "result" flag as JSON.
     */
    public String toString() {
        return GsonInstrumentation.toJson(new Gson(), this,PrivacyPolicyResponse.class);
    }

}
