package com.cysanex.base.utils;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The schedulers that view models, use cases and requests run on: work goes to the background
 * (io), results come back on the main thread. The other names are the same two schedulers (and
 * computation for timers) under the names their callers use.
 */
public interface DataSourceProvider extends SchedulerProvider {

    Scheduler main();

    default Scheduler getScheduler() {
        return io();
    }

    default Scheduler scheduler() {
        return io();
    }

    default Scheduler ioScheduler() {
        return io();
    }

    default Scheduler backgroundScheduler() {
        return io();
    }

    default Scheduler subscribeScheduler() {
        return io();
    }

    default Scheduler subscribeOnScheduler() {
        return io();
    }

    default Scheduler timerScheduler() {
        return computation();
    }

    default Scheduler mainThread() {
        return main();
    }

    default Scheduler mainScheduler() {
        return main();
    }

    default Scheduler observeScheduler() {
        return main();
    }

    default Scheduler observeOnScheduler() {
        return main();
    }
}
