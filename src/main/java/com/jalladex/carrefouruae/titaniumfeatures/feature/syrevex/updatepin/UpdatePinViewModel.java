/*
 * Sends a new PIN through the repository and publishes the outcome as a Boolean LiveData that the
 * PIN creation screen observes.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.updatepin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.UpdatePinZionResponse;
import com.cysanex.base.viewmodel.NetworkErrorViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import promotions.pdf.UpdatePinZionViewModel;

import java.util.HashMap;
import java.util.Map;

public class UpdatePinViewModel extends NetworkErrorViewModel {

    /**
     * Uses postValue so the result can be published from whatever thread the subscription
     * callbacks run on.
     */
    private final MutableLiveData<Boolean> pinResult = new MutableLiveData<>();

    private UpdatePinZionViewModel repository;

    public UpdatePinViewModel(UpdatePinZionViewModel repository) {
        this.repository = repository;
    }

    /**
     * The PIN must be set on the repository under "pin_number" before execute() is subscribed.
     * The subscription is added to the base class's compositeDisposable.
     */
    public void updatePin(String pinNumber) {
        // Builds a new one-entry map on each call, holding only the PIN under "pin_number".
        Map<String, String> headers = new HashMap<>();
        headers.put("pin_number", pinNumber);
        repository.withParams(headers);
        compositeDisposable.add(repository.execute().subscribe(new Consumer<UpdatePinZionResponse>() {
            @Override
            public void accept(UpdatePinZionResponse updatePinZionResponse) {
                // Publishes true only when the response's result flag is true. A false flag and an
                // error both publish false, so observers cannot tell them apart.
                if (updatePinZionResponse.result)
                    pinResult.postValue(true);
                else
                    pinResult.postValue(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                pinResult.postValue(false);
            }
        }));
    }

    /**
     * Package-private, so only classes in this package, such as CreatePinActivity, can observe the
     * result.
     */
    LiveData<Boolean> getPinResult() {
        return pinResult;
    }

}
