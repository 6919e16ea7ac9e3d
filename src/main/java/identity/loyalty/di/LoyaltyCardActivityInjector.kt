/*
 * Declares the one hook that injects dependencies into the loyalty card activity.
 */
package identity.loyalty.di

import com.jalladex.carrefouruae.feature.loyalty.ui.activity.LoyaltyCardActivity

interface LoyaltyCardActivityInjector {
    fun injectLoyaltyCardActivity(loyaltyCardActivity: LoyaltyCardActivity)
}
