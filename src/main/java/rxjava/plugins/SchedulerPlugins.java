package rxjava.plugins;

import bq0.a_2;
import cq0.n_2;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.Callable;

/**
 * When no handler is set, schedulers pass through unchanged. Each volatile handler is read once
 * into a local, so the null check and the call use the same handler.
 */
public final class SchedulerPlugins {
    private static volatile n_2<Callable<Scheduler>, Scheduler> initSchedulerHandler;
    private static volatile n_2<Scheduler, Scheduler> onSchedulerHandler;

    /**
     * Any Throwable from the handler goes to a_2.a, and whatever that returns is thrown.
     */
    static <T, R> R applyHandler(n_2<T, R> handler, T value) {
        try {
            return handler.apply(value);
        } catch (Throwable throwable) {
            throw a_2.a(throwable);
        }
    }

    /**
     * A handler that returns null fails with an NPE instead of propagating null.
     */
    static Scheduler applyInitHandler(n_2<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> callable) {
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
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable throwable) {
            throw a_2.a(throwable);
        }
    }

    /**
     * A null callable is rejected even when a handler is installed.
     */
    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        if (callable != null) {
            n_2<Callable<Scheduler>, Scheduler> handler = initSchedulerHandler;
            return handler == null ? callInitScheduler(callable) : applyInitHandler(handler, callable);
        }
        throw new NullPointerException("scheduler == null");
    }

    public static Scheduler onScheduler(Scheduler scheduler) {
        if (scheduler != null) {
            n_2<Scheduler, Scheduler> handler = onSchedulerHandler;
            return handler == null ? scheduler : applyHandler(handler, scheduler);
        }
        throw new NullPointerException("scheduler == null");
    }
}
