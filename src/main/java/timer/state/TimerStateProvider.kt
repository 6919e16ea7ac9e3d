/*
 * Yields the referral view model from AppFlags' component, or null if component() returns null.
 */
package timer.state

import flags.AppFlags
import app.referral3.ReferralViewModel

internal object TimerStateProvider : () -> ReferralViewModel? {

    override fun invoke(): ReferralViewModel? = AppFlags.component()?.referralViewModel()
}
