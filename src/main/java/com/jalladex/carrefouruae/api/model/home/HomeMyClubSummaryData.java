/*
 * Carries a club summary that Gson reads from JSON: coupon and voucher counts, a nested points
 * object under "points", and a welcome-share flag. Only the two counts have setters.
 */
package com.jalladex.carrefouruae.api.model.home;

import com.google.gson.annotations.SerializedName;
import com.teldatec.identity.domain.loyaltycard.cardsummary.HomeMyClubPoints;

public class HomeMyClubSummaryData {

    /**
     * The int and boolean fields default to 0 and false when their JSON keys are missing, so a
     * missing count cannot be told apart from a real zero.
     */
    @SerializedName("couponsCount")
    private int couponsCount;
    @SerializedName("vouchersCount")
    private int vouchersCount;
    @SerializedName("points")
    private HomeMyClubPoints homeMyClubPoints;
    @SerializedName("showWelcomeShare")
    private boolean showWelcomeShare;

    public HomeMyClubPoints getHomeMyClubPoints() {
        return homeMyClubPoints;
    }

    public int getCouponsCount() {
        return couponsCount;
    }

    public void setCouponsCount(int couponsCount) {
        this.couponsCount = couponsCount;
    }

    public void setVouchersCount(int vouchersCount) {
        this.vouchersCount = vouchersCount;
    }

    public int getVouchersCount() {
        return vouchersCount;
    }

    public boolean isShowWelcomeShare() {
        return showWelcomeShare;
    }
}
