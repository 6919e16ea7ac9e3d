/*
 * Runs three independent voucher calls (list, activate and deactivate) and publishes each call's
 * loading, success or error state on its own single-event LiveData. Every public method starts its
 * request with loading shown and sends the result through switchState with a matching set of three
 * handlers. The error handlers use the server's error entity when there is one and otherwise the
 * caller's errorStatus text. The success handlers publish only when the body and its inner data
 * are both present.
 */
package app.coupons;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.jalladex.carrefouruae.api.model.voucher.ActivateVoucherResponse;
import com.jalladex.carrefouruae.api.model.voucher.DeactivateVoucherResponse;
import com.jalladex.carrefouruae.api.model.voucher.VouchersData;
import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.SchedulerProvider;
import com.cysanex.base.viewmodel.DataViewModel;
import com.cysanex.base.viewmodel.SingleLiveEvent2;

import app.loyalty.VoucherApi;

import java.util.List;

import voucher.VoucherRequest;

/**
 * View Model for voucher operations including fetchVouchers, activate and deactivate calls
 */
public class VoucherViewModel extends DataViewModel {
    private final VoucherApi voucherApi;

    /**
     * Holds the list result; only fetchVouchers' handlers write to it.
     */
    private SingleLiveEvent2<DataWrapper<BaseResponse<VouchersData>>> vouchers = new SingleLiveEvent2<>();

    /**
     * Holds the activation result. It is separate from the list, so activating a voucher does not
     * change vouchers here until fetchVouchers runs again.
     */
    private SingleLiveEvent2<DataWrapper<BaseResponse<List<ActivateVoucherResponse>>>> activatedVouchers = new SingleLiveEvent2<>();

    private SingleLiveEvent2<DataWrapper<BaseResponse<List<DeactivateVoucherResponse>>>> deactivatedVouchers = new SingleLiveEvent2<>();

    public VoucherViewModel(Application application, SchedulerProvider utils, VoucherApi voucherApi) {
        super(application, utils);
        this.voucherApi = voucherApi;
    }

    private void onActivateLoading(DataWrapper response) throws Throwable {
        activatedVouchers.setValue(getLoadingStateDataWrapper());
    }

    private void onActivateSuccess(DataWrapper response, DataWrapper s) throws Throwable {
        // A null body or null inner data publishes nothing, so the last value published stays the
        // loading state.
        if (response.getData() != null && ((BaseResponse) response.getData()).data != null) {
            activatedVouchers.setValue(response.success((BaseResponse<List<ActivateVoucherResponse>>) response.getData()));
        }
    }

    private void onActivateError(DataWrapper response, String errorStatus, DataWrapper error) throws Throwable {
        if (response.getErrorEntity() == null) {
            activatedVouchers.setValue(response.error(errorStatus));
        } else {
            activatedVouchers.setValue(response.error(response.getErrorEntity()));
        }
    }

    private void handleActivateResult(String errorStatus, DataWrapper rs) throws Throwable {
        // Handlers are passed in the order loading, success, error. Success and error use the
        // outer rs rather than their own argument.
        switchState(
                rs,
                response -> onActivateLoading(response),
                response -> onActivateSuccess(rs, response),
                response -> onActivateError(rs, errorStatus, response));
    }

    /**
     * Uses the error entity in the outer wrapper when present; otherwise the error carries
     * errorStatus.
     */
    private void onDeactivateError(DataWrapper response, String errorStatus, DataWrapper error) throws Throwable {
        if (response.getErrorEntity() == null) {
            deactivatedVouchers.setValue(response.error(errorStatus));
        } else {
            deactivatedVouchers.setValue(response.error(response.getErrorEntity()));
        }
    }

    private void handleDeactivateResult(String errorStatus, DataWrapper rd) throws Throwable {
        switchState(
                rd,
                response -> onDeactivateLoading(response),
                response -> onDeactivateSuccess(rd, response),
                response -> onDeactivateError(rd, errorStatus, response));
    }

    private void onDeactivateLoading(DataWrapper response) throws Throwable {
        deactivatedVouchers.setValue(getLoadingStateDataWrapper());
    }

    private void onDeactivateSuccess(DataWrapper response, DataWrapper s) throws Throwable {
        // Same rule as activation: nothing is published when the body or its inner data is null.
        if (response.getData() != null && ((BaseResponse) response.getData()).data != null) {
            deactivatedVouchers.setValue(response.success((BaseResponse<List<DeactivateVoucherResponse>>) response.getData()));
        }
    }

    private void onVouchersLoading(DataWrapper response) throws Throwable {
        vouchers.setValue(getLoadingStateDataWrapper());
    }

    private void onVouchersSuccess(DataWrapper response, DataWrapper s) throws Throwable {
        if (response.getData() != null && ((BaseResponse) response.getData()).data != null) {
            vouchers.setValue(response.success((BaseResponse<VouchersData>) response.getData()));
        }
    }

    private void onVouchersError(DataWrapper rs, String errorStatus, DataWrapper response) throws Throwable {
        if (rs.getErrorEntity() == null) {
            vouchers.setValue(rs.error(errorStatus));
        } else {
            vouchers.setValue(rs.error(response.getErrorEntity()));
        }
    }

    private void handleVoucherResult(String errorStatus, DataWrapper rs) throws Throwable {
        // Handlers are passed in the same order as the others. errorStatus is captured here so the
        // error path can fall back to it.
        switchState(
                rs,
                response -> onVouchersLoading(response),
                response -> onVouchersSuccess(rs, response),
                response -> onVouchersError(rs, errorStatus, response));
    }

    public LiveData<DataWrapper<BaseResponse<List<ActivateVoucherResponse>>>> getActivatedVouchers() {
        return activatedVouchers;
    }

    public void activateVoucher(String token, String userId, VoucherRequest request, String errorStatus) {
        // Reports only on activatedVouchers. The request object is passed as is, together with
        // token and userId.
        execute(true, voucherApi.activateVouchers(token, userId, request), res -> handleActivateResult(errorStatus, res));
    }

    public void deactivateVoucher(String token, String userId, VoucherRequest deactivateVoucherRequest, String errorStatus) {
        // Reports only on deactivatedVouchers, always with loading shown.
        execute(true, voucherApi.deactivateVouchers(token, userId, deactivateVoucherRequest), res -> handleDeactivateResult(errorStatus, res));
    }

    public LiveData<DataWrapper<BaseResponse<List<DeactivateVoucherResponse>>>> getDeactivatedVouchers() {
        return deactivatedVouchers;
    }

    public void fetchVouchers(String token, String userId, String errorStatus) {
        // Reports only on vouchers, always with loading shown.
        execute(true, voucherApi.getVouchers(token, userId), res -> handleVoucherResult(errorStatus, res));
    }

    public LiveData<DataWrapper<BaseResponse<VouchersData>>> getVouchers() {
        return vouchers;
    }
}
