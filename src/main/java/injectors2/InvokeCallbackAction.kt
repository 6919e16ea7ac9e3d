/*
 * Wraps any no-argument callback as a function object that simply runs it.
 */
package injectors2

class InvokeCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
