/*
 * Wraps a no-argument action so that invoking this object simply runs it.
 */
package feature.customercare.helper

internal class RunUnitCallback(private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
