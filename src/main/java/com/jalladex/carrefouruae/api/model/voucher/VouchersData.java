/*
 * Groups the voucher list under "vouchers" and the points summary under "points" into one object,
 * which VouchersResponse exposes as its "data" field.
 */
package com.jalladex.carrefouruae.api.model.voucher;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VouchersData {

    /**
     * Stays null if "vouchers" is missing, and otherwise holds Voucher objects in array order.
     */
    @SerializedName("vouchers")
    private List<Voucher> voucherList;

    @SerializedName("points")
    private VouchersPoints vouchersPoints;

    public List<Voucher> getVoucherList() {
        return voucherList;
    }

    public VouchersPoints getVouchersPoints() {
        return vouchersPoints;
    }

    public void setVoucherList(List<Voucher> voucherList) {
        this.voucherList = voucherList;
    }

    public void setVouchersPoints(VouchersPoints vouchersPoints) {
        this.vouchersPoints = vouchersPoints;
    }
}
