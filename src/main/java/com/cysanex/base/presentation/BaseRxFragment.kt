package com.cysanex.base.presentation

import android.content.Context
import android.util.Log
import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import schedulers.SchedulerProvider

/**
 * A base fragment that use Rx for asynchronous tasks.
 *
 * The class overrides the timespan when the injection is dispatched. So, the subclasses have to override the
 * methods [initDagger] and [onInitComplete].
 */
@Suppress("TooManyFunctions")
abstract class BaseRxFragment<B : ViewDataBinding> : LoadingBindingFragment<B>() {

    /* --- Properties ----------------------------------------------------------------------------------------------- */

    /**
     * A bag of references to the issued asynchronous tasks.
     */
    val disposables = CompositeDisposable()

    /* --- Initializations ------------------------------------------------------------------------------------------ */

    /**
     * [BaseRxFragment] use Rx in order to
     * asynchronously dispatch the injection process.
     */
    fun scheduleInit() {
        // initDagger and onInitComplete run inside this chain on SchedulerProvider's scheduler.
        // Errors reaching the subscriber are logged by IgnoreErrorConsumer, so a failed injection
        // leaves members uninjected without a crash.
        Completable.fromAction { runInitDagger() }
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(SchedulerProvider.scheduler())
            .doOnComplete { runOnInitComplete() }
            .subscribe({ runNoOp() }, IgnoreErrorConsumer)
            .run { disposables.add(this) }
    }

    /* --- Abstractions --------------------------------------------------------------------------------------------- */

    /**
     * Initialize the Dependency Injection Components here.
     *
     * @note The function is dispatched in an asynchronous way.
     * Subclasses are expected to declare their Dagger Component here.
     */
    abstract fun initDagger()

    /**
     * The function is always called after
     * [initDagger] is called and returned.
     */
    abstract fun onInitComplete()

    /* --- Fragment Overrides --------------------------------------------------------------------------------------- */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection is scheduled here rather than run directly, so lifecycle code cannot assume
        // injected members are ready before onInitComplete.
        scheduleInit()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy cancels a pending init, so initDagger and
        // onInitComplete are not started on a destroyed fragment.
        disposables.dispose()

        super.onDestroy()
    }

    /* --- Private -------------------------------------------------------------------------------------------------- */

    /**
     * Body of `scheduleInit()`.
     */
    private fun runInitDagger() {
        initDagger()
    }

    /**
     * Body of `scheduleInit()`.
     */
    private fun runOnInitComplete() {
        onInitComplete()
    }

    /**
     * No operation always.
     *
     * @note The function is called only when the execution is succeeded.
     */
    private fun runNoOp() {
        // NOP
    }

    private object IgnoreErrorConsumer : Consumer<Throwable> {

        /**
         * Logs the received exception.
         *
         * In the Rx Ecosystem, any unhandled error may
         * crash the app, so errors of the init chain are logged here.
         *
         * @param throwable The pushed [Throwable].
         */
        override fun accept(throwable: Throwable) {
            Log.e("BaseRxFragment", "Scheduled init failed", throwable)
        }
    }
}
