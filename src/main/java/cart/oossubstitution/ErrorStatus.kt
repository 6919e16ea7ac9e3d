/*
 * Singleton status marker that equals only itself, with a fixed hash code and the text Error.
 */
package cart.oossubstitution

object ErrorStatus {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ErrorStatus
    }

    override fun hashCode(): Int = -1933374633

    override fun toString(): String = "Error"
}
