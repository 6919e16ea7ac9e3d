/*
 * Singleton status marker that equals only itself, with a fixed hash code and the text Loader.
 */
package cart.oossubstitution

object LoaderStatus {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LoaderStatus
    }

    override fun hashCode(): Int = 392044708

    override fun toString(): String = "Loader"
}
