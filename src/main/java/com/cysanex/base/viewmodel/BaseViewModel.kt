package com.cysanex.base.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    protected fun <T> notifyLiveDataValue(liveData: MutableLiveData<T>, value: T) {
        // setValue is allowed only on the main thread. Other threads use postValue, which delivers
        // later and keeps only the last posted value.
        if (Thread.currentThread() == Looper.getMainLooper()
                .thread
        ) liveData.setValue(value)
        else liveData.postValue(value)
    }

    /**
     * This method is provided in case you have VM which was created by your custom code
     * it should be called when you determined that this VM is needed no more
     * for cleanup everything in [onCleared] method.
     *
     */
    fun onManualClear() {
        onCleared()
    }
}
