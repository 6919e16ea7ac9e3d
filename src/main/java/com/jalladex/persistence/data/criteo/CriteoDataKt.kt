/*
 * Maps deserialized ad data onto the Criteo model.
 */
@file:JvmName("CriteoDataKt")

package com.jalladex.persistence.data.criteo

import com.jalladex.persistence.data.product.CommonTrackingUrlImpl

/**
 * The mobile media and redirectUrlApp become the call-to-action. Desktop, tablet and brand fields
 * are dropped.
 */
internal fun CriteoData.toCriteo(): Criteo =
    Criteo(
        placementId = placementId,
        imageUrl = mobileBackgroundImage,
        videoUrl = mobileBackgroundVideo,
        ctaUrl = redirectUrlApp,
        trackingUrlObj = CommonTrackingUrlImpl(tracking)
    )
