/*
 * Holds the immutable state of a quantity control: displayed quantity text plus flags. By default
 * nothing is added, nothing is loading and increase is enabled.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

internal data class AddRemoveUiState(
    val isQuantityAdded: Boolean = false,
    val currentQuantity: String = "",
    val loading: Boolean = false,
    val lastClickOperationIncrease: NonInstantiableBase = AllSelection,
    val increaseButtonEnabled: Boolean = true,
    val reachedMax: Boolean = false,
    val canDeletedProduct: Boolean = false,
    val expandedState: Boolean = false,
    val amendable: Boolean = false
)
