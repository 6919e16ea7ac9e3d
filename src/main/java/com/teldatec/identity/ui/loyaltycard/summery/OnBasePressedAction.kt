/*
 * Wraps a callback as a Function0, forwarding each invoke call to it.
 */
package com.teldatec.identity.ui.loyaltycard.summery

class OnBasePressedAction(
    private val onBasePressedCallback: () -> Unit
): Function0<Unit> {
    override fun invoke() {
        onBasePressedCallback.invoke()
    }
}
