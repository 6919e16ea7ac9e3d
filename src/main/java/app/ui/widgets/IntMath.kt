/*
 * Holds two stateless integer helpers.
 */
package app.ui.widgets

/**
 * Provides int math operations
 */
class IntMath {

    fun min(a: Int, b: Int): Int {
        return if (a < b) {
            a
        } else {
            b
        }
    }

    fun isOdd(value: Int): Boolean {
        // Since -3 % 2 is -1, testing against zero keeps negative odd values odd.
        return value % 2 != 0
    }
}
