/*
 * Tracks the points-transfer flow for an account whose id must be set through setAccountId before
 * any other call has an effect. Until then, the screen view and all three page-action events are
 * skipped without error. Each event goes through one tracker fetched at construction and uses the
 * transfer_points action, differing only in its label: the points value, a fixed success label or
 * the failure reason, plus the account id and default currency code.
 */
package app.rewards.tracking

import android.content.Context
import app.analytics.FirebaseEvents
import analytics.AnalyticsTracker
import app.country.CountryConfigManager
import app.analytics.tracker.AnalyticsTracker as ScreenTracker

class TransferPointsTrackerImpl(private val context: Context) : TransferPointsTracker {

    private val tracker: AnalyticsTracker = AnalyticsTracker.getInstance(context)
    /**
     * Stays null until setAccountId is called; a later call replaces it.
     */
    private var accountId: String? = null

    override fun setAccountId(value: String) {
        this.accountId = value
    }

    override fun openTransferPoints() {
        if (accountId != null) {
            ScreenTracker.trackScreen(context, "/transfer_points")
        }
    }

    override fun trackPointsTransfer(points: String) {
        accountId?.let {
            tracker.track(
                FirebaseEvents.pageActionEvent(
                    "transfer_points",
                    points,
                    it,
                    CountryConfigManager.getDefaultCurrencyCode()
                )
            )
        }
    }

    override fun trackTransferSuccess() {
        accountId?.let {
            tracker.track(
                FirebaseEvents.pageActionEvent(
                    "transfer_points",
                    "transfer_point_successful",
                    it,
                    CountryConfigManager.getDefaultCurrencyCode()
                )
            )
        }
    }

    override fun trackTransferFailed(reason: String) {
        accountId?.let {
            tracker.track(
                FirebaseEvents.pageActionEvent(
                    "transfer_points",
                    reason,
                    it,
                    CountryConfigManager.getDefaultCurrencyCode()
                )
            )
        }
    }
}
