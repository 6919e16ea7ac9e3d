package com.cysanex.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import aq0.b_2;

import com.cysanex.base.utils.network.NoNetworkException;

import cq0.f_2;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import tv0.a_2;

public class NetworkErrorViewModel extends ViewModel {

    protected b_2 compositeDisposable = new b_2();

    protected BooleanLiveData<Boolean> noNetwork = new BooleanLiveData<>();
    protected BooleanLiveData<Boolean> genericError = new BooleanLiveData<>();
    protected BooleanLiveData<Boolean> timeout = new BooleanLiveData<>();
    protected BooleanLiveData<Boolean> loading = new BooleanLiveData<>();

    /**
     * Clears loading and logs first, then raises exactly one of the three error flags for the
     * failure.
     */
    public f_2<Throwable> errorHandler(){

        return new f_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Loading is cleared in every branch, so any error ends the loading state.
                loading.postValue(false);
                a_2.d(throwable);

                if (throwable instanceof NoNetworkException){
                    noNetwork.postValue(true);
                }else if (throwable instanceof SocketTimeoutException){
                    timeout.postValue(true);
                }else if(throwable instanceof UnknownHostException){
                    noNetwork.postValue(true);
                } else {
                    a_2.c("other noNetwork layer error publishing");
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
        compositeDisposable.d();
    }
}
