package product.filters

/**
 * Filter types enum
 */
enum class FilterType(value: String) {
    /**
     * Filters are looked up by this entry's name, so renaming an entry changes which stored
     * filters a type lookup finds.
     */
    CATEGORY("CATEGORY"),
    PRICE("PRICE"),
    SEARCH("SEARCH")
}
