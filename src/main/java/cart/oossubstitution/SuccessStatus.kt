/*
 * Singleton status marker that equals only itself, with a fixed hash and the text Success.
 */
package cart.oossubstitution

object SuccessStatus {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessStatus
    }

    override fun hashCode(): Int = 1359634834

    override fun toString(): String = "Success"
}
