/*
 * Builds the post-order view model from the Application, shared preferences and buy-again tracker,
 * and supplies a fresh ReturnRequestState.
 */
package app.di15

import android.app.Application
import com.cysanex.base.utils.BaseSharedPreferences
import app.analytics5.BuyAgainTracker
import app.postorder.orderdetails.PostOrderViewModel
import postorder.returns.state.ReturnRequestState

class ManagerModule {
    fun providePostOrderViewModel(
        application: Application,
        baseSharedPreferences: BaseSharedPreferences,
        analytics: BuyAgainTracker
    ): PostOrderViewModel =
        PostOrderViewModel(application, baseSharedPreferences, analytics)

    /**
     * Takes no arguments and constructs a new instance on every call.
     */
    fun provideReturnRequestState(): ReturnRequestState =
        ReturnRequestState()
}
