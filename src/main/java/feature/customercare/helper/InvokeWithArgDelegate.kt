/*
 * Adapts action to a no-argument function that always passes the stored argument.
 */
package feature.customercare.helper

internal class InvokeWithArgDelegate(private val action: (Any?) -> Unit, private val argument: Any?) :
    Function0<Unit> {

    override fun invoke() {
        this.action(this.argument)
    }
}
