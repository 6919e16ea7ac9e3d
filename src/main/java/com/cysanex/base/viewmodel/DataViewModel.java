/*
 * Runs RxJava service calls for subclasses and turns each outcome into a DataWrapper carrying a
 * LOADING, SUCCESS or ERROR DataState. The wrapper goes either to a MutableLiveData or to a
 * Consumer. Each execute overload can first emit a loading wrapper, then subscribes through
 * RxErrorHandler. It then sorts the response by its type and, for a BaseResponse, by its meta
 * status code. Subscriptions collect in one CompositeDisposable, which onCleared disposes. Helper
 * methods route HTTP error codes and wrapper states to consumers the caller supplies, and parse
 * JSON error bodies with a shared Gson.
 */
package com.cysanex.base.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.jalladex.persistence.data.base.AcceptableResponse;
import com.jalladex.persistence.data.base.BaseResponse;
import com.jalladex.persistence.data.base.IAcceptableResponse;
import com.jalladex.persistence.data.base.Meta;
import com.jalladex.persistence.data.base.PersistenceBaseResponse;
import com.cysanex.base.model.data.AcceptableCyberSourceResponse;
import com.cysanex.base.model.data.DataState;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.model.error.ErrorEntity;
import com.cysanex.base.model.error.ErrorState;
import com.cysanex.base.utils.RxErrorHandler;
import com.cysanex.base.utils.SchedulerProvider;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.arch.core.executor.ArchTaskExecutor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import retrofit2.HttpException;

import app.logging.Logger2;

@Instrumented
public class DataViewModel extends ApplicationViewModel {
    /**
     * Holds every subscription made by execute; it is disposed once, in onCleared.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Passed unchanged to RxErrorHandler for each call; it is null when the one-argument
     * constructor is used.
     */
    private SchedulerProvider schedulerProvider;
    private Gson gson = new Gson();

    public DataViewModel(Application application, SchedulerProvider schedulerProvider) {
        super(application);
        compositeDisposable = new CompositeDisposable();
        this.schedulerProvider = schedulerProvider;
    }

    /** For view models that only post events and run no scheduled calls. */
    public DataViewModel(Application application) {
        this(application, null);
    }

    /**
     * Posts SUCCESS and returns true when the response implements AcceptableResponse, so execute
     * returns before any status-code check. Otherwise it posts nothing and returns false.
     */
    private <T> boolean continueOnAcceptableRequest(T responseModelObject, MutableLiveData<DataWrapper<T>> liveDataToUpdate){
        if(responseModelObject instanceof AcceptableResponse){
            liveDataToUpdate.postValue(new DataWrapper<>(new DataState(DataState.State.SUCCESS), responseModelObject));
            return true;
        }
        return false;
    }

    /**
     * Makes the same check as the LiveData overload but hands the wrapper to the consumer. It
     * declares Throwable because Consumer.accept may throw.
     */
    private <T> boolean continueOnAcceptableRequest(T responseModelObject, Consumer<DataWrapper<T>> consumer) throws Throwable{
        if(responseModelObject instanceof AcceptableResponse){
            consumer.accept(new DataWrapper<>(new DataState(DataState.State.SUCCESS), responseModelObject));
            return true;
        }
        return false;
    }

    /**
     * Posts results with postValue, so it can be called from any thread. If values are posted in
     * quick succession, LiveData may deliver only the latest; for example, a loading wrapper can
     * be replaced by a fast success before observers see it.
     */
    protected  <T> void execute(boolean showLoading, Observable<T> serviceCall, MutableLiveData<DataWrapper<T>> liveDataToUpdate){
        if(showLoading) {
            liveDataToUpdate.postValue(getLoadingStateDataWrapper());
        }
        // The returned subscription is kept so that onCleared can dispose it.
        compositeDisposable.add(RxErrorHandler.subscribeWithCallbacks(schedulerProvider, serviceCall,
                responseModelObject -> {
                    // This check runs first, so a response that is also a BaseResponse counts as
                    // success whatever its status code.
                    if(continueOnAcceptableRequest(responseModelObject, liveDataToUpdate)) return;
                    if(responseModelObject instanceof BaseResponse) {
                        // Codes 200, 201 and 202 count as success. Any other code, for example
                        // 404, becomes an ERROR with ErrorState.OTHER, meta.message and 404. This
                        // relies on meta being non-null.
                        if (((BaseResponse)responseModelObject).meta.statusCode == HttpURLConnection.HTTP_OK
                                || ((BaseResponse)responseModelObject).meta.statusCode == HttpURLConnection.HTTP_CREATED
                                || ((BaseResponse)responseModelObject).meta.statusCode == HttpURLConnection.HTTP_ACCEPTED
                        ) {
                            liveDataToUpdate.postValue(new DataWrapper<>(new DataState(DataState.State.SUCCESS), responseModelObject));
                        } else {
                            liveDataToUpdate.postValue(new DataWrapper<>(
                                    new DataState(DataState.State.ERROR),
                                    new ErrorEntity(
                                            new ErrorState(ErrorState.OTHER),
                                            null,
                                            ((BaseResponse) responseModelObject).meta.message,
                                            ((BaseResponse) responseModelObject).meta.statusCode
                                    )));
                        }
                    }else if(responseModelObject instanceof IAcceptableResponse){
                        liveDataToUpdate.postValue(new DataWrapper<>(new DataState(DataState.State.SUCCESS), responseModelObject));
                    }else{
                        // A type that matches no branch becomes a generic ERROR with no message
                        // and status 0.
                        liveDataToUpdate.postValue(new DataWrapper<>(new DataState(DataState.State.ERROR),
                                new ErrorEntity(new ErrorState(ErrorState.OTHER), null, null, 0)));
                    }
                },
                errorEntity -> liveDataToUpdate.postValue(new DataWrapper<>(new DataState(DataState.State.ERROR), errorEntity))
                )
        );
    }

    /**
     * The consumer is called directly on whatever thread the callbacks run on. Besides the
     * LiveData overload's types, this version also accepts PersistenceBaseResponse and
     * AcceptableCyberSourceResponse as success.
     */
    protected  <T> void execute(boolean showLoading, Observable<T> serviceCall, Consumer<DataWrapper<T>> consumer){
        if(showLoading) {
            // If the consumer fails while being told about loading, the failure is only logged, so
            // the call is still subscribed.
            try{
                consumer.accept(getLoadingStateDataWrapper());
            }catch (Throwable e){
                Logger2.logError(e.getLocalizedMessage());
            }
        }
        compositeDisposable.add(RxErrorHandler.subscribeWithCallbacks(schedulerProvider, serviceCall,
                responseModelObject -> {
                    if(continueOnAcceptableRequest(responseModelObject, consumer)) return;
                    if(responseModelObject instanceof BaseResponse) {
                        if (((BaseResponse)responseModelObject).meta.statusCode == HttpURLConnection.HTTP_OK
                                || ((BaseResponse)responseModelObject).meta.statusCode == HttpURLConnection.HTTP_CREATED
                                || ((BaseResponse)responseModelObject).meta.statusCode == HttpURLConnection.HTTP_ACCEPTED
                        ) {
                            consumer.accept(new DataWrapper<>(new DataState(DataState.State.SUCCESS), responseModelObject));
                        } else {
                            consumer.accept(new DataWrapper<>(
                                    new DataState(DataState.State.ERROR),
                                    new ErrorEntity(
                                            new ErrorState(ErrorState.OTHER),
                                            null,
                                            ((BaseResponse) responseModelObject).meta.message,
                                            ((BaseResponse) responseModelObject).meta.statusCode
                                    )));
                        }
                    }else if(responseModelObject instanceof PersistenceBaseResponse){
                        consumer.accept(new DataWrapper<>(new DataState(DataState.State.SUCCESS), responseModelObject));
                    }else if(responseModelObject instanceof IAcceptableResponse){
                        consumer.accept(new DataWrapper<>(new DataState(DataState.State.SUCCESS), responseModelObject));
                    }else if(responseModelObject instanceof AcceptableCyberSourceResponse){
                        AcceptableCyberSourceResponse acceptableCyberSourceResponse = ((AcceptableCyberSourceResponse) responseModelObject);
                        // Unchecked cast back to T so the wrapper matches the consumer's type.
                        consumer.accept(new DataWrapper<>(new DataState(DataState.State.SUCCESS), (T) acceptableCyberSourceResponse));
                    } else{
                        consumer.accept(new DataWrapper<>(new DataState(DataState.State.ERROR),
                                new ErrorEntity(new ErrorState(ErrorState.OTHER), null, null, 0)));
                    }
                },
                errorEntity -> consumer.accept(new DataWrapper<>(new DataState(DataState.State.ERROR), errorEntity))
                )
        );
    }

    /**
     * Builds a LOADING wrapper with no data through the raw DataWrapper constructor, so it fits
     * any T.
     */
    protected <T> DataWrapper<T> getLoadingStateDataWrapper() {
        return new DataWrapper(new DataState(DataState.State.LOADING));
    }

    /**
     * ArchTaskExecutor is a restricted library API, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    protected  <T> void notifyLiveData(MutableLiveData<T> liveDataToUpdate, T value) {
        // setValue delivers at once but is allowed only on the main thread; on any other thread,
        // postValue queues the value for the main thread.
        if(ArchTaskExecutor.getInstance().isMainThread()){
            liveDataToUpdate.setValue(value);
        }else{
            liveDataToUpdate.postValue(value);
        }
    }



    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every subscription added by execute, so results still in flight are not
        // delivered.
        compositeDisposable.dispose();
    }

    /**
     * An error code of -1 goes to noNetworkConsumer. Codes 400, 401, 404, 500 and 503 share
     * httpErrors. Any other code, for example 403, goes to otherConsumer. Each consumer receives
     * the code itself, and a throw from any consumer is logged rather than rethrown.
     */
    public void switchHttpError(int errorCode, Consumer otherConsumer,
                                    Consumer noNetworkConsumer,
                                    Consumer httpErrors) {
        try {
            switch (errorCode) {
                // -1 signals a missing network connection
                case -1:
                    noNetworkConsumer.accept(errorCode);
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                case HttpURLConnection.HTTP_NOT_FOUND:
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                case HttpURLConnection.HTTP_UNAVAILABLE:
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    httpErrors.accept(errorCode);
                    break;
                default:
                    otherConsumer.accept(errorCode);
                    break;
            }
        } catch (Throwable throwable) {
            Logger2.logException(throwable);
        }
    }

    /**
     * Static form that gives each of the five handled HTTP codes its own consumer; for example,
     * 503 reaches serviceUnavailable. Only Exception is caught and logged, so an Error or other
     * non-Exception Throwable from a consumer escapes, matching the throws Throwable clause.
     */
    public static void switchHttpError(int errorCode, Consumer otherConsumer,
                                       Consumer noNetworkConsumer,
                                       Consumer badRequest,
                                       Consumer unauthorized,
                                       Consumer notFound,
                                       Consumer serverError,
                                       Consumer serviceUnavailable) throws Throwable {
        try {
            switch (errorCode) {
                // -1 signals a missing network connection
                case -1:
                    noNetworkConsumer.accept(errorCode);
                    break;
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    badRequest.accept(errorCode);
                    break;
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    unauthorized.accept(errorCode);
                    break;
                case HttpURLConnection.HTTP_NOT_FOUND:
                    notFound.accept(errorCode);
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    serverError.accept(errorCode);
                    break;
                case HttpURLConnection.HTTP_UNAVAILABLE:
                    serviceUnavailable.accept(errorCode);
                    break;
                default:
                    otherConsumer.accept(errorCode);
                    break;
            }
        } catch (Exception throwable) {
            Logger2.logException(throwable);
        }
    }

    /**
     * Calls exactly one consumer, chosen by the wrapper's current state. A state outside the three
     * cases calls none, and any throw, including one from a null wrapper, is printed rather than
     * rethrown.
     */
    public <T> void switchState(DataWrapper<T> dataWrapper, Consumer<DataWrapper<T>> loading,
                                Consumer<DataWrapper<T>> success,
                                Consumer<DataWrapper<T>> error) {
        try {
            // 0: loading, 1: success, 2: error
            switch (dataWrapper.getStatus().getCurrentState()) {
                case DataState.State.ERROR:
                    error.accept(dataWrapper);
                    break;
                case DataState.State.LOADING:
                    loading.accept(dataWrapper);
                    break;
                case DataState.State.SUCCESS:
                    success.accept(dataWrapper);
                    break;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public void logError(Throwable throwable) {
        Logger2.logException(throwable);
    }

    /**
     * Logs the entity's throwable; the entity itself must be non-null.
     */
    public void logError(ErrorEntity errorEntity) {
        Logger2.logException(errorEntity.getThrowable());
    }

    /**
     * Parses the JSON error body of a Retrofit HttpException into classOfT. It returns null for a
     * null error, for any other kind of Throwable, or when reading or parsing fails, for example
     * when there is no error body.
     */
    protected <RC> RC convertErrorResponseTo(Throwable error,Class<RC> classOfT) {
        if( error == null ) {
            return null;
        }
        try {
            Throwable throwable = error;
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                // string() reads the whole body and closes it, so the body can be read only once.
                String responseMessage = httpException.response().errorBody().string();
                return gson.fromJson(responseMessage, classOfT);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses an error body already read as a string. Null input returns null at once; a parse
     * failure is logged and also yields null.
     */
    public <T> T getErrorResponse(String errorBodyString, Class<T> errorResponse){
        T result = null;
        if(errorBodyString == null){
            return result;
        }
        try {
            result =  gson.fromJson(errorBodyString, (Type) errorResponse);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return result;
    }

}
