/*
 * Turns text TTS annotations into Android TtsSpans; a verbatim annotation becomes a verbatim span
 * built from its text.
 */
package ui.text.platform

import android.text.style.TtsSpan
import text.TtsAnnotation
import text.VerbatimTtsAnnotation

internal fun TtsAnnotation.toTtsSpan(): TtsSpan = when (this) {
    is VerbatimTtsAnnotation -> {
        this.toVerbatimTtsSpan()
    }
}


internal fun VerbatimTtsAnnotation.toVerbatimTtsSpan(): TtsSpan = TtsSpan.VerbatimBuilder(verbatim)
    .build()
