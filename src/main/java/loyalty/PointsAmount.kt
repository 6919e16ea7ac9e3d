/*
 * Holds a nullable points amount string, lazily parsed with null becoming zero.
 */
package loyalty

class PointsAmount(val amount: String?) {

    private val lazyAmount by lazy { amount?.toDouble() ?: 0.0 }
}
