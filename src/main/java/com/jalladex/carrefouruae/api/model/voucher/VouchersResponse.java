/*
 * Top-level reply for the voucher list, where "meta" is read into MetaData and "data" into
 * VouchersData. Callers reach the vouchers through getVouchersData().getVoucherList().
 */
package com.jalladex.carrefouruae.api.model.voucher;

import com.cysanex.base.model.data.MetaData;
import com.google.gson.annotations.SerializedName;

public class VouchersResponse {

    @SerializedName("meta")
    private MetaData metaData;

    /**
     * Stays null when "data" is absent, so the chained call above needs a null check first.
     */
    @SerializedName("data")
    private VouchersData vouchersData;

    public MetaData getMetaData() {
        return metaData;
    }

    public VouchersData getVouchersData() {
        return vouchersData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public void setVouchersData(VouchersData vouchersData) {
        this.vouchersData = vouchersData;
    }
}
