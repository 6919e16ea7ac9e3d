/*
 * Gathers the single-source product lists of all collection sections, skipping sections whose list
 * is null, and fires load tracking once over the flattened result; the public function only
 * forwards to the private one.
 */
package carousel2

import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.cysanex.base.utils.fireLoadTrackingForAll
import recommendation.CollectionSection

fun dispatchSingleSourceProducts(
    sectionResponse: List<CollectionSection>
) {
    collectSingleSourceProducts(sectionResponse)
}

private fun collectSingleSourceProducts(
    sectionResponse: List<CollectionSection>
) {
    val singleSourceProducts = mutableListOf<List<SingleSourceProduct>>()
    for (sectionParent in sectionResponse) {
        sectionParent.singleSourceProducts?.let {
            singleSourceProducts.add(it)
        }
    }
    // Flattening keeps section order, e.g. [a, b], null, [c] become [a, b, c].
    singleSourceProducts.flatten().fireLoadTrackingForAll()
}
