package referral.model;

import com.jalladex.persistence.data.base.IAcceptableResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The user's referral coupons; null when the response has no "coupons". */
public class ReferralListResponse implements IAcceptableResponse {
    @SerializedName("coupons")
    private List<CouponItem> coupons;

    public List<CouponItem> getCoupons() {
        return coupons;
    }
}
