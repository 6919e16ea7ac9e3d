/*
 * Builds the ReportingApi implementation from a given Retrofit instance, using its base URL and
 * converters.
 */
package analytics2

import retrofit2.Retrofit

class ReportingApiFactory {
    fun create(retrofit: Retrofit) : ReportingApi = retrofit.create(ReportingApi::class.java)
}
