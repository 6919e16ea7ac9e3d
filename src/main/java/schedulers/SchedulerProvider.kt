package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The RxJava schedulers the views and helpers pick by name: the main thread, or io for work. */
object SchedulerProvider {
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun ui(): Scheduler = mainThread()

    @JvmStatic
    fun scheduler(): Scheduler = mainThread()

    @JvmStatic
    fun observeScheduler(): Scheduler = mainThread()

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun ioThread(): Scheduler = io()
}
