/*
 * Collects Rx disposables in a DisposableManager and runs coroutines on ioScope, an IO-dispatcher
 * scope tied to a SupervisorJob. onCleared clears the disposables and cancels the job before the
 * superclass cleanup, and onManualCleared runs that same teardown on demand.
 */
package com.cysanex.base.viewmodel

import android.app.Application
import io.reactivex.rxjava3.disposables.Disposable
import com.cysanex.base.utils.DisposableManager
import com.cysanex.base.utils.SchedulerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public abstract class ScopedDisposableViewModel(application: Application, schedulerProvider: SchedulerProvider) : DataViewModel(application, schedulerProvider) {
    val recyclableCompositeDisposable = DisposableManager()

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling its siblings in ioScope.
     */
    private val viewModelJob = SupervisorJob()
    override var ioScope = CoroutineScope(Dispatchers.IO + viewModelJob)
    override fun disposeOnClear(d: Disposable) {
        recyclableCompositeDisposable.add(d)
    }

    override fun Disposable.disposeOnCleared() {
        recyclableCompositeDisposable.add(this)
    }

    override fun onCleared() {
        recyclableCompositeDisposable.clear()
        viewModelJob.cancel()
        super.onCleared()
    }

    fun onManualCleared() {
        onCleared()
    }
}
