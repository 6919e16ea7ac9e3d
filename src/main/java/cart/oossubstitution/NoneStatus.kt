/*
 * Singleton status marker that equals only itself, with a fixed hash and the text None.
 */
package cart.oossubstitution

object NoneStatus {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is NoneStatus
    }

    override fun hashCode(): Int = -1863217143

    override fun toString(): String = "None"
}
