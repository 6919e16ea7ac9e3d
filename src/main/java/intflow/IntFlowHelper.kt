package intflow

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreenzion.LockScreenZionActivity
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcome.CPayWelcomeActivity
import cpay.MainCPViewModel

/**
 * Opens the in-store pay (CPay) flow from a screen: a logged-out customer goes to login; otherwise the
 * pay API is asked whether a PIN is set, and the lock screen opens (it leads on to the pay screen,
 * or to the saved cards) or, without a PIN, the pay welcome that leads to the terms and the PIN
 * setup. hideProgress runs once the answer is in.
 */
class IntFlowHelper @JvmOverloads constructor(
    private val baseActivity: AppCompatActivity,
    private val cPayMainViewModel: MainCPViewModel,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val hideProgress: ((Void?) -> Unit)? = null,
) {

    fun start() {
        open(openMyCards = false)
    }

    fun startWalletFlow() {
        open(openMyCards = false)
    }

    fun showSavedCards() {
        open(openMyCards = true)
    }

    fun openPaymentOptions() {
        open(openMyCards = true)
    }

    private fun open(openMyCards: Boolean) {
        if (!baseSharedPreferences.isUserLoggedIn()) {
            hideProgress?.invoke(null)
            baseActivity.startActivity(Intent(baseActivity, LoginActivityV2.getActivityClass()))
            return
        }
        cPayMainViewModel.isPinCreated().observe(baseActivity) { isCreated ->
            hideProgress?.invoke(null)
            val intent = when {
                isCreated != true -> CPayWelcomeActivity.createIntent(baseActivity)
                openMyCards -> LockScreenZionActivity.createIntentOpenMyCards(baseActivity)
                else -> LockScreenZionActivity.createIntent(baseActivity)
            }
            baseActivity.startActivity(intent)
        }
    }
}
