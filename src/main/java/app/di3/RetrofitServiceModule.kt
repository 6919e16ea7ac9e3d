/*
 * Creates a RelevanceReportingApi implementation from the Retrofit instance passed in.
 */
package app.di3

import app.api.RelevanceReportingApi

import retrofit2.Retrofit

class RetrofitServiceModule {


    fun provideRelevanceReportingService(retrofit: Retrofit): RelevanceReportingApi {
        return retrofit.create(RelevanceReportingApi::class.java)
    }
}
