package observers;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Observer of an analytics stream that can be disposed.
 */
public abstract class EventObserver<T> extends DisposableObserver<T> {
}
