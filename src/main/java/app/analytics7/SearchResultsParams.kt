/*
 * Plain holder for search-results analytics values; equality and copying come from the data class.
 */
package app.analytics7

data class SearchResultsParams(
    val searchQuery: String?,
    val totalResultCount: Int,
    val currency: String,
    val appEnvId: String
) {
    /**
     * Prints the fields under the label ViewSearchResultsParamsModel rather than the class name.
     */
    override fun toString(): String {
        return "ViewSearchResultsParamsModel(" +
                "searchQuery=$searchQuery, " +
                "totalResultCount=$totalResultCount, " +
                "currency=$currency, " +
                "appEnvId=$appEnvId)"
    }
}
