/*
 * Single-method callback that takes two untyped, possibly null values, usable as a lambda.
 */
package app.callbacks

fun interface ValueCallback2 {
    fun accept(param1: Any?, param2: Any?)
}
