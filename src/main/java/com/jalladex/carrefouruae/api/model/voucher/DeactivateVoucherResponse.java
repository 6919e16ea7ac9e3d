/*
 * Maps the voucher-deactivation reply with the same shape as ActivateVoucherResponse: "meta" as
 * MetaData and "data" as an array of Voucher objects.
 */
package com.jalladex.carrefouruae.api.model.voucher;

import com.cysanex.base.model.data.MetaData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeactivateVoucherResponse {

    @SerializedName("meta")
    private MetaData metaData;

    /**
     * Stays null if the reply leaves out "data", and otherwise holds one Voucher per array element
     * in array order.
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
