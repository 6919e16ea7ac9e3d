/*
 * Creates a Retrofit proxy for SubstitutionApi from the Retrofit instance the caller supplies.
 */
package app.network3

import app.substitution.api.SubstitutionApi
import retrofit2.Retrofit

class RetrofitApiFactory {
  fun createApi(retrofit: Retrofit): SubstitutionApi {
    return retrofit.create(SubstitutionApi::class.java)
  }
}
