/*
 * A named recipe with optional ingredient products and ordered steps.
 */
package app.assistant2

data class AssistantRecipesModel(
    val name: String,
    val products: List<ProductIngredient>?,
    val steps: List<String>?,
)
