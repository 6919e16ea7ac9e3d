/*
 * Base for a subscription that never holds items: poll gives null, isEmpty is true, and offer
 * throws.
 */
package app.rx.subscriptions;

import vq0.b_2;
import vq0.d_2;

public abstract class EmptySubscription<T>
        implements d_2<T>, b_2<T> {

    @Override
    public final int c(int mode) {
        // Keeps only bit 2 of mode: 3 gives 2, and 1 gives 0.
        return mode & 2;
    }

    @Override
    public final boolean offer(T e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final T poll() throws Throwable {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {}

    @Override
    public final void b(long n) {}

    @Override
    public void cancel() {}
}
