/*
 * Defines NoneSelection as a member-less singleton object extending NonInstantiableBase.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

object NoneSelection : NonInstantiableBase()
