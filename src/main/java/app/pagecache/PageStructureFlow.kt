/*
 * Wraps the DAO's flow so that each stored entity reaches observers as its first page structure,
 * through a private emitter that forwards the mapped values.
 */
package app.pagecache

import com.jalladex.persistence.data.cms.pagestructure.entity.PageStructureEntity
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each stored entity to its first page structure, or null when there is none. */
class PageStructureFlow(private val pageStructureFlow: Flow<PageStructureEntity?>) :
    Flow<PageStructure?> {
    override suspend fun collect(collector: FlowCollector<PageStructure?>) {
        // Every entity the DAO flow emits is mapped and forwarded, not only the first one.
        return pageStructureFlow.collect(PageStructureEmitter(collector))
    }

    private class PageStructureEmitter(val flowCollector: FlowCollector<PageStructure?>) :
        FlowCollector<PageStructureEntity?>{
        override suspend fun emit(value: PageStructureEntity?) {
            flowCollector.emit(value?.pageStructure?.getOrNull(0))
        }
    }
}
