/*
 * Retrofit endpoint that fetches promotion banners with caller-supplied query parameters, wrapped
 * in BaseFilterItemView.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.model

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.QueryMap

import network.BaseFilterItemView

interface PromotionBannerApi {
    @GET("pdp/promotion-banners")
    fun getProductDetails(@QueryMap queryParams : HashMap<String,String>):BaseFilterItemView<PromotionBannerResponse>
}
