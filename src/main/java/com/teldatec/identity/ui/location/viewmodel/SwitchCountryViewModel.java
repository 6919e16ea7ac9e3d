/*
 * Runs a country switch and a follow-up profile fetch for the location screen, and hands both
 * results to the UI as observable events. getSwitchCountry sends subTag and countryName to the
 * switch request and publishes the outcome on switchCountryLiveData. A 401 error goes instead to a
 * separate authentication flag. getProfile reads the stored customer id and access token and
 * fetches the profile. It then copies the loyalty card number into a given switch response and
 * publishes that on userProfileLiveData. Both requests report loader visibility through one shared
 * PublishSubject.
 */
package com.teldatec.identity.ui.location.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.jalladex.persistence.data.base.BaseResponse;
import com.jalladex.persistence.data.switchcountry.SwitchCountryResponse;
import com.cysanex.base.R;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.viewmodel.DataViewModel;
import com.cysanex.base.viewmodel.SingleLiveEvent2;
import com.cysanex.base.viewmodel.UiResult;
import com.teldatec.identity.data.models.profile.ProfileData;
import com.teldatec.identity.data.repository.location.SwitchCountryServices;
import com.teldatec.identity.ui.location.analytics.ICountrySelectorAnalytics;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class SwitchCountryViewModel extends DataViewModel {

    /**
     * Carries the country-switch result: a MessageSuccess with the response, a MessageError with
     * either the server error entity or a generic string resource, or the null-data success
     * written by clearSwitchCountryLiveData.
     */
    private SingleLiveEvent2<UiResult<SwitchCountryResponse>> switchCountryLiveData =
            new SingleLiveEvent2<>();
    /**
     * Carries the switch response after getProfile has added the loyalty card number, or a
     * MessageError holding the generic string resource.
     */
    private SingleLiveEvent2<UiResult<SwitchCountryResponse>> userProfileLiveData =
            new SingleLiveEvent2<>();
    /**
     * Set to true only when the switch request fails with error code 401, so that case never
     * reaches switchCountryLiveData.
     */
    private SingleLiveEvent2<Boolean> authenticationErrorLiveData = new SingleLiveEvent2<>();
    /**
     * A PublishSubject emits only to current subscribers, so a subscriber that attaches later
     * misses earlier values. getSwitchCountry emits true from its first callback and false from
     * its error callback. getProfile emits false from both outcome callbacks.
     */
    private PublishSubject<Boolean> loaderSubject = PublishSubject.create();
    private final SwitchCountryServices api;
    private Application application;
    private ICountrySelectorAnalytics analytics;
    private BaseSharedPreferences baseSharedPreferences;

    public SwitchCountryViewModel(Application application,
                                  DataSourceProvider dataSourceProvider,
                                  SwitchCountryServices api,
                                  ICountrySelectorAnalytics analytics,
                                  BaseSharedPreferences baseSharedPreferences) {
        super(application, dataSourceProvider);
        this.application = application;
        this.api = api;
        this.analytics = analytics;
        this.baseSharedPreferences = baseSharedPreferences;
    }

    /**
     * The same subTag and countryName go to the switch request and to the automatic-selection
     * analytics event. The three callbacks given to switchState emit the loader, handle returned
     * data and handle an error, in that order.
     */
    public void getSwitchCountry(final String subTag,final String countryName) {
        execute(true, api.switchCountry(subTag,countryName), dataWrapper -> switchState(dataWrapper,
                event -> {
                    loaderSubject.onNext(true);
                },
                event -> {
                    // A callback that gets no data publishes nothing and leaves the loader as it
                    // is.
                    if (dataWrapper.getData() != null) {
                        analytics.countrySelectedAutomatically(subTag,countryName);
                        // postValue may be called off the main thread. LiveData then delivers the
                        // value on the main thread, and if several posts come in quickly, only the
                        // latest survives.
                        switchCountryLiveData.postValue(new UiResult.MessageSuccess<>(dataWrapper.getData(), null, null));
                    }
                },
                event -> {
                    loaderSubject.onNext(false);
                    // Example: an error entity with code 401 sets only the authentication flag,
                    // and code 500 forwards the entity itself. No entity at all falls back to the
                    // generic string resource.
                    if (dataWrapper.getErrorEntity() != null) {
                        // Unauthorized responses are reported through their own live data
                        if (dataWrapper.getErrorEntity().getCode() == 401) {
                            authenticationErrorLiveData.setValue(true);
                        } else {
                            switchCountryLiveData.setValue(new UiResult.MessageError<>(null, null, dataWrapper.getErrorEntity()));
                        }
                    } else {
                        switchCountryLiveData.setValue(new UiResult.MessageError<>(null, R.string.something_wrong_error_message, null));
                    }
                }
        )
        );
    }

    public LiveData<UiResult<SwitchCountryResponse>> getSwitchCountryData() {
        return switchCountryLiveData;
    }

    /**
     * Replaces the last result with a success that has null data, so a later observer does not
     * receive the previous response again. setValue must run on the main thread.
     */
    public void clearSwitchCountryLiveData() {
        switchCountryLiveData.setValue(new UiResult.MessageSuccess<>(null, null, null));
    }

    public LiveData<Boolean> getAuthenticationErrorLiveData() {
        return authenticationErrorLiveData;
    }

    public PublishSubject<Boolean> getLoaderSubject() {
        return loaderSubject;
    }

    public SingleLiveEvent2<UiResult<SwitchCountryResponse>> getUserProfileLiveData() {
        return userProfileLiveData;
    }

    /**
     * switchCountryResponse and its data field must be non-null, because the loyalty card number
     * is written into that data before it is republished. The customer id and access token are
     * read from baseSharedPreferences when the call is made.
     */
    public void getProfile(SwitchCountryResponse switchCountryResponse) {
        String customerId = baseSharedPreferences.getCustomerId();
        String accessToken = baseSharedPreferences.getAccessToken();

        execute(false, api.getProfile(customerId, accessToken), dataWrapper -> switchState(dataWrapper,
                event -> {
                },
                event -> {
                    loaderSubject.onNext(false);
                    if (dataWrapper.getData() != null) {
                        // Follows getProfileDataDetails() and getUserLoyalty() without null
                        // checks, so every link in that chain must be present.
                        switchCountryResponse.data.setLoyaltyCardNumber(dataWrapper.getData().data.getProfileDataDetails().getUserLoyalty().getCardNumber());
                        userProfileLiveData.postValue(new UiResult.MessageSuccess<>(switchCountryResponse, null, null));
                    } else {
                        userProfileLiveData.postValue(new UiResult.MessageError<>(null, R.string.something_wrong_error_message, null));
                    }
                },
                event -> {
                    loaderSubject.onNext(false);
                    userProfileLiveData.setValue(new UiResult.MessageError<>(null, R.string.something_wrong_error_message, null));
                }));
    }

}
