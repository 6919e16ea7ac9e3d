package referral.model;

import com.jalladex.persistence.data.base.IAcceptableResponse;

import com.google.gson.annotations.SerializedName;

/** The envelope of the referral settings call; its "data" holds the settings and token. */
public class ReferralDataResponse implements IAcceptableResponse {
    @SerializedName("data")
    private ReferralResponse referralResponse;

    public ReferralResponse getReferralResponse() {
        return referralResponse;
    }
}
