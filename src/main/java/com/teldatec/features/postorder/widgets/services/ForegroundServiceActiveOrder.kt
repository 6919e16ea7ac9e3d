/*
 * Polls the order API and keeps the active-order widget updated by broadcasting
 * `ACTION_APPWIDGET_UPDATE` to this app's package. `onStartCommand` may promote the service to the
 * foreground, then schedules a tick on a single-thread scheduler. Each tick checks the login and
 * widget state, fetches orders and finds the earliest upcoming consignment. It then sends that
 * consignment with its order code, or a `NO_ORDERS` flag. The next tick is scheduled only when a
 * typed earliest consignment is found, so every no-orders or failure path ends the polling chain
 * until another start command arrives. Injection in `onCreate` must come before any tick runs, and
 * `onDestroy` shuts the scheduler down.
 */
package com.teldatec.features.postorder.widgets.services

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.IBinder

import app.base.AppComponentHolder
import app.di5.AppContextModule
import app.postorder.di.PostOrderComponent
import app.di15.AppProvidersModule
import app.postorder.remote.OrderApiService
import app.postorder.widget.ActiveOrderWidgetHelper

import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DateUtils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import app.logging.Logger

import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ForegroundServiceActiveOrder : BaseForegroundService() {

    @Inject
    lateinit var postOrderServices: OrderApiService

    @Inject
    lateinit var prefs: BaseSharedPreferences

    /**
     * `runnable` is created once and reused by every schedule. `futureTask` is set only by
     * `scheduleNextTick`.
     */
    private lateinit var scheduler: ScheduledExecutorService
    private lateinit var futureTask: Future<*>
    private lateinit var runnable: Runnable

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        // Fills the `@Inject` fields, which the tick coroutine reads, before any tick can be
        // scheduled.
        PostOrderComponent.builder().setAppModule(AppContextModule(AppComponentHolder.getInstance())).build()
            .create(AppProvidersModule()).injectForegroundServiceActiveOrder(this)
        // A pool of one thread runs ticks one at a time. A tick only launches a coroutine, so the
        // network work runs on the IO dispatcher, not on this thread.
        scheduler = Executors.newScheduledThreadPool(1)
        runnable = createTickRunnable()
        super.onCreate()
    }

    override fun onDestroy() {
        scheduler.shutdownNow()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The service is promoted to the foreground only when a user is logged in and a widget is
        // installed. Otherwise it keeps running in the background and the tick below still sends
        // `NO_ORDERS`.
        if (AppComponentHolder.getInstance().getUserSession().isLoggedIn() &&
            ActiveOrderWidgetHelper.hasWidgetInstalled(this)
        ) {
            startForegroundNotification(
                1001,
                "Shop Widget service.",
                "Fetching active orders ...",
                "ActiveOrderWidget"
            )
        }
        // Only an explicit `delay` extra set to true waits 2 minutes. A missing extra, a false
        // extra or a null intent checks again after 5 seconds.
        if (intent?.hasExtra("delay") == true && intent.extras?.getBoolean("delay") == true) {
            scheduleNextTick(2, TimeUnit.MINUTES)
        } else {
            scheduleNextTick(5, TimeUnit.SECONDS)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun createTickRunnable(): Runnable {
        return Runnable {
            checkActiveOrders()
        }
    }

    private fun checkActiveOrders() {
        Logger.debug("Service is running")
        if (AppComponentHolder.getInstance().getUserSession().isLoggedIn() &&
            ActiveOrderWidgetHelper.hasWidgetInstalled(this)
        ) {
            // On any failure in the coroutine, the handler logs the error and reports no orders,
            // but only while the scheduler is still running. No further tick is scheduled on this
            // path.
            CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                Logger.info("Active order check failed: ${e.message}")
                if (!scheduler.isShutdown) notifyNoOrders()
            }).launch {
                // 1. Make rest call 'orders'
                val response = async {
                    postOrderServices.getNewOrderDetails(
                        prefs.getStoreID(),
                        prefs.getCurrentLanguage(),
                        0,
                        7
                    )
                }.await()

                // 2. Check response
                // 3. Check for live orders / filter out the live orders
                if (response.isSuccessful) {
                    val orders = response.body()?.orders
                    if (orders.isNullOrEmpty()) {
                        notifyNoOrders()
                    } else {
                        val filteredActiveOrders =
                            ActiveOrderWidgetHelper.filterActiveOrders(orders)
                        // If there are multiple live orders, filter out the closest slot order and get the slot timings
                        val earliestDelivery =
                            ActiveOrderWidgetHelper.findEarliestUpcomingConsignment(filteredActiveOrders)
                        if (earliestDelivery != null) {
                            // Finds the order that owns the chosen consignment. If none matches,
                            // the `orderCode` extra is sent as null.
                            val earliestDeliveryOrder =
                                filteredActiveOrders.firstOrNull { it.consignments?.contains(earliestDelivery) == true }
                            //Send filtered order object to widget
                            sendBroadcast(
                                Intent().putExtra(
                                    "consignment",
                                    earliestDelivery
                                ).putExtra("orderCode", earliestDeliveryOrder?.code)
                                    .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                                    .setPackage(packageName)
                            )
                            val type = earliestDelivery.type
                            if (type != null) {
                                // Gives the minutes left until the delivery window closes. For
                                // example, an end time 90 minutes away is 5,400,000 ms, and
                                // 5,400,000 / 1000 / 60 = 90. A window that has already ended
                                // gives a negative value, and integer division drops any partial
                                // minute.
                                val remMinutes = (DateUtils.parseUtcDate(
                                    earliestDelivery.deliveryInfo?.endTime, "yyyy-MM-dd'T'HH:mm"
                                ).time - System.currentTimeMillis()) / 1000 / 60
                                // Cancels whatever schedule is currently held, such as one queued
                                // by a newer start command, so that only the interval computed
                                // here stays active.
                                cancelFuture()
                                val nextTick = ActiveOrderWidgetHelper.calculateRefreshInterval(
                                    type, remMinutes
                                )
                                scheduleNextTick(nextTick, TimeUnit.MINUTES)
                            } else {
                                notifyNoOrders()
                            }
                        } else {
                            notifyNoOrders()
                        }
                    }
                } else {
                    notifyNoOrders()
                }
            }
        } else {
            notifyNoOrders()
        }
    }

    /**
     * Sends the widget an update flagged `NO_ORDERS`, limited to this app's package. It schedules
     * no further tick.
     */
    private fun notifyNoOrders() {
        sendBroadcast(
            Intent().putExtra(
                "NO_ORDERS", true
            ).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(packageName)
        )
    }

    private fun scheduleNextTick(delay: Long, timeUnit: TimeUnit) {
        Logger.info("The tick is $delay")
        // futureTask keeps only the latest schedule, so cancelFuture reaches only that one. A
        // request that ends after onDestroy schedules nothing.
        if (scheduler.isShutdown) return
        futureTask = scheduler.schedule(runnable, delay, timeUnit)
    }

    /**
     *Cancel the previous task
     */
    private fun cancelFuture() {
        // `cancel(true)` also interrupts a tick that is already running. A task that has already
        // finished is left unchanged.
        if (!futureTask.isCancelled) {
            futureTask.cancel(true)
        }
    }


}
