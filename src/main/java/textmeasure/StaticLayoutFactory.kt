/*
 * Contract for building a StaticLayout from parameters, then applying it with a flag.
 */
package textmeasure

import android.text.StaticLayout

interface StaticLayoutFactory {

    fun createLayout(
        params: StaticLayoutParams,
    ): StaticLayout

    fun applyLayout(staticLayout: StaticLayout, needToRecalculate: Boolean): Boolean
}
