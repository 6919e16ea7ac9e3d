/*
 * Defines AllSelection as a singleton object with no members of its own, extending
 * NonInstantiableBase.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

object AllSelection : NonInstantiableBase()
