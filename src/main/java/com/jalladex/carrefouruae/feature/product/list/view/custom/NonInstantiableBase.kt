package com.jalladex.carrefouruae.feature.product.list.view.custom

/**
 * Base of the single-instance markers (AllSelection, NoneSelection, AlternateViewType...).
 */
sealed class NonInstantiableBase
