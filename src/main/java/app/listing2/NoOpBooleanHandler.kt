/*
 * Boolean callback whose body is empty, so invoking it with either value has no effect.
 */
package app.listing2

internal object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
