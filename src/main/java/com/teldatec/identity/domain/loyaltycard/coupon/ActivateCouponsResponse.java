/*
 * Wraps a response whose "data" array becomes the coupon list and whose "meta" object becomes
 * MetaData; either stays null when its key is missing, so callers should check before iterating.
 */
package com.teldatec.identity.domain.loyaltycard.coupon;

import com.cysanex.base.model.data.MetaData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivateCouponsResponse {

    @SerializedName("data")
    private List<Coupon> couponList;

    @SerializedName("meta")
    private MetaData metaData;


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
