/*
 * Ingredient row: observable product card state, suggested quantity, and a not-found flag.
 */
package app.assistant2

import androidx.compose.runtime.MutableState
import com.jalladex.carrefouruae.feature.product.list.view.custom.HorizontalProductCardModel

data class ProductIngredient(
    val product: MutableState<HorizontalProductCardModel>,
    val suggestedQuantity: Int,
    val notFound: Boolean = false
)
