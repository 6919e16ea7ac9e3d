package app.rx.subscriptions;

import io.reactivex.rxjava3.core.s_2;

public interface ObservableSupplier<T> {

    /**
     * Whether each call returns a new s_2 is left to implementers.
     */
    s_2<T> get();

}
