/*
 * Builds the beacon feature's networking and repository objects by hand. The order is
 * provideRetrofit, then provideBeaconApi, then provideBeaconRepository. Gson converts JSON bodies.
 */
package app.beacon

import android.app.Application
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BeaconModule {

    fun provideBeaconRepository(application: Application, api: BeaconApi): BeaconRepository {
        return BeaconRepository(application, api)
    }

    fun provideRetrofit(): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://beacon.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * The API interface is only as configured as the Retrofit instance passed in, including its
     * base URL and converter.
     */
    fun provideBeaconApi(retrofit: Retrofit): BeaconApi =
        retrofit.create(BeaconApi::class.java)
}
