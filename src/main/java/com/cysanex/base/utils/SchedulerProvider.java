/*
 * Declares getters returning RxJava schedulers for I/O, computation and UI work.
 */
package com.cysanex.base.utils;

import io.reactivex.rxjava3.core.Scheduler;

public interface SchedulerProvider {
    Scheduler io();

    Scheduler computation();

    Scheduler ui();
}
