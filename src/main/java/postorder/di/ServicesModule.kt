/*
 * Turns a supplied Retrofit instance into an implementation of the express orders service
 * interface.
 */
package postorder.di

import app.postorder.ExpressOrdersRetrofitService
import retrofit2.Retrofit

class ServicesModule {

    fun provideOrderService(retrofit: Retrofit): ExpressOrdersRetrofitService =
            retrofit.create(ExpressOrdersRetrofitService::class.java)

}
