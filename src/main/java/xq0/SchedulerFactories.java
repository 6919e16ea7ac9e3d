package xq0;

import cq0.Supplier;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.Executor;

import pq0.ComputationScheduler;
import pq0.IoScheduler;
import pq0.NewThreadScheduler;
import pq0.SingleScheduler;
import pq0.TrampolineScheduler;

/**
 * Holds the shared default scheduler instances.
 */
public final class SchedulerFactories {

    static final Scheduler single;
    static final Scheduler computation;
    static final Scheduler io;
    static final Scheduler trampoline;
    static final Scheduler newThread;

    static {
        // Each default goes to its SchedulerPlugins init hook as a supplier, not a built instance,
        // so building it is left to the hook.
        single = wq0.SchedulerPlugins.initSingleScheduler(new SingleSupplier());
        computation = wq0.SchedulerPlugins.initComputationScheduler(new ComputationSupplier());
        io = wq0.SchedulerPlugins.initIoScheduler(new IoSupplier());
        // Trampoline skips the plugin hooks both here and in trampoline().
        trampoline = TrampolineScheduler.instance();
        newThread = wq0.SchedulerPlugins.initNewThreadScheduler(new NewThreadSupplier());
    }

    /**
     * Returns the shared single-thread {@link Scheduler}, passed through the plugin hook.
     *
     * @return the single-thread scheduler
     */
    public static Scheduler single() {
        // Every call passes the stored scheduler through onSingleScheduler rather than returning
        // the field directly.
        return wq0.SchedulerPlugins.onSingleScheduler(single);
    }

    static final class SingleSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return SingleHolder.scheduler;
        }
    }

    /**
     * The holder class is initialized only when it is first accessed, so the SingleScheduler is
     * built only once the supplier's get() runs.
     */
    static final class SingleHolder {
        static final Scheduler scheduler = new SingleScheduler();
    }

    /**
     * Returns the shared computation {@link Scheduler}, passed through the plugin hook.
     *
     * @return the computation scheduler
     */
    public static Scheduler computation() {
        return wq0.SchedulerPlugins.onComputationScheduler(computation);
    }

    static final class ComputationSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return ComputationHolder.scheduler;
        }
    }

    /**
     * Lazy holder: the ComputationScheduler is built on first access to its supplier.
     */
    static final class ComputationHolder {
        static final Scheduler scheduler = new ComputationScheduler();
    }

    /**
     * Returns the shared I/O {@link Scheduler}, passed through the plugin hook.
     *
     * @return the I/O scheduler
     */
    public static Scheduler io() {
        return wq0.SchedulerPlugins.onIoScheduler(io);
    }

    static final class IoSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return IoHolder.scheduler;
        }
    }

    /**
     * Lazy holder: the IoScheduler is built on first access to its supplier.
     */
    static final class IoHolder {
        static final Scheduler scheduler = new IoScheduler();
    }

    /**
     * Returns the shared trampoline {@link Scheduler}.
     *
     * @return the trampoline scheduler
     */
    public static Scheduler trampoline() {
        return trampoline;
    }

    /**
     * Returns the shared new-thread {@link Scheduler}, passed through the plugin hook.
     *
     * @return the new-thread scheduler
     */
    public static Scheduler newThread() {
        return wq0.SchedulerPlugins.onNewThreadScheduler(newThread);
    }

    static final class NewThreadSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return NewThreadHolder.scheduler;
        }
    }

    /**
     * Lazy holder: the NewThreadScheduler is built on first access to its supplier.
     */
    static final class NewThreadHolder {
        static final Scheduler scheduler = new NewThreadScheduler();
    }

    /**
     * Creates a new {@link Scheduler} that wraps the given executor.
     *
     * @param executor the executor to wrap
     * @param interruptibleWorker flag passed on to the created scheduler
     * @param fair         flag passed on to the created scheduler
     * @return the new scheduler
     */
    public static Scheduler fromExecutor(Executor executor, boolean interruptibleWorker, boolean fair) {
        // Not cached: each call builds a new scheduler around the executor.
        return wq0.SchedulerPlugins.createExecutorScheduler(executor, interruptibleWorker, fair);
    }

    /**
     * Creates a new {@link Scheduler} that wraps the given executor, with both flags off.
     *
     * @param executor the executor to wrap
     * @return the new scheduler
     */
    public static Scheduler fromExecutor(Executor executor) {
        // Both interruptibleWorker and fair are off.
        return fromExecutor(executor, false, false);
    }

}
