package referral.model;

import com.google.gson.annotations.SerializedName;

/** The envelope of the referral settings call; its "data" holds the settings and token. */
public class ReferralDataResponse {
    @SerializedName("data")
    private ReferralResponse referralResponse;

    public ReferralResponse getReferralResponse() {
        return referralResponse;
    }
}
