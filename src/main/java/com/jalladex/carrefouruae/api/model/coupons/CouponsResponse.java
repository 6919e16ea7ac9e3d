/*
 * Envelope for a coupons reply: Gson maps the JSON "meta" object to MetaData and "data" to
 * CouponsData. Callers read or replace either part through the getters and setters.
 */
package com.jalladex.carrefouruae.api.model.coupons;

import com.cysanex.base.model.data.MetaData;
import com.google.gson.annotations.SerializedName;
import com.teldatec.identity.domain.loyaltycard.coupon.CouponsData;

public class CouponsResponse {
    @SerializedName("meta")
    private MetaData metaData;

    @SerializedName("data")
    private CouponsData couponsData;


    public CouponsData getCouponsData() {
        return couponsData;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setCouponsData(CouponsData couponsData) {
        this.couponsData = couponsData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }
}
