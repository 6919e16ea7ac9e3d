/*
 * Binds one fixed argument to a one-argument action, so each call runs action(argument).
 */
package feature.customercare.helper

internal class InvokeWithArgAction(private val action: (Any?) -> Unit, private val argument: Any?) :
    Function0<Unit> {

    override fun invoke() {
        this.action(this.argument)
    }
}
