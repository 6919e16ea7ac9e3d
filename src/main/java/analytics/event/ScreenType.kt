/*
 * Maps each tracked screen to the string value reported for it, and that string can differ from
 * the constant name.
 */
package analytics.event

enum class ScreenType(val value: String) {
    HOME("home"),
    /**
     * CLP, for example, reports category_landing_page rather than its short name.
     */
    CLP("category_landing_page"),
    BRAND_LANDING("brand_landing_page"),
    PLP_CATEGORY("category"),
    BUY_AGAIN("buy_again"),
    WISHLIST("wishlist"),
    CNP("category_navigation"),
    PRODUCT_SEARCH("productsearch"),
    PRODUCT_DETAILS("product_details"),
    CART("cart"),
    CHECKOUT("checkout"),
    ADDRESS("address"),
    payments("payments"),
    ORDER_CONFIRMATION("order_confirmation"),
    MORE("more"),
    POST_ORDER("postorder"),
    REGISTRATION("registration"),
    LOGIN("login"),
    DEALS("deals")
}
