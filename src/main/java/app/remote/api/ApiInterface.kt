package app.remote.api

import com.jalladex.persistence.data.feature.ConfigurationFeaturesResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The app's configuration API on the default Retrofit (ServiceModule's DataApiFactory).
 */
interface ApiInterface {

    /**
     * The feature configuration of a store in a language (FeaturesConfigRequest saves it in
     * CountryConfigManager).
     */
    @GET("config/{storeId}/{language}/features")
    fun getFeaturesConfig(
        @Path("storeId") storeId: String?,
        @Path("language") language: String?,
    ): Observable<Response<ConfigurationFeaturesResponse>>
}
