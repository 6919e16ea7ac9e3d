/*
 * Holds the optional custom and carousel sections of a flagship view, and either may be null.
 */
package app.flagship2

data class FlagshipViewData(
    val customFs: FlagshipViewItem?,
    val carousel: FlagshipViewItem?,
)
