/*
 * Maps integer ids to fill targets. notifyTarget returns null when the id or its listener is
 * missing.
 */
package app.autofill

class AutofillRegistry {
    val targets = mutableMapOf<Int, FillTarget>()

    fun notifyTarget(id: Int, value: String): Unit? =
        targets[id]?.listener?.invoke(value)
}
