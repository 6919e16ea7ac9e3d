/*
 * Loads a club summary and publishes each loading, success or error step on one single-event
 * LiveData, which the UI reads through getMyClubSummary. A feature toggle picks the source: either
 * the loyalty-info use case or a remote call on the card repository that takes a token and user
 * id. Both results go through the same handler, so observers see the same kinds of states
 * whichever source answered.
 */
package app.coupons;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.jalladex.carrefouruae.api.model.home.HomeMyClubSummaryData;
import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;
import com.cysanex.base.viewmodel.DataViewModel;
import com.cysanex.base.viewmodel.SingleLiveEvent2;

import app.loyalty.LoyaltyApi2;
import app.loyalty.LoyaltyInfoApi;

import javax.inject.Inject;

public class MyClubViewModel extends DataViewModel {
    private final LoyaltyApi2 repository;
    private final LoyaltyInfoApi useCase;

    /**
     * Both fetch paths write to this holder, so each new result replaces the previous one. The
     * getter exposes it only as read-only LiveData.
     */
    private SingleLiveEvent2<DataWrapper<BaseResponse<HomeMyClubSummaryData>>> myClubSummary = new SingleLiveEvent2<>();

    private BaseSharedPreferences localConfig;

    @Inject
    public MyClubViewModel(Application application, SchedulerProvider utils, LoyaltyApi2 repository, LoyaltyInfoApi useCase, BaseSharedPreferences localConfig) {
        super(application, utils);
        this.repository = repository;
        this.useCase = useCase;
        this.localConfig = localConfig;
    }

    /**
     * Uses the error entity carried by the wrapper when there is one. The caller's errorStatus
     * text is used only when the wrapper has no entity.
     */
    private void onMyClubError(DataWrapper response, String errorStatus, DataWrapper o) throws Throwable {
            if (response.getErrorEntity() == null) {
                myClubSummary.setValue(response.error(errorStatus));
            } else {
                myClubSummary.setValue(response.error(response.getErrorEntity()));
            }
    }

    private void onMyClubSuccess(DataWrapper response, DataWrapper o) throws Throwable {
        // Nothing is published when the body or its inner data is null, so the last value
        // published stays the loading state.
        if (response.getData() != null && ((BaseResponse) response.getData()).data != null) {
            myClubSummary.setValue(response.success((BaseResponse<HomeMyClubSummaryData>) response.getData()));
        }
    }

    private void onMyClubLoading(DataWrapper response) throws Throwable {
        myClubSummary.setValue(getLoadingStateDataWrapper());
    }

    private void handleMyClubResult(String errorStatus, DataWrapper rs) {
        // switchState gets the wrapper and three handlers, for loading, success and error in that
        // order. The success and error handlers read the outer wrapper rs, not the value handed to
        // them.
        switchState(
                rs,
                response -> onMyClubLoading(response),
                response -> onMyClubSuccess(rs, response),
                response -> onMyClubError(rs, errorStatus, response));
    }

    private void onMyClubRefreshed(String errorStatus, DataWrapper rs) throws Throwable {
        handleMyClubResult(errorStatus,rs);
    }

    private void onMyClubFetched(String errorStatus, DataWrapper rs) throws Throwable {
        handleMyClubResult(errorStatus, rs);
    }

    public void fetchMyClubSummary(boolean showLoading, String token, String userId, String errorStatus) {
        // When the toggle is on, token and userId are not used. When it is off, showLoading is
        // ignored and the remote call always shows loading.
        if (FeatureToggleHelperImp.INSTANCE.isShareSupported()) {
            loadMyClubSummary(showLoading, errorStatus);
        } else {
            fetchMyClubSummaryRemote(token, userId, errorStatus);
        }
    }

    public LiveData<DataWrapper<BaseResponse<HomeMyClubSummaryData>>> getMyClubSummary() {
        return myClubSummary;
    }

    private void loadMyClubSummary(boolean showLoading, String errorStatus) {
        execute(showLoading, useCase.getLoyaltyInfo(), response -> onMyClubFetched(errorStatus, response));
    }

    public void fetchMyClubSummaryRemote(String token, String userId, String errorStatus) {
        execute(true, repository.getMyClubCardSummary(token, userId), response -> onMyClubRefreshed(errorStatus, response));
    }
}
