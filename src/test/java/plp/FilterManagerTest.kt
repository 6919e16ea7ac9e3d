/*
 * Builds filter categories in memory and checks how FilterManager turns them into a query string,
 * a price range and a filter count. brandValue makes a brand value whose isVisible flag marks it
 * as chosen, and brands wraps values in a "brand" category. parts splits the query on "&" into a
 * set, so the order of its parts does not matter. The price bounds are read back from
 * PriceRangeFilterQuery's static fields after the manager is built or cleared.
 */
package plp

import com.cysanex.base.helper.core.PriceRangeFilterQuery
import com.jalladex.carrefouruae.feature.product.filters.redesign.BaseCategory
import com.jalladex.carrefouruae.feature.product.filters.redesign.FilterModel
import com.jalladex.carrefouruae.feature.product.filters.redesign.LinearSelectableFilter
import com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.filters.FilterManager

/** How the filter sheet's selection becomes the listing request's filter and price range. */
@RunWith(RobolectricTestRunner::class)
class FilterManagerTest {

    private fun brandValue(code: String, chosen: Boolean) = LinearSelectableFilter(
        name = code, code = code, parentCategory = "brand", isVisible = chosen, facetName = "brand", resultCount = 3
    )

    private fun brands(vararg values: LinearSelectableFilter) =
        BaseCategory("Brand", "brand", items = arrayListOf<FilterModel>(*values))

    /**
     * Empty pieces are dropped, so an empty query string gives an empty set.
     */
    private fun parts(manager: FilterManager) = manager.buildQueryString().split("&").filter { it.isNotEmpty() }.toSet()

    @Test
    fun chosenValuesAndPriceRangeMakeTheQuery() {
        val price = PriceRangeFilter(name = "Price", code = "price", parentCategory = "price", isSelected = true, min = "5", max = "20")
        val manager = FilterManager(arrayListOf(brands(brandValue("fresh-farms", true), brandValue("sonix", false)), price), searchTerm = "")

        // Only the chosen brand appears, as key:code; the selected price range adds "price:price"
        // while its bounds go to PriceRangeFilterQuery.
        assertEquals(setOf("brand:fresh-farms", "price:price"), parts(manager))
        assertEquals("5", PriceRangeFilterQuery.minPrice)
        assertEquals("20", PriceRangeFilterQuery.maxPrice)
        // Two filters count: one chosen brand plus the price range.
        assertEquals(2, manager.filterCount)
    }

    @Test
    fun valuesAddOnceUnderTheirKeyAndClearingEmptiesTheQuery() {
        val freshFarms = brandValue("fresh-farms", true)
        val sonix = brandValue("sonix", false)
        val manager = FilterManager(arrayListOf(brands(freshFarms, sonix)), searchTerm = "")

        // Adding sonix twice must leave it in the query as one "brand:sonix" part.
        manager.addFilter("brand", sonix)
        manager.addFilter("brand", sonix)
        assertEquals(setOf("brand:fresh-farms", "brand:sonix"), parts(manager))

        // The expected result below shows that a value missing from the brand category's items
        // adds nothing to the query.
        manager.addFilter("brand", brandValue("not-listed", true))
        manager.removeFilter("brand", freshFarms)
        assertEquals(setOf("brand:sonix"), parts(manager))

        manager.clearAllFilters()
        assertEquals("", manager.buildQueryString())
        assertEquals(0, manager.filterCount)
        // Clearing resets the isVisible flag on the very value objects passed in, not only the
        // query.
        assertFalse(freshFarms.isVisible)
        assertEquals("", PriceRangeFilterQuery.minPrice)
    }
}
