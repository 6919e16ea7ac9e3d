package app.cart

import android.app.Application
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.jalladex.carrefouruae.api.model.loyaltypoint.LoyaltyPointData
import loyalty.api.LoyaltyPointApi

/**
 * The loyalty points the placed order earns, as the order confirmation screens read them. Holds
 * no points (0.0) until points are loaded.
 */
class LoyaltyPointsViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    loyaltyPointApi: LoyaltyPointApi,
    sharedPreferences: BaseSharedPreferences
) : DataViewModel(application, schedulerProvider) {

    private var loyaltyPointData: LoyaltyPointData = LoyaltyPointData()

    fun getLoyaltyPointData(): LoyaltyPointData = loyaltyPointData
}
