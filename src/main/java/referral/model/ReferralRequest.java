package referral.model;

import com.google.gson.annotations.SerializedName;

/** Asks for the referral program's settings of one user. */
public class ReferralRequest {
    @SerializedName("userId")
    private final String userId;

    public ReferralRequest(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
