/*
 * Ignores every string it receives; the private constructor makes NO_OP the only instance.
 */
package com.teldatec.features.singleusebags

private class NoOpStringConsumer private constructor() : Function1<String, Unit> {
    override fun invoke(value: String) = Unit

    companion object {
        val NO_OP: NoOpStringConsumer = NoOpStringConsumer()
    }
}
