package referral.model;

import com.google.gson.annotations.SerializedName;

/** The referral program's token and settings (rewards and their currency). */
public class ReferralResponse {
    @SerializedName("token")
    private String token;
    @SerializedName("settings")
    private Settings settings;

    public String getToken() {
        return token;
    }

    public Settings getSettings() {
        return settings;
    }

    /** The referrer's reward amount, the referee's discount percentage and the currency. */
    public static class Settings {
        @SerializedName("referrerReward")
        private Double referrerReward;
        @SerializedName("refereeReward")
        private Double refereeReward;
        @SerializedName("currency")
        private String currency;

        public Double getReferrerReward() {
            return referrerReward;
        }

        public Double getRefereeReward() {
            return refereeReward;
        }

        public String getCurrency() {
            return currency;
        }
    }
}
