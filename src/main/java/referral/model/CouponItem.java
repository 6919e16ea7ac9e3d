package referral.model;

import com.google.gson.annotations.SerializedName;

/**
 * One referral coupon of the user: its code, discount, dates, the friend who accepted it and its
 * status ("active", "paused", "completed"). Absent keys stay null.
 */
public class CouponItem {
    @SerializedName("code")
    private String code;
    @SerializedName("discount")
    private Discount discount;
    @SerializedName("expiryDate")
    private String expiryDate;
    @SerializedName("redeemedDate")
    private String redeemedDate;
    @SerializedName("acceptedBy")
    private String acceptedBy;
    @SerializedName("status")
    private String status;

    public String getCode() {
        return code;
    }

    public Discount getDiscount() {
        return discount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getRedeemedDate() {
        return redeemedDate;
    }

    public String getAcceptedBy() {
        return acceptedBy;
    }

    public String getStatus() {
        return status;
    }

    /** The coupon's discount: a percentage up to an amount. */
    public static class Discount {
        @SerializedName("percentage")
        private Double percentage;
        @SerializedName("amount")
        private Double amount;

        public Double getPercentage() {
            return percentage;
        }

        public Double getAmount() {
            return amount;
        }
    }
}
