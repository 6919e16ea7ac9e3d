/*
 * Sealed set of singleton keys, each carrying one fixed string in name.
 */
package app.wallet

sealed class QueryKey(val name:String = ""){
    object PageNumberKey : QueryKey("pageNumber")
    object PageSizeKey : QueryKey("pageSize")
    /**
     * Unlike the other keys, this name holds the number 10 rather than a field-style word.
     */
    object DefaultPageSizeKey : QueryKey("10")
    object TxnTypeFilterIdKey : QueryKey("txnTypeFilterId")
}
