/*
 * Builds a Retrofit-backed CustomerPreferencesApi from the Retrofit instance the caller passes in.
 */
package app.network.catalog

import app.preferences.CustomerPreferencesApi
import retrofit2.Retrofit

class CatalogApiFactory {
  fun createApi(retrofit: Retrofit): CustomerPreferencesApi {
    return retrofit.create(CustomerPreferencesApi::class.java)
  }
}
