/*
 * Wraps the NavController of the NavHostFragment found in the given FragmentManager and offers
 * three fixed moves between the wallets landing page, boarding and wallet transactions. Every
 * public method goes through navigateSafely, so an action that is invalid from the current
 * destination is logged instead of crashing.
 */
package lorletix.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.teldatec.features.payment.R
import app.logging.Logger2

class LorleTixNavigator(supportFragmentManager: FragmentManager) {
    var navController: NavController?
        private set

    /**
     * Build this only after the NavHostFragment with this id is in the FragmentManager, because a
     * missing or differently typed fragment makes the cast throw here.
     */
    init {
        // Fetch NavController from NavHostFragment
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.lorletix_nav_graph) as NavHostFragment
        navController = navHostFragment.navController
    }

    /**
     * Catches only IllegalArgumentException, which NavController throws when the action is not
     * reachable from the current destination. Other exceptions still propagate, and a null
     * navController makes the call do nothing.
     */
    private fun navigateSafely(actionId: Int, bundle: Bundle? = null) {
        try {
            navController?.navigate(actionId, bundle)
        } catch (e: IllegalArgumentException) {
            Logger2.d(e)
        }
    }

    fun navigateToBoarding() {
        val bundle = Bundle()
        // The receiving destination has to read the argument under this same key.
        bundle.putBoolean("is_loaded_from_landing", true)
        navigateSafely(R.id.action_walletsLandingPage_to_lorletix_boarding, bundle)
    }

    fun navigateToWalletsLanding() {
        navigateSafely(R.id.action_lorletix_boarding_to_walletsLandingPage)
    }

    fun navigateToWalletTransactions() {
        navigateSafely(R.id.action_walletsLandingPage_to_walletTransactionFragment)
    }

    companion object
}
