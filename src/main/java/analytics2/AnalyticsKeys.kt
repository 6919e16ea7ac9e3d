/*
 * Holds page-type and event-type string constants, plus private sort and source values.
 */
package analytics2

object AnalyticsKeys {
    val pageTypePlp: String = "PLP"
    val pageTypePdp: String = "PDP"

    private val SORT_PRICE_ASC = "price_asc"
    private val SORT_PRICE_DESC = "price_desc"

    val eventClick = "click"
    val eventAtc = "atc"

    private val SOURCE_ALGOLIA = "algolia"
    private val SOURCE_AZURE = "azure"
}
