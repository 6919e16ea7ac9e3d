/*
 * Provides a shared do-nothing zero-argument function returning Unit.
 */
package tabs

object NoOpLambda : Function0<Unit> {
    override fun invoke() = Unit
}
