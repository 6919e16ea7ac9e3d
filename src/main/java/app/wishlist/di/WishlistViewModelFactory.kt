/*
 * Builds a new SubscriptionViewModel on each call by handing the given Application and
 * SubscriptionService straight to its constructor; the factory keeps no state.
 */
package app.wishlist.di

import android.app.Application
import app.presentation.factory.SubscriptionService
import subscription.SubscriptionViewModel

class WishlistViewModelFactory() {

    fun createViewModel(
        application: Application,
        subscribeNSaveDataManager: SubscriptionService
    ): SubscriptionViewModel {
        return SubscriptionViewModel(
            application,
            subscribeNSaveDataManager
        )
    }
}
