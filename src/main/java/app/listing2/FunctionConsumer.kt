/*
 * Adapts a Kotlin function to f_2, passing each accepted value, null included, straight to it.
 */
package app.listing2

import cq0.f_2

internal class FunctionConsumer(private val function: (Any?) -> Unit) : f_2<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
