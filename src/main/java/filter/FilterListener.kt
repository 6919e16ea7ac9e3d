package filter

/** A screen that applies the filters chosen on a product list's filter sheet. */
interface FilterListener {
    fun onFiltersApplied(selectedFilters: String)
}
