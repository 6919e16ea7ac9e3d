/*
 * Starts ANR reporting once per process: it sends saved reports when the Facebook SDK is
 * initialized, then starts AnrMonitor. uploadReports loads the report files, keeps the valid ones
 * sorted by compareWith, and sends at most five as a JSON array under "anr_reports". On a
 * successful response it deletes every report in the sorted list. Each method returns early when
 * FensaTix ignores this class and passes unexpected Throwables to FensaTix.reportCrash.
 */
package app.anr

import app.fensatix.FensaTix
import app.referrer.FeatureManager
import app.report.AnrReport
import app.report.ReportStore
import com.facebook.GraphResponse
import com.facebook.FacebookSdk
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportUploader {
    /**
     * Set on the first call and never reset, so later calls return at once even if that first call
     * then failed.
     */
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (FensaTix.isIgnored(AnrReportUploader::class.java)) return
        try {
            if (started.getAndSet(true)) {
                return
            }

            // Upload any saved reports
            if (FacebookSdk.isInitialized()) {
                // Saved reports are sent before monitoring starts, and only when the Facebook SDK is initialized.
                uploadReports()
            }
            // start the monitoring
            AnrMonitor.startMonitoring()
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrReportUploader::class.java)
        }
    }

    @JvmStatic
    fun uploadReports() {
        if (FensaTix.isIgnored(AnrReportUploader::class.java)) return
        try {
            // Returns before reading any report files when uploads are blocked.
            if (FeatureManager.isUploadBlocked()) return
            // Reports that fail isValid are dropped here, so they are neither sent nor deleted in
            // this pass.
            val reports = ReportStore.reportFiles.map { AnrReport.AnrReportFactory.fromFile(it) }
                                      .filter { it.isValid }
                                      .sortedWith(Comparator { obj1, obj2 -> compareReports(obj1, obj2) })

            // Only upload the max number of reports
            val reportsJson = JSONArray()

            // Takes the first min(size, 5) sorted reports: 8 valid reports give indices 0..4 and 3
            // give 0..2. With none, 0..-1 is empty and an empty array is still sent.
            for (i in 0..minOf(reports.size, 5) - 1) {
                reportsJson.put(reports.get(i))
            }
            ReportStore.sendReports("anr_reports", reportsJson) { response ->
                handleUploadResponse(reports, response)
            }
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrReportUploader::class.java)
        }
    }

    /**
     * Returns 0, treating the pair as equal, when the class is ignored or compareWith throws, so
     * the sort still completes.
     */
    private fun compareReports(obj1: AnrReport, obj2: AnrReport): Int {
        if (FensaTix.isIgnored(AnrReportUploader::class.java)) return 0

        try {
            return obj1.compareWith(obj2)
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrReportUploader::class.java)
        }

        return 0;
    }

    private fun handleUploadResponse(reports: List<AnrReport>, response: GraphResponse) {
        if (FensaTix.isIgnored(AnrReportUploader::class.java)) return
        // getBoolean throws JSONException when "success" is missing or not a boolean; that
        // exception is caught below and the reports stay on disk.
        try {
            // A null JSON object counts as failure. Reports are deleted only with no error and
            // "success" true.
            if (response.error == null && response.jsonObject?.getBoolean("success") ?: false) {
                for (report in reports) {
                    report.delete()
                }
            }
        } catch (e: JSONException) {
            // Ignore. Report will be attempted again next restart
        } catch (t: Throwable) {
            FensaTix.reportCrash(t, AnrReportUploader::class.java)
        }
    }
}
