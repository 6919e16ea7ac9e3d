/*
 * Binds the scheduler names to real schedulers. io and computation return RxJava's shared pools,
 * while ui and main both return Android's main-thread scheduler, so every observe-side name of the
 * interface ends on the main thread.
 */
package com.cysanex.base.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * RxJava's io and computation schedulers and Android's main thread.
 */
public class DataSourceProviderImpl implements DataSourceProvider {

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
