/*
 * Forwards each invoke to the wrapped action and adds no behavior.
 */
package feature.customercare.helper

internal class RunUnitDelegate(private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
