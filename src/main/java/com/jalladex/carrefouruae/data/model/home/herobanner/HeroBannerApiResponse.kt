/*
 * Groups a list of banners with a name, uid, type code and visibility and restriction flags, typed
 * as an AcceptableResponse.
 */
package com.jalladex.carrefouruae.data.model.home.herobanner

import com.jalladex.persistence.data.base.AcceptableResponse

data class HeroBannerApiResponse(
    val banners: List<Banner> = emptyList(),
    val name: String = "",
    val restricted: Boolean = false,
    val typeCode: String = "",
    val uid: String = "",
    val visible: Boolean = false
) : AcceptableResponse
