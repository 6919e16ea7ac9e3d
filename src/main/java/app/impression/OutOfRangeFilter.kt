/*
 * Predicate that is true for numbers outside start..end inclusive.
 */
package app.impression

internal class OutOfRangeFilter(
    private val start: Int, private val end: Int
): (Int) -> Boolean {
    override fun invoke(num: Int): Boolean {
        return !(num in start .. end)
    }

}
