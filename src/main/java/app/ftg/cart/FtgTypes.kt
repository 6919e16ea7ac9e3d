package app.ftg.cart

/** FTG section/slot identifiers and lightweight type helpers. */
class FtgTypes {
    /**
     * Matching is exact and case-sensitive. "local_PRODUCT_LIST" passes isDealOrPopular though it
     * is not in sectionTypes.
     */
    companion object {
        /** Section keys used by FTG slots. */
        val sectionTypes = listOf(
            "CATEGORIES",
            "HOME_BANNER",
            "DEALS",
            "MONETIZATION",
            "LASTORDER",
            "PopularItems"
        )

        /** Returns true when [type] represents the Last Order slot. */
        fun isLastOrder(type: String) = listOf("LASTORDER").contains(type)

        /** Returns true when [type] represents a Deals, local product list or Popular slot. */
        fun isDealOrPopular(type: String) = listOf("DEALS", "local_PRODUCT_LIST", "PopularItems").contains(type)
    }
}
