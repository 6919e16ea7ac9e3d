/*
 * Attaches threading and error handling to RxJava subscriptions, and maps an error state to
 * progress callbacks. subscribeOnIoWithLog runs the source on io, discards values and only logs
 * errors. subscribeWithCallbacks also hands values and errors to the caller, wrapping each error
 * in an ErrorEntity from ApiRequestClassifier. Callers own the returned Disposable and must
 * dispose it to stop the work.
 */
package com.cysanex.base.utils;

import com.cysanex.base.model.error.ErrorEntity;
import com.cysanex.base.model.error.ErrorState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import app.logging.Logger2;

public class RxErrorHandler {

    public static <T> Disposable subscribeOnIoWithLog(
            DataSourceProvider schedulerProvider, Observable<T> sourceObservable) {

        // Supplying an error consumer keeps failures away from RxJava's global error handler;
        // errors with a null message end without a log.
        return sourceObservable
                .subscribeOn(schedulerProvider.io())
                .unsubscribeOn(schedulerProvider.io())
                .subscribe(RxErrorHandler::ignoreValue, RxErrorHandler::logError);
    }

    private static void ignoreValue(Object OObject) throws Throwable {
    }

    private static void logError(Throwable t) throws Throwable {
        if (t.getMessage() != null)
            Logger2.error("State " + t.getMessage());
    }

    private static void handleValue(Object t) throws Throwable {
    }

    private static void notifyError(Consumer<ErrorEntity> errorConsumer, Throwable t) throws Throwable {
        ApiRequestClassifier em = ApiRequestClassifier.INSTANCE;
        // The status code and state both come from the classifier; the caller's consumer runs
        // before the log, so if it throws the log is skipped.
        int statusCode = em.getHttpStatusCode(t);

        errorConsumer.accept(new ErrorEntity(em.toErrorState(t), t, t.getMessage(), statusCode));

        if (t.getMessage() != null)
            Logger2.error("State " + t.getMessage());
    }

    public static <T> Disposable subscribeWithCallbacks(
            SchedulerProvider schedulerProvider,
            Observable<T> sourceObservable,
            Consumer<T> valueConsumer,
            Consumer<ErrorEntity> errorConsumer) {

        // doOnNext sits before observeOn, so valueConsumer runs on the io thread; only the
        // terminal error path, and so errorConsumer, runs on ui.
        return sourceObservable
                .subscribeOn(schedulerProvider.io())
                .doOnNext(valueConsumer)
                .observeOn(schedulerProvider.ui())
                .unsubscribeOn(schedulerProvider.io())
                .subscribe(RxErrorHandler::handleValue, t -> notifyError(errorConsumer, t));
    }

    public static void dispatchErrorState(
            ErrorState errorState,
            Consumer<Integer> onNone,
            Consumer<Integer> onLoading,
            Consumer<Integer> onRequesting,
            Consumer<Integer> onError
    ) throws Throwable {
        // Earlier cases fire more callbacks: NO_NETWORK calls onNone, onLoading and onRequesting
        // with 0, 1 and 2; TIME_OUT calls the last two; UNKNOWN_HOST calls only onRequesting;
        // OTHER calls onError with 4; any other value calls nothing.
        switch (errorState.getErrorState()) {

            case ErrorState.NO_NETWORK:
                onNone.accept(0);
                onLoading.accept(1);
                onRequesting.accept(2);
                break;

            case ErrorState.TIME_OUT:
                onLoading.accept(1);
                onRequesting.accept(2);
                break;

            case ErrorState.UNKNOWN_HOST:
                onRequesting.accept(2);
                break;

            case ErrorState.OTHER:
                onError.accept(4);
                break;
        }
    }

}
