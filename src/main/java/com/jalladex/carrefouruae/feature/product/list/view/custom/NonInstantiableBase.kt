package com.jalladex.carrefouruae.feature.product.list.view.custom

/**
 * Private constructor and no subclass in this file, so no instance can exist.
 */
sealed class NonInstantiableBase private constructor()
