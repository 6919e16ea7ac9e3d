/*
 * Declares transfer-points analytics calls, with the account id set apart from the events.
 */
package app.rewards.tracking

interface TransferPointsTracker {

    fun setAccountId(value: String)

    fun openTransferPoints()

    fun trackPointsTransfer(points: String)

    fun trackTransferSuccess()

    fun trackTransferFailed(reason: String)
}
