/*
 * Builds the ad feature's object graph by hand. A Retrofit instance yields the two API interfaces,
 * those plus shared preferences yield the repository, and the view model is assembled from a use
 * case and other collaborators passed in from outside. The functions keep no state and can be
 * called in any order once their inputs exist.
 */
package com.cysanex.base.feature.criteo.di

import android.app.Application

import com.cysanex.base.feature.criteo.AdtechViewModel
import com.cysanex.base.feature.criteo.data.CriteoRepository
import com.cysanex.base.feature.criteo.data.ICriteoRepository
import com.cysanex.base.feature.criteo.domain.CriteoUseCase
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider

import network.api.CriteoCarouselApi
import network.api.CriteoTrackingApi

import app.analytics4.AreaLocationSource

import retrofit2.Retrofit

class CriteoModule {

    /**
     * Passes its arguments straight to the AdtechViewModel constructor in the same order.
     */
    fun provideAdtechViewModel(
        application: Application,
        schedulersProvider: DataSourceProvider,
        criteoUseCase: CriteoUseCase,
        baseSharedPreferences: BaseSharedPreferences,
        areaLocationRepositoryCallback: AreaLocationSource
    ): AdtechViewModel = AdtechViewModel(
        application,
        schedulersProvider,
        criteoUseCase,
        baseSharedPreferences,
        areaLocationRepositoryCallback
    )

    /**
     * The tracking API goes first and the carousel API second; swapping them would not match
     * CriteoRepository's parameter order.
     */
    fun provideCriteoRepo(
        apiService: CriteoTrackingApi,
        apiServiceV2: CriteoCarouselApi,
        baseSharedPreferences: BaseSharedPreferences
    ): ICriteoRepository = CriteoRepository(apiService, apiServiceV2, baseSharedPreferences)

    /**
     * Pins the JVM name of this internal function so Java code and reflection see exactly this
     * name.
     */
    @JvmName("provideCriteoService\$base_release")
    internal fun provideCriteoService(retrofit: Retrofit): CriteoTrackingApi {
        // Retrofit generates the implementation from the interface's annotations.
        return retrofit.create(CriteoTrackingApi::class.java)
    }

    @JvmName("provideCriteoServiceV2\$base_release")
    internal fun provideCriteoServiceV2(retrofit: Retrofit): CriteoCarouselApi {
        return retrofit.create(CriteoCarouselApi::class.java)
    }
}
