/*
 * Wraps the NavController of the sns_nav_fragment host and offers one method for each move between
 * subscription screens. Each method packs its arguments into a Bundle under fixed string keys.
 * Every move goes through navigateWithArgs.
 */
package app.ui.support

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.sns.Address
import com.jalladex.carrefouruae.api.model.sns.SubscriptionPaymentMethod
import app.logging.Logger2

class SubscriptionNavigator() {
    /**
     * Stays null when the no-argument constructor is used. In that case every navigation call does
     * nothing and popToSubscriptionListing returns false.
     */
    private var navController: NavController? = null

    /**
     * The FragmentManager must already hold a NavHostFragment under sns_nav_fragment, or the cast
     * throws.
     */
    constructor(supportFragmentManager: FragmentManager) : this() {
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.sns_nav_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    /**
     * NavController throws IllegalArgumentException when the action cannot be taken from the
     * current destination. Here that error is only logged, so a repeated or out-of-place call
     * leaves the screen unchanged.
     */
    private fun navigateWithArgs(actionId: Int, bundle: Bundle? = null) {
        try {
            navController?.navigate(actionId, bundle)
        } catch (e: IllegalArgumentException) {
            Logger2.d(e)
        }
    }

    fun navigateToSubscribe() {
        navigateWithArgs(R.id.action_setupSubscription_to_subscribeFragment)
    }

    fun popToSubscriptionListing(): Boolean {
        // Passing false for inclusive keeps the listing screen on top. The result is false when
        // that screen isn't on the back stack or there is no controller.
        return navController?.popBackStack(R.id.SubscriptionListingFragment, false) ?: false
    }

    /**
     * Here subscriptionFrequency is a Boolean, while navigateToSetupSubscription stores a String
     * under the same key. A receiving screen must read the type that matches the route it came
     * from.
     */
    fun navigateToEditSubscriptionItems(subscriptionId: String?, subscriptionFrequency: Boolean) {
        val bundle = Bundle().apply {
            putString("subscriptionId", subscriptionId)
            putBoolean("subscriptionFrequency", subscriptionFrequency)
        }
        navigateWithArgs(R.id.action_manageSubscriptionFragment_to_editSubscriptionItems, bundle)
    }

    fun navigateToManageSubscriptionFromSaveStart(subscriptionId: String?, subscriptionFrequency: Boolean) {
        val bundle = Bundle().apply { putString("subscriptionId", subscriptionId)
            putBoolean("subscriptionFrequency", subscriptionFrequency)
        }
        navigateWithArgs(R.id.action_SubscribeSaveStartingFragment_to_manageSubscriptionFragment, bundle)
    }

    fun navigateToManageSubscriptionFromListing(subscriptionId: String?, subscriptionFrequency: Boolean) {
        val bundle = Bundle().apply { putString("subscriptionId", subscriptionId)
            putBoolean("subscriptionFrequency", subscriptionFrequency)
        }
        navigateWithArgs(R.id.action_SubscriptionListingFragment_to_manageSubscriptionFragment, bundle)
    }

    /**
     * The address and payment method may be null and are stored as given. The delivery day is
     * stored as an int.
     */
    fun navigateToSetupSubscription(subscriptionFrequency: String?, address: Address?,
        paymentMethod: SubscriptionPaymentMethod?, deliveryDay: Int) {
        val bundle = Bundle().apply {
            putString("subscriptionFrequency", subscriptionFrequency)
            putParcelable("subscriptionAddress", address)
            putParcelable("subscriptionPaymentDetails", paymentMethod)
            putInt("subscriptionDeliveryDay", deliveryDay)
        }
        navigateWithArgs(R.id.action_subscribeFragment_to_setupSubscription, bundle)
    }

    fun navigateToSubscribeWithPreview(previewData: Parcelable?, header: String?) {
        val bundle = Bundle().apply {
            putParcelable("PREVIEW_SUBSCRIPTION_DATA", previewData)
            // The header key is added only when header is non-null, so the destination finds the
            // key absent rather than holding null. previewData is stored even when it is null.
            if (header != null) putString("header", header)
        }
        navigateWithArgs(R.id.action_SubscribeSaveStartingFragment_to_subscribeFragment, bundle)
    }

    fun navigateToSubscriptionListing() {
        navigateWithArgs(R.id.action_SubscribeSaveStartingFragment_to_SubscriptionListingFragment)
    }

    fun navigateToAddAddressPayment(noPayment: Boolean, noAddress: Boolean) {
        val bundle = Bundle().apply {
            putBoolean("NO_PAYMENT_KEY", noPayment)
            putBoolean("NO_ADDRESS_KEY", noAddress)
        }
        navigateWithArgs(R.id.action_SubscribeSaveStartingFragment_to_SubscribeNSaveAddAddressPaymentFragment, bundle)
    }
}
