/*
 * Wraps a lambda so that each invocation of the object runs it once.
 */
package com.teldatec.identity.ui.loyaltycard.summery

class MyClubSummeryBackCallback(private val onBasePressedCallback: () -> Unit) {
    operator fun invoke() {
        onBasePressedCallback()
    }
}
