package voucher;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the voucher activate and deactivate calls: the voucher's number.
 */
public class VoucherRequest {
    @SerializedName("voucherNumber")
    private final String voucherNumber;

    public VoucherRequest(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    public String getVoucherNumber() {
        return voucherNumber;
    }
}
