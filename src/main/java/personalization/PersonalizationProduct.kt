/*
 * Mutable product record whose equality covers id, quantity and price.
 */
package personalization

data class PersonalizationProduct(

    var id: String,
    var quantity: Int,
    var price: Double
)
