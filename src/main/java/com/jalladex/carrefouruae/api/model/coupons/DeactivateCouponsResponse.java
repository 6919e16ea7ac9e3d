/*
 * Envelope for a coupon deactivation reply, where Gson maps "meta" to MetaData and the "data"
 * array to a list of Coupon objects. If "data" is absent, the list stays null rather than empty.
 */
package com.jalladex.carrefouruae.api.model.coupons;

import com.cysanex.base.model.data.MetaData;
import com.google.gson.annotations.SerializedName;
import com.teldatec.identity.domain.loyaltycard.coupon.Coupon;

import java.util.List;

public class DeactivateCouponsResponse {
    @SerializedName("meta")
    private MetaData metaData;

    @SerializedName("data")
    private List<Coupon> couponList;

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }
}
