/*
 * Turns a configured Retrofit instance into implementations of five ElbeLia API interfaces, one
 * method per interface.
 */
package data.network

import app.elbelia.ElbeLiaCartApi
import app.elbelia.ElbeLiaHomeApi
import app.elbelia.ElbeLiaOrderApi
import app.elbelia.ElbeLiaProductApi
import app.elbelia.ElbeLiaStoreApi
import retrofit2.Retrofit

/**
 * Holds no state; base URL and converters come from whichever Retrofit is passed in.
 */
class RetrofitServiceFactory {
    fun createElbeLiaCartApi(retrofit: Retrofit): ElbeLiaCartApi = retrofit.create(
        ElbeLiaCartApi::class.java)

    fun createElbeLiaHomeApi(retrofit: Retrofit): ElbeLiaHomeApi = retrofit.create(
        ElbeLiaHomeApi::class.java)

    fun createElbeLiaOrderApi(retrofit: Retrofit): ElbeLiaOrderApi = retrofit.create(
        ElbeLiaOrderApi::class.java)

    fun createElbeLiaProductApi(retrofit: Retrofit): ElbeLiaProductApi = retrofit.create(
        ElbeLiaProductApi::class.java)

    fun createElbeLiaStoreApi(retrofit: Retrofit): ElbeLiaStoreApi = retrofit.create(ElbeLiaStoreApi::class.java)
}
