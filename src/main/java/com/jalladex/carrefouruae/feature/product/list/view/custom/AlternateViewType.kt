/*
 * A single shared object that derives from NonInstantiableBase.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

object AlternateViewType : NonInstantiableBase()
