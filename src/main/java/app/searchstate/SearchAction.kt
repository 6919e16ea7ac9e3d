/*
 * Bundles a filter, store id and language as one value-equal record.
 */
package app.searchstate

data class SearchAction(
    val filter: String,
    val storeId: String,
    val currentLanguage: String
)
