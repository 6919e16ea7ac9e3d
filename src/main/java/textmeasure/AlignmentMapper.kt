/*
 * Maps integer codes to text-layout alignments. The left and right alignments are resolved once,
 * when the object initializes, by scanning the enum's constants by name.
 */
package textmeasure

import android.text.Layout
import android.text.Layout.Alignment.ALIGN_CENTER
import android.text.Layout.Alignment.ALIGN_NORMAL
import android.text.Layout.Alignment.ALIGN_OPPOSITE

object AlignmentMapper {
    /**
     * Codes 0 to 4 each pick an alignment; any other value, such as -1 or 5, falls back to
     * ALIGN_NORMAL.
     */
    fun toAlignment(value: Int): Layout.Alignment {
        return when (value) {
            0 -> ALIGN_NORMAL
            1 -> ALIGN_OPPOSITE
            2 -> ALIGN_CENTER
            3 -> leftAlignment
            4 -> rightAlignment
            else -> ALIGN_NORMAL
        }
    }

    // ALIGN_LEFT and ALIGN_RIGHT looked up by name, ALIGN_NORMAL when not present
    private val leftAlignment: Layout.Alignment
    private val rightAlignment: Layout.Alignment

    /**
     * Locals collect the scan results because each val may be assigned only once. Matching on name
     * never references the constants directly, so this still runs where they are absent.
     */
    init {
        var resolvedLeftAlignment = ALIGN_NORMAL
        var resolvedRightAlignment = ALIGN_NORMAL

        Layout.Alignment.values().forEach {
            when (it.name) {
                "ALIGN_LEFT" -> {
                    resolvedLeftAlignment = it
                }
                "ALIGN_RIGHT" -> {
                    resolvedRightAlignment = it
                }
            }
        }

        leftAlignment = resolvedLeftAlignment
        rightAlignment = resolvedRightAlignment
    }
}
