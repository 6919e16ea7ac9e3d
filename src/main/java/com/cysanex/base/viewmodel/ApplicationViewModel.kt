package com.cysanex.base.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.cysanex.base.model.data.Resource
import com.google.gson.Gson
import com.jalladex.persistence.data.base.ErrorResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Base of the view models that run their requests as coroutines: jobs are started in
 * viewModelScope, so their results are handled on the main thread and clearing the view model
 * cancels them.
 */
abstract class ApplicationViewModel(application: Application) : BaseViewModel(application) {
    private val disposables = CompositeDisposable()
    open var ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    open fun disposeOnClear(d: Disposable) {
        disposables.add(d)
    }

    open fun Disposable.disposeOnCleared() {
        disposables.add(this)
    }

    /** The parent of the loads started with [launchDatabaseJob]; [cancelParentJob] cancels them. */
    private var parentJob: Job = SupervisorJob()

    fun cancelParentJob() {
        parentJob.cancel()
        parentJob = SupervisorJob()
    }

    /**
     * Runs [block] (a database read) off the main thread and hands its result to [onSuccess] on it;
     * a read that finds no row hands on null.
     */
    fun <T> launchDatabaseJob(block: suspend () -> T?, onSuccess: (T?) -> Unit) {
        viewModelScope.launch(parentJob) {
            onSuccess(withContext(Dispatchers.IO) { block() })
        }
    }

    fun launchJob(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    /** A failed call or an error status reaches [onSuccess] as an error Resource. */
    fun <T> launchNetworkJob(networkCall: suspend () -> Response<out T>, onSuccess: (Resource<T>) -> Unit) {
        viewModelScope.launch { onSuccess(callForResource(networkCall, false)) }
    }

    /** As [launchNetworkJob]; a thrown exception's message goes into the error Resource. */
    fun <T> launchNetworkJobWithException(block: suspend () -> Response<out T>, onSuccess: (Resource<T>) -> Unit) {
        viewModelScope.launch { onSuccess(callForResource(block, true)) }
    }

    private suspend fun <T> callForResource(call: suspend () -> Response<out T>, withException: Boolean): Resource<T> {
        val response = try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Resource.error(message = if (withException) e.message.orEmpty() else "")
        }
        if (response.isSuccessful) return Resource.success(response.body())
        val errorJson = response.errorBody()?.string()
        val errorResponse = try {
            Gson().fromJson(errorJson, ErrorResponse::class.java)
        } catch (e: Exception) {
            null
        }
        return Resource.error(message = response.message(), errorJson = errorJson, errorResponse = errorResponse)
    }

    override fun onCleared() {
        disposables.clear()
        ioScope.cancel()
        parentJob.cancel()
        super.onCleared()
    }
}
