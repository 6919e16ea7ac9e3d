/*
 * Adapts a flow of stored entities into a flow of page structures: collect wraps the downstream
 * collector in a private emitter that maps each value before forwarding it.
 */
package app.pagecache

import com.jalladex.persistence.data.cms.pagestructure.entity.PageStructureEntity
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each stored entity to its first page structure, or null when there is none. */
class FirstPageStructureFlow(private val pageStructureFlow: Flow<PageStructureEntity?>) :
    Flow<PageStructure?> {
    override suspend fun collect(collector: FlowCollector<PageStructure?>) {
        pageStructureFlow.collect(FirstPageStructureEmitter(collector))
    }

    private class FirstPageStructureEmitter(val flowCollector: FlowCollector<PageStructure?>) :
        FlowCollector<PageStructureEntity?> {
        override suspend fun emit(value: PageStructureEntity?) {
            // A null entity, a null list or an empty list all give null rather than throwing.
            flowCollector.emit(value?.pageStructure?.getOrNull(0))
        }
    }
}
