package com.teldatec.identity.ui.essad

/**
 * Route names for the Fendetra screens. Each value must stay distinct, since a route string
 * identifies one destination.
 */
internal object FendetraDestinationRoute {
    const val FENDETRA_HOME_SCREEN = "fendetra_home_screen"
    const val FENDETRA_LINK_CARD_SUCCESS_SCREEN = "fendetra_link_card_success_screen"
    const val FENDETRA_SUBSCRIBE_TO_SHARE_SUCCESS_SCREEN = "fendetra_subscribe_to_share_success"
    const val FENDETRA_SUBSCRIBE_TO_SHARE_ERROR_SCREEN = "fendetra_subscribe_to_share_error"
    const val FENDETRA_NON_CARREFOUR_SCREEN = "fendetra_non_carrefour_screen"
    const val FENDETRA_WEB_VIEW_SCREEN = "fendetra_web_view_screen"
}
