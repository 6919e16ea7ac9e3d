/*
 * Records cancellation and nothing else: cancel and dispose both set one flag, which isDisposed
 * reports.
 */
package app.rx.subscriptions;

public final class CancellableSubscription<T> extends EmptySubscription<T> {

    /**
     * volatile, so a flag set on one thread is seen by isDisposed on another.
     */
    volatile boolean cancelled;

    /**
     * Indicates that the operation should be abandoned.
     */
    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void dispose() {
        cancelled = true;
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }
}
