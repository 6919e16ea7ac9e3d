/*
 * Runs a request that can read cached data, call a service through an RxJava Observable and save
 * successful responses, with the steps chosen by bits in requestFlags. Subclasses supply the three
 * abstract steps, and callers set context, flags and callback before execute. A status of 200 goes
 * to onSuccess, any other status to onFailure, and stream errors to onError. The cache read
 * happens whether or not the network is up.
 */
package network.service;

import android.content.Context;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.jalladex.persistence.data.base.BaseResponse;
import com.cysanex.base.R;
import com.cysanex.base.utils.DataSourceProvider;

import network.NetworkUtils;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import callbacks.ServiceCallback;

import app.logging.Logger2;

@Deprecated
public abstract class BaseServiceRequest<T extends BaseResponse> {
    protected int requestFlags;
    protected ServiceCallback<T> callback;
    protected Map<String, String> requestParams;
    protected Context context;
    protected DataSourceProvider schedulers;
    protected CompositeDisposable disposables = new CompositeDisposable();

    public BaseServiceRequest(DataSourceProvider schedulers) {
        this.schedulers = schedulers;
    }

    public void execute() {
        // Zero means no step was chosen, so it throws rather than silently doing nothing.
        if (requestFlags == 0) {
            throw new NullPointerException("Please provide proper service format.");
        }

        // 0x100: read from the local database, 0x1: call the service, 0x10: save the response to the database
        if ((requestFlags & 0x100) != 0) {
            Logger2.log("Get DB data");
            // Runs before the network check, so the cache is read even when offline.
            readCachedData();
        }

        if (NetworkUtils.isNetworkAvailable(context)) {
            // Example: flags 0x111 read the cache, call the service and save; 0x101 skip the save;
            // 0x100 alone calls nothing while online.
            if ((requestFlags & 1) != 0) {

                final Observable<T> requestSingle = createRequest();

                // The subscription is kept in disposables; the request runs on the subscribe
                // scheduler and the callbacks on the observe scheduler.
                disposables.add(requestSingle
                        .subscribeOn(this.schedulers.subscribeScheduler())
                        .observeOn(this.schedulers.observeScheduler())
                        .map(new Function<T, T>() {
                            @Override
                            public T apply(T response) throws Exception {
                                Logger2.log("Request executed");

                                // A response with no meta throws here, and that exception reaches
                                // the error consumer below.
                                if (response.meta.statusCode == 200) {
                                    callback.onSuccess(response);
                                    // Saving comes after onSuccess, so the callback sees the data
                                    // before it is stored.
                                    if ((requestFlags & 0x10) != 0) {
                                        Logger2.log("Data saving into DB");
                                        saveToDb(response);
                                    }
                                } else {
                                    Logger2.log("Service failed");
                                    callback.onFailure(response);
                                }
                                return response;
                            }
                        }).subscribe(new Consumer<T>() {
                            // Responses are fully handled in the map step, so nothing remains to
                            // do here.
                            @Override
                            public void accept(T response) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                Logger2.logError(t);
                                if (t.getMessage() != null) {
                                    callback.onError(t.getMessage());
                                } else {
                                    callback.onError(context.getString(R.string.something_wrong_error_message));
                                }
                            }
                        }));
            }
        } else {
            // Offline runs always report this error, even when only the cache bit is set.
            callback.onError(context.getString(R.string.network_not_available));
        }
    }

    public abstract void saveToDb(T response);

    public abstract T readCachedData();

    public abstract Observable<T> createRequest();

    /**
     * Set before execute; the offline branch, every response and every stream error report through
     * it.
     */
    public void setCallback(ServiceCallback<T> callback) {
        this.callback = callback;
    }
}
