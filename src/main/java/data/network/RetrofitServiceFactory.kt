package data.network

import app.elbelia.ElbeLiaCartApi
import app.elbelia.ElbeLiaHomeApi
import app.elbelia.ElbeLiaOrderApi
import app.elbelia.ElbeLiaProductApi
import app.elbelia.ElbeLiaStoreApi
import retrofit2.Retrofit

/**
 * Each call builds a new proxy for the interface. Base URL and converters come from the Retrofit
 * passed in.
 */
class RetrofitServiceFactory {
    fun createVideoService(retrofit: Retrofit): ElbeLiaCartApi = retrofit.create(
        ElbeLiaCartApi::class.java)

    fun createShowDetailsService(retrofit: Retrofit): ElbeLiaHomeApi = retrofit.create(
        ElbeLiaHomeApi::class.java)

    fun createScheduleService(retrofit: Retrofit): ElbeLiaOrderApi = retrofit.create(
        ElbeLiaOrderApi::class.java)

    fun createFavoriteService(retrofit: Retrofit): ElbeLiaProductApi = retrofit.create(
        ElbeLiaProductApi::class.java)

    fun createPlayerService(retrofit: Retrofit): ElbeLiaStoreApi = retrofit.create(ElbeLiaStoreApi::class.java)
}
