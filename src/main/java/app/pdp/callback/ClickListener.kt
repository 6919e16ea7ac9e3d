/*
 * Single-method click callback with no arguments, so a Kotlin lambda can implement it.
 */
package app.pdp.callback

fun interface ClickListener {
    fun onClick()
}
