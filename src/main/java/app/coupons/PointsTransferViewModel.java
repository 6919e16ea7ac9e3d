/*
 * Checks a points-transfer amount against a minimum and a stored maximum, sends the transfer
 * through the API service, and reports the outcome both to the UI and to an analytics tracker. The
 * screen must call setMaxTransferablePoints before transferPoints, because the check reads that
 * stored value. Range failures come out as Boolean events and the network result as a DataWrapper
 * event. A successful transfer also sets shareId and the transferred-points label.
 */
package app.coupons;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.jalladex.carrefouruae.data.model.loyalty.transaction.history.share.GetShareIdResponse;
import com.jalladex.carrefouruae.data.model.loyalty.transaction.history.share.ShareId;
import com.jalladex.carrefouruae.data.model.loyalty.transaction.history.share.SharePointsBody;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.SchedulerProvider;
import com.cysanex.base.viewmodel.DataViewModel;
import com.cysanex.base.viewmodel.SingleLiveEvent2;

import app.rewards.tracking.TransferPointsTracker;

import appapi.AppApiService;

public class PointsTransferViewModel extends DataViewModel {
    private final AppApiService apiService;
    private SingleLiveEvent2<DataWrapper<GetShareIdResponse>> shareIdStatus = new SingleLiveEvent2<>();
    private SingleLiveEvent2<DataWrapper<GetShareIdResponse>> shareIdResult = new SingleLiveEvent2<>();
    /**
     * Set only when a transfer succeeds, from the body's transferred points; it is null before
     * that.
     */
    public ShareId shareId;
    /**
     * This is 0 until it is set. Without setMaxTransferablePoints, any amount above 0 that also
     * meets the minimum is rejected as above the maximum.
     */
    private double maxTransferablePoints;
    private SingleLiveEvent2<Boolean> belowMinimumState = new SingleLiveEvent2<>();
    private SingleLiveEvent2<Boolean> aboveMaximumState = new SingleLiveEvent2<>();
    private double pointsBalance;
    private String transferCode;
    private SingleLiveEvent2<String> transferredPointsLabel = new SingleLiveEvent2<>();
    private final TransferPointsTracker tracker;

    public PointsTransferViewModel(Application application, SchedulerProvider utils,
                                   AppApiService apiService, TransferPointsTracker tracker) {
        super(application, utils);
        this.apiService = apiService;
        this.tracker = tracker;
    }

    private void onGenericError(Object error) throws Throwable {
        tracker.trackTransferFailed("some_thing_went_wrong");
    }

    private void onNetworkErrorRetry(Object error) throws Throwable {
        tracker.trackTransferFailed("no_network");
    }

    private void onNoNetworkError(Object error) throws Throwable {
        tracker.trackTransferFailed("no_network");
    }

    private void onTransferError(Object error) throws Throwable {
        tracker.trackTransferFailed("error_transfer_point");
    }

    private void onTransferErrorFallback(Object error) throws Throwable {
        tracker.trackTransferFailed("error_transfer_point");
    }

    private void onServerError(Object error) throws Throwable {
        tracker.trackTransferFailed("server_down_5xx_status_code");
    }

    private void onServerErrorFallback(Object error) throws Throwable {
        tracker.trackTransferFailed("server_down_5xx_status_code");
    }

    private void onShareLoading(DataWrapper response) throws Throwable {
        shareIdResult.setValue(response.loading());
    }

    private void onShareSuccess(SharePointsBody body, DataWrapper response) throws Throwable {
        // The share id comes from the body's transferred points, while the label below comes from
        // the points_to_transfer string.
        shareId = new ShareId(body.getTransferedPoints());
        shareIdResult.setValue(response.success((GetShareIdResponse) response.getData()));
        transferredPointsLabel.setValue(body.getPoints_to_transfer());
        tracker.trackTransferSuccess();
    }

    private void onShareError(DataWrapper response) throws Throwable {
        shareIdResult.setValue(response.error(response.getErrorEntity()));
        // The failure is posted to the UI first. The error code is then mapped to a tracker
        // reason.
        handleHttpError(response.getErrorEntity().getCode());
    }

    private void handleHttpError(int responseErrorCode) throws Throwable {
        // Only analytics happen here, and each handler records one failure reason. The generic
        // handler has its own reason, while the other six share three reasons in pairs:
        // no_network, error_transfer_point and server 5xx. So the handler switchHttpError chooses
        // for a code only decides which of four strings is reported.
        DataViewModel.switchHttpError(
                responseErrorCode,
                this::onGenericError,
                this::onNetworkErrorRetry,
                this::onNoNetworkError,
                this::onTransferError,
                this::onTransferErrorFallback,
                this::onServerError,
                this::onServerErrorFallback);
    }

    private void handleShareResult(SharePointsBody body, DataWrapper response) throws Throwable {
        // Handlers are given in the order loading, success, error. Only the success path needs the
        // request body, so it is captured here.
        switchState(
                response,
                this::onShareLoading,
                res -> onShareSuccess(body, res),
                this::onShareError);
    }

    public void setMaxTransferablePoints(double maxTransferablePoints) {
        this.maxTransferablePoints = maxTransferablePoints;
    }

    public void setPointsBalance(double pointsBalance) {
        this.pointsBalance = pointsBalance;
    }

    public void transferPoints(String userId, String token, SharePointsBody body, double minimum) {
        if (body != null) {
            // The body's string form is tracked before the range check, so rejected amounts are
            // recorded as well.
            tracker.trackPointsTransfer(String.valueOf(body));
            // The amount string is trimmed and parsed. A null string throws NullPointerException
            // and non-numeric text throws NumberFormatException. Example with minimum 100 and
            // maximum 500: " 50" sets belowMinimumState, "600" sets aboveMaximumState, and "250 "
            // passes and is sent.
            if (Double.parseDouble(body.getPoints_to_transfer().trim()) < minimum)
                belowMinimumState.setValue(true);
            else if (Double.parseDouble(body.getPoints_to_transfer().trim()) > maxTransferablePoints)
                aboveMaximumState.setValue(true);
            else {
                // aboveMaximumState is reset only when the amount is valid; this method only ever
                // sets belowMinimumState to true.
                aboveMaximumState.setValue(false);
                execute(true, apiService.transferPoints(userId, token, body), res -> handleShareResult(body, res));
            }
        }
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }

    public double getMaxTransferablePoints() {
        return maxTransferablePoints;
    }

    public LiveData<Boolean> getBelowMinimumState() {
        return belowMinimumState;
    }

    public LiveData<Boolean> getAboveMaximumState() {
        return aboveMaximumState;
    }

    public double getPointsBalance() {
        return pointsBalance;
    }

    public String getTransferCode() {
        return transferCode;
    }

    public LiveData<DataWrapper<GetShareIdResponse>> getShareIdResult() {
        return shareIdResult;
    }

    public LiveData<String> getTransferredPointsLabel() {
        return transferredPointsLabel;
    }
}
