package deeplink

/**
 * Paths of the in-store deep links: the patterns DeepLinkParser matches them with (the same paths
 * as its LinkType entries CARREFOUR_CITY_PLUS, SCAN_AND_GO, FACE_PAY and ISM), and the page tab
 * names DeepLinkNavigator compares with a lowercased tab.
 */
enum class DeepLinkPaths(val value: String) {
    facePay("facepay");

    companion object {
        const val WALLET_PATH = "/carrefourcityplus"
        const val BASE_PATH_FACE_AND_GO = "/fendemex"
        const val FACE_PATH = "/facepay"
        const val ISM_PATH = "/instoremaps"
    }
}
