/*
 * Kind strings that CommonTrackingUrlImpl compares for exact equality with Tracking.kind, so
 * spelling and case must match the incoming data. Because of JvmName, Java callers reach these
 * constants on TrackingUrlsContractKt instead of TrackingUrlsConstantsKt.
 */
@file:JvmName("TrackingUrlsContractKt")

package com.jalladex.persistence.data.product.contract

const val CLICK_TRACKING_URL = "clickTrackingUrl"
const val LOAD_TRACKING_URL = "loadTrackingUrl"
const val VIEW_TRACKING_URL = "viewTrackingUrl"
const val ADD_TO_WISHLIST_TRACKING_URL = "addToWishlistTrackingUrl"
const val UPDATE_TO_CART_TRACKING_URL = "updateCartTrackingUrl"
const val ADD_TO_CART_TRACKING_URL = "addToCartTrackingUrl"
const val FIRST_VIDEO_QUARTILE_TRACKING_URL = "firstVideoQuartile"
const val MIDPOINT_VIDEO_TRACKING_URL = "midpointVideo"
const val THIRD_VIDEO_QUARTILE_TRACKING_URL = "thirdVideoQuartile"
const val START_VIDEO_TRACKING_URL = "startVideo"
const val COMPLETE_VIDEO_TRACKING_URL = "completeVideo"
const val MUTE_VIDEO_TRACKING_URL = "muteVideo"
const val UN_MUTE_VIDEO_TRACKING_URL = "unMuteVideo"
