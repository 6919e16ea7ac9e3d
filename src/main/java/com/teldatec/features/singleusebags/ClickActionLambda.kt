/*
 * Wraps an onClick callback as a Function0 that forwards each call to it.
 */
package com.teldatec.features.singleusebags

private class ClickActionLambda(
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke()
    }
}
