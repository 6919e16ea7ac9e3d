/*
 * Maps the voucher-activation reply, where "meta" is parsed into MetaData and "data" is a JSON
 * array of Voucher objects.
 */
package com.jalladex.carrefouruae.api.model.voucher;

import com.cysanex.base.model.data.MetaData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivateVoucherResponse {

    @SerializedName("meta")
    private MetaData metaData;

    /**
     * Stays null when "data" is absent or null, while an empty array gives an empty list, so
     * callers must handle both.
     */
    @SerializedName("data")
    private List<Voucher> voucherList;

    public MetaData getMetaData() {
        return metaData;
    }

    public List<Voucher> getVoucherList() {
        return voucherList;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public void setVoucherList(List<Voucher> voucherList) {
        this.voucherList = voucherList;
    }
}
