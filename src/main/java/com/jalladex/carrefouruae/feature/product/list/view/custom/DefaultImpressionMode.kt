/*
 * Declares a member-less singleton object that extends NonInstantiableBase.
 */
package com.jalladex.carrefouruae.feature.product.list.view.custom

object DefaultImpressionMode : NonInstantiableBase()
