/*
 * Supplies the return-order service, created from the Retrofit instance passed in, and a returns
 * analytics tracker built as ReturnsAnalyticsTracker from the Context.
 */
package app.di15

import android.content.Context
import app.postorder.remote.ReturnOrderService
import app.returns.analytics.ReturnsAnalytics
import app.returns.analytics.ReturnsAnalyticsTracker
import retrofit2.Retrofit

class MiscModule {
    fun provideReturnOrderService(retrofit: Retrofit): ReturnOrderService =
        retrofit.create(ReturnOrderService::class.java)

    fun provideReturnsAnalytics(context: Context): ReturnsAnalytics =
        ReturnsAnalyticsTracker(context)
}
