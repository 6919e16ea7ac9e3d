/*
 * Base for use cases that wrap a subclass-supplied Observable. The stream subscribes on the
 * provider's subscribe scheduler and delivers on its observe scheduler. Between those two steps,
 * each emitted response can be handed to onSuccess, depending on the flags.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm;

import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.utils.DataSourceProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

public abstract class BaseObservableUseCase<T extends BaseResponse> {
    protected Map<String, String> headers;
    protected DataSourceProvider schedulers;
    protected int flags;

    public BaseObservableUseCase(DataSourceProvider schedulers) {
        this.schedulers = schedulers;
    }

    public Observable<T> execute() {
        // The map step sits before observeOn, so onSuccess runs on the thread the source emits on,
        // not on the observe scheduler.
        return createObservable().subscribeOn(schedulers.subscribeOnScheduler()).map(new Function<T, T>() {

            @Override
            public T apply(T response) {
                // flag bit 0x10 enables the onSuccess callback
                if ((flags & 0x10) != 0) {
                    onSuccess(response);
                }
                return response;
            }
        }).observeOn(schedulers.observeOnScheduler());
    }

    protected abstract Observable<T> createObservable();

    protected abstract void onSuccess(T response);

}
