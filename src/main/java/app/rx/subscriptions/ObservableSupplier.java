package app.rx.subscriptions;

import io.reactivex.rxjava3.core.Observable;

public interface ObservableSupplier<T> {

    /**
     * Whether each call returns a new Observable is left to implementers.
     */
    Observable<T> get();

}
