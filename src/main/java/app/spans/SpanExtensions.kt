package app.spans

import spans.applySpan

/** The whole text in bold (the leaflet's page toast bolds its page numbers). */
fun String.bold(): CharSequence = applySpan(this, 0, length)
