/*
 * Routes scheduler creation and lookup through optional handler functions kept in volatile static
 * fields. initScheduler calls the supplier directly when no init handler is set, and otherwise
 * lets the handler produce the scheduler. onScheduler returns its argument unchanged unless a
 * handler replaces it. Each path reads its field once into a local, and null inputs or null
 * creation results raise NullPointerException.
 */
package rxjava.plugins;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.Callable;

public final class SchedulerPlugins {
    private static volatile Function<Callable<Scheduler>, Scheduler> initSchedulerHandler;
    private static volatile Function<Scheduler, Scheduler> onSchedulerHandler;

    /**
     * Any Throwable from the handler goes to ExceptionHelper.wrapOrThrow, and whatever that returns is thrown.
     */
    static <T, R> R applyHandler(Function<T, R> handler, T value) {
        try {
            return handler.apply(value);
        } catch (Throwable throwable) {
            throw ExceptionHelper.wrapOrThrow(throwable);
        }
    }

    static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> callable) {
        // Unlike the onScheduler handler, a null from the init handler is rejected.
        Scheduler scheduler = applyHandler(handler, callable);
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("Scheduler Callable returned null");
    }

    static Scheduler callInitScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler call = callable.call();
            if (call != null) {
                return call;
            }
            // This NullPointerException is caught just below and, being a RuntimeException, is
            // rethrown unchanged by wrapOrThrow.
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable throwable) {
            throw ExceptionHelper.wrapOrThrow(throwable);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        if (callable != null) {
            // Read once, so a concurrent change to the field can't swap handlers between the null
            // check and the call.
            Function<Callable<Scheduler>, Scheduler> handler = initSchedulerHandler;
            return handler == null ? callInitScheduler(callable) : applyInitHandler(handler, callable);
        }
        throw new NullPointerException("scheduler == null");
    }

    public static Scheduler onScheduler(Scheduler scheduler) {
        if (scheduler != null) {
            // Same single read of the volatile field as in initScheduler; a null from this handler
            // is returned as is.
            Function<Scheduler, Scheduler> handler = onSchedulerHandler;
            return handler == null ? scheduler : applyHandler(handler, scheduler);
        }
        throw new NullPointerException("scheduler == null");
    }
}
