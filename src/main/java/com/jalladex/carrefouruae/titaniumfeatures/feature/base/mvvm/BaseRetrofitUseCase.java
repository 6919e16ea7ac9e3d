/*
 * Base for use cases built on a Retrofit call that emits Response objects. execute subscribes on
 * the provider's subscribe scheduler and logs each response code. It then hands the body to
 * onSuccess when flag 0x10 is set, and delivers the untouched Response on the observe scheduler.
 * The setters return this so that headers, params and flags can be chained before execute.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm;

import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.utils.DataSourceProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

import retrofit2.Response;

import app.logging.Logger2;

public abstract class BaseRetrofitUseCase<R extends BaseResponse> {
    protected DataSourceProvider schedulers;
    protected Map<String, String> headers;
    protected Map<String, Object> params;
    protected int flags;

    public BaseRetrofitUseCase(DataSourceProvider schedulers) {
        this.schedulers = schedulers;
    }

    public Observable<Response<R>> execute() {
        return createCall().subscribeOn(schedulers.subscribeOnScheduler()).map(new Function<Response<R>, Response<R>>() {

            @Override
            public Response<R> apply(Response<R> response) {
                // Every response code is logged, including non-2xx codes.
                Logger2.log("Response code:" + response.code());
                // flag bit 0x10 enables the onSuccess callback
                if ((flags & 0x10) != 0) {
                    onSuccess(response.body());
                }
                return response;
            }
        }).observeOn(schedulers.observeOnScheduler());
    }

    protected abstract Observable<Response<R>> createCall();

    protected abstract void onSuccess(R response);

    public abstract BaseRetrofitUseCase<R> setHeaders(Map<String, String> headers);

    /**
     * Set this before execute; the flag is read only when each response passes through map.
     */
    public BaseRetrofitUseCase<R> setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public BaseRetrofitUseCase<R> setParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }
}
