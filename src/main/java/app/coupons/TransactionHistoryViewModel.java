/*
 * Fetches the user's transaction history, grouped by month, and publishes loading, success or
 * error on one single-event LiveData. fetchShareHistory uses a separate loyalty-transactions call
 * when the "mshare" feature is on and otherwise falls back to fetchTransactionHistory. Both paths
 * share one result handler.
 */
package app.coupons;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.SchedulerProvider;
import com.cysanex.base.viewmodel.DataViewModel;
import com.cysanex.base.viewmodel.SingleLiveEvent2;
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionHistoryMonth;

import app.loyalty.LoyaltyInfoApi;
import app.loyalty.TransactionHistoryApi;

import java.util.List;

public class TransactionHistoryViewModel extends DataViewModel {
    private TransactionHistoryApi repository;

    /**
     * Both fetch paths write here, so a later call's states replace an earlier call's.
     */
    private SingleLiveEvent2<DataWrapper<BaseResponse<List<TransactionHistoryMonth>>>> transactionHistory = new SingleLiveEvent2<>();

    private LoyaltyInfoApi historyUseCase;

    public TransactionHistoryViewModel(Application application, SchedulerProvider utils, TransactionHistoryApi repository, LoyaltyInfoApi historyUseCase) {
        super(application, utils);
        this.repository = repository;
        this.historyUseCase = historyUseCase;
    }

    private void onHistoryLoading(DataWrapper response) throws Throwable {
        transactionHistory.setValue(getLoadingStateDataWrapper());
    }

    private void onHistorySuccess(DataWrapper response, String errorStatus, DataWrapper rs) throws Throwable {
        // A successful response whose body or inner data is null is turned into an error that
        // carries errorStatus. This way observers always receive a final state after loading.
        if (response.getData() == null || ((BaseResponse) response.getData()).data == null) {
            transactionHistory.setValue(response.error(errorStatus));
        } else {
            transactionHistory.setValue(response.success((BaseResponse<List<TransactionHistoryMonth>>) response.getData()));
        }
    }

    private void onHistoryError(DataWrapper response, String errorStatus, DataWrapper error) throws Throwable {
        // The wrapper's own error entity takes priority; errorStatus is only the fallback text.
        if (response.getErrorEntity() == null) {
            transactionHistory.setValue(response.error(errorStatus));
        } else {
            transactionHistory.setValue(response.error(response.getErrorEntity()));
        }
    }

    private void handleHistoryResult(String errorStatus, DataWrapper responseHistory) {
        // Handlers are passed in the order loading, success, error. The success and error handlers
        // read the outer responseHistory, not the value passed to them.
        switchState(
                responseHistory,
                response -> onHistoryLoading(response),
                response -> onHistorySuccess(responseHistory, errorStatus, response),
                response -> onHistoryError(responseHistory, errorStatus, response));
    }

    private void onShareHistoryFetched(String errorStatus, DataWrapper responseHistory) throws Throwable {
        handleHistoryResult(errorStatus, responseHistory);
    }

    private void onHistoryFetched(String errorStatus, DataWrapper responseHistory) throws Throwable {
        handleHistoryResult(errorStatus, responseHistory);
    }

    public void fetchTransactionHistory(String token, String userId, String errorStatus) {
        // Loading is always shown, and token and userId go straight to the repository.
        execute(true, repository.getTransactions(token, userId), responseHistory -> onHistoryFetched(errorStatus, responseHistory));
    }

    public void fetchShareHistory(String token, String userId, String errorStatus) {
        // The toggle is read on every call, so which endpoint is hit can change from one call to
        // the next.
        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("mshare")) {
            execute(true, repository.getLoyaltyTransactions(token, userId), responseHistory -> onShareHistoryFetched(errorStatus, responseHistory));
        } else {
            fetchTransactionHistory(token, userId, errorStatus);
        }
    }

    public LiveData<DataWrapper<BaseResponse<List<TransactionHistoryMonth>>>> getTransactionHistory() {
        return transactionHistory;
    }
}
