/*
 * Holds a process-wide mutable state value and a fixed span count.
 */
package fendemex.basket

object FendeMexSettings {

    var stateValue: Int = 0

    const val SPAN_COUNT = 8


}
