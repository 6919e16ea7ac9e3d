/*
 * Splices ad rows into a category feed. For each monetisation component, it builds Criteo ad items
 * and inserts them at their row positions into a copy of the entity's aggregator list. It then
 * stores that copy back on the same entity and returns it.
 */
package app.cms.aggregator

import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.cms.categories.feed.AggregatorEntity
import com.jalladex.persistence.data.criteo.CriteoResponse
import app.ad.criteo.CriteoAdHelper
import app.home.components.ComponentTypes
import app.impression.isValidIndex
import app.listing2.buildAdItems

object CategoryAggregator {
    fun addComponentsToAggregator(
        entity: AggregatorEntity,
        components: List<PageComponent>?,
        criteoResponse: CriteoResponse?
    ): AggregatorEntity {
        val cmsList: MutableList<CmsCategories>? = entity.aggregatorList?.toMutableList()
        var rowOffset = 0
        components?.forEach { pageComponent ->
            if (!ComponentTypes.isMonetisation2Component(pageComponent.type)) {
                return@forEach
            }
            // Children whose row count is null are dropped. If two children share a row count,
            // toMap keeps the later one.
            val criteoData = CriteoAdHelper.groupByRowCount(pageComponent.pageChildComponents)
                .mapNotNull { (rowCount, child) -> rowCount?.let { it to child } }.toMap()
            buildAdItems(criteoData, criteoResponse, null)
                .map { rowItem ->
                    val index = rowOffset + rowItem.rowPos
                    val isValidIndex = cmsList?.isValidIndex(index) ?: false
                    if (isValidIndex) {
                        cmsList?.add(
                            index, CmsCategories(
                                componentId = pageComponent.id,
                                rowData = rowItem
                            )
                        )
                        // Every inserted item shifts the following row positions by one.
                        rowOffset++
                    }
                }
        }
        entity.aggregatorList = cmsList
        return entity
    }
}
