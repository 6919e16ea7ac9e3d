/*
 * A sealed set of screens, each with a fixed name; CartScreen reports "CART_ACTIVITY".
 */
package page.tracking

sealed class Screen constructor(private val screenName: String) {
    object CartScreen : Screen("CART_ACTIVITY")

    fun getScreenName(): String {
        return screenName
    }
}
