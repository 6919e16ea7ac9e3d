/*
 * Polls the ActivityManager on one scheduler thread for processes in an error state, and turns
 * this app's not-responding entries into uploaded ANR reports. startMonitoring schedules
 * checkRunnable with a fixed delay, and each run fetches the ActivityManager from the Facebook
 * SDK's application context and passes it to reportErrorStates. lastThreadKey, written only in
 * reportErrorStates, stops the same main-thread key from being reported twice in a row. Every
 * entry point returns early when FensaTix ignores this class.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import app.fensatix.FensaTix
import app.report.AnrReport
import app.report.ReportStore
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Periodically checks for processes in error state and reports the ANRs of this app.
 */
object AnrMonitor {
    /**
     * Only error entries whose uid equals this process's uid are considered.
     */
    private val uid = Process.myUid()

    // The previously reported main thread key. Prevents duplicates.
    private var lastThreadKey = ""
    /**
     * A single thread runs the checks one at a time, so a slow check delays the next one rather
     * than overlapping it.
     */
    private val scheduler =  Executors.newSingleThreadScheduledExecutor()
    private val checkRunnable =  Runnable { checkProcessErrors() }

    /**
     * Plain Exceptions are swallowed so the next check still runs; only other Throwables reach
     * FensaTix.
     */
    private fun checkProcessErrors() {
        if (FensaTix.isIgnored(AnrMonitor::class.java)) return
        try {
            val am = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportErrorStates(am)
        } catch (ex: Exception) {
            // ignore
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrMonitor::class.java)
        }
    }

    @JvmStatic
    fun reportErrorStates(activityManager: ActivityManager?) {
        if (FensaTix.isIgnored(AnrMonitor::class.java)) return
        try {
            if (activityManager != null) {
                // A null list means there is nothing to report.
                val processes = activityManager.processesInErrorState
                if (processes != null) {
                    for (process in processes) {
                        if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                            process.uid == uid) {
                            // The key comes from the main thread, not from the error entry, so
                            // several NOT_RESPONDING entries in one pass share a key and yield at
                            // most one report.
                            val thread = Looper.getMainLooper().thread
                            // only report non duplicates
                            val threadKey = ReportStore.getThreadKey(thread)
                            if (threadKey != lastThreadKey && ReportStore.shouldReport(thread)) {
                                // Updated only when a report is created, so a key that
                                // ReportStore.shouldReport rejects is not remembered.
                                lastThreadKey = threadKey
                                val report = AnrReport.AnrReportFactory.create(process.shortMsg, threadKey)
                                report.upload()
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrMonitor::class.java)
        }
    }

    /**
     * Starts monitoring for ANRs.
     */
    @JvmStatic
    fun startMonitoring() {
        if (FensaTix.isIgnored(AnrMonitor::class.java)) return
        try {
            // Zero initial delay runs the first check at once, and each later check starts 500 ms
            // after the previous one ends; calling this again schedules a second repeating task.
            scheduler.scheduleWithFixedDelay(checkRunnable, 0, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrMonitor::class.java)
        }
    }
}
