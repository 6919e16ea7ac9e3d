package app.listing2

import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import io.reactivex.rxjava3.functions.Function
import recommendation.CollectionSection

/**
 * Functional Mapper to extract products list
 */
internal object SingleSourceProductsMapper : Function<List<CollectionSection>, List<SingleSourceProduct>> {

    /**
     * Only the first section is read; any later sections are ignored.
     */
    override fun apply(items: List<CollectionSection>): List<SingleSourceProduct> {
        return extractSingleSourceProducts(items)
    }
    
    /**
     * Extracts the products of the first section, or an empty list when there is no section.
     */
    fun extractSingleSourceProducts(items: List<CollectionSection>): List<SingleSourceProduct> {
        // Guards items[0], which would throw on an empty section list.
        return if (items.isEmpty()) {
            emptyList()
        } else items[0].singleSourceProducts as List<SingleSourceProduct>
    }
}
