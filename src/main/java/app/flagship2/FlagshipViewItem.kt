/*
 * Pairs an optional list of products with optional Criteo rendering data for one flagship section.
 */
package app.flagship2

import com.jalladex.carrefouruae.personlization.model.singleSourceProduct.SingleSourceProduct
import com.jalladex.persistence.data.criteo.Criteo

data class FlagshipViewItem(
    val products: List<SingleSourceProduct>?,
    val rendering: Criteo?,
)
