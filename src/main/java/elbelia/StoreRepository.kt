/*
 * Passes a latitude and longitude to the store API and returns its raw Retrofit response.
 */
package elbelia

import app.elbelia.ElbeLiaStoreApi
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgStoreResponse
import retrofit2.Response
import javax.inject.Inject

class StoreRepository @Inject constructor(
    private val storeService: ElbeLiaStoreApi
) {

    suspend fun fetchStores(latitude: Double, longitude: Double): Response<FtgStoreResponse> {
        return storeService.getStoreKey(latitude, longitude)
    }
}
