package app.recommendations.model

import model.ProductItem

/**
 * One placement of the scan screen's recommendations with its products.
 */
data class RecommendationResponse(
    val recommendedProducts: List<ProductItem>? = null
)
