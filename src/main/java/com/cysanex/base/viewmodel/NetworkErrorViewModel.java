/*
 * Turns stream failures into one-shot Boolean events that the UI observes. errorHandler returns an
 * RxJava Consumer that clears the loading flag, logs the error and raises exactly one of three
 * events, chosen by exception type. compositeDisposable is disposed in onCleared.
 */
package com.cysanex.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.cysanex.base.utils.network.NoNetworkException;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.logging.Logger2;

public class NetworkErrorViewModel extends ViewModel {

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Each flag is a BooleanLiveData, so an observer sees each raised event only once.
     */
    protected BooleanLiveData<Boolean> noNetwork = new BooleanLiveData<>();
    protected BooleanLiveData<Boolean> genericError = new BooleanLiveData<>();
    protected BooleanLiveData<Boolean> timeout = new BooleanLiveData<>();
    protected BooleanLiveData<Boolean> loading = new BooleanLiveData<>();

    public Consumer<Throwable> errorHandler(){

        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Uses postValue so the handler may run on any thread.
                loading.postValue(false);
                Logger2.logException(throwable);

                // NoNetworkException and UnknownHostException both raise noNetwork,
                // SocketTimeoutException raises timeout, and anything else raises genericError.
                // Subclasses also match, since the checks use instanceof.
                if (throwable instanceof NoNetworkException){
                    noNetwork.postValue(true);
                }else if (throwable instanceof SocketTimeoutException){
                    timeout.postValue(true);
                }else if(throwable instanceof UnknownHostException){
                    noNetwork.postValue(true);
                } else {
                    Logger2.logError("other noNetwork layer error publishing");
                    genericError.postValue(true);
                }
            }
        };
    }

    public LiveData<Boolean> getNoNetwork() {
        return noNetwork;
    }

    public LiveData<Boolean> getGenericError() {
        return genericError;
    }

    public LiveData<Boolean> getTimeout(){
        return timeout;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
    }
}
