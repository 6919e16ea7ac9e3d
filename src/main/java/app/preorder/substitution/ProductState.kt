package app.preorder.substitution

import scng.substitute.SubstituteProduct

/**
 * The state of a pre-order's substitutes as the substitution screen shows it: loading, the
 * products with their substitutes, none to offer, or nothing asked yet (also after a failure).
 */
sealed class ProductState {
    object Loading : ProductState()

    data class Success(val products: List<SubstituteProduct>) : ProductState()

    object Empty : ProductState()

    object Idle : ProductState()
}
