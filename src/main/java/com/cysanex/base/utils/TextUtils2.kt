/*
 * String helpers for search results and address lines. highlightQuery builds a Compose
 * AnnotatedString that shows the first case-insensitive match of a query in black and the rest in
 * the secondary colour. formatAddress splits an address, drops a trailing country name and any
 * part that contains a saved country-config feature string, then rejoins the rest with commas. The
 * remaining functions normalise nullable strings and numbers, and the TextUtils2 object exposes
 * several of them as member calls.
 */
package com.cysanex.base.utils

import app.country.CountryConfigManager
import app.font.FontFamilyBuilder
import app.color.Color2
import app.typography.SpanStyleBuilderImpl
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight

/**
 * True when the part contains any saved feature string, ignoring case; with no saved features,
 * nothing is excluded.
 */
private fun isExcludedAddressPart(part: String): Boolean {
    return CountryConfigManager.getSavedFeatures()?.any { part.contains(it, ignoreCase = true) } == true
}
fun String.highlightQuery(query: String): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val span = SpanStyleBuilderImpl()
        .withFontDetail(FontFamilyBuilder().build())
        .withFontWeight(FontWeight.Normal)
    // Only the first match is styled. With an empty query this returns 0, so the whole string
    // lands in the after segment.
    val startIndex = this.indexOf(query, ignoreCase = true)

    val queryLength = query.length
    if (startIndex != -1) {
        val before = this.subSequence(0, startIndex).toString()
        val matched = this.subSequence(startIndex, startIndex + queryLength).toString()
        val after = this.subSequence(startIndex + queryLength, this.length).toString()

        // Whitespace-only segments are skipped, so " abc" highlighted for "abc" comes back as
        // "abc" without the leading space.
        if (before.isNotBlank()) {
            val styleIndex = builder.pushStyle(span.withColor(Color2.secondary).build())
            // try/finally keeps each push paired with its pop, so later appends never inherit this
            // colour.
            try {
                builder.append(before)
            } finally {
                builder.pop(styleIndex)
            }
        }

        if (matched.isNotBlank()) {
            val styleIndex = builder.pushStyle(span.withColor(Color2.black).build())
            try {
                builder.append(matched)
            } finally {
                builder.pop(styleIndex)
            }
        }
        if (after.isNotBlank()) {
            val styleIndex = builder.pushStyle(span.withColor(Color2.secondary).build())
            try {
                builder.append(after)
            } finally {
                builder.pop(styleIndex)
            }
        }
    } else {
        val styleIndex = builder.pushStyle(span.withColor(Color2.secondary).build())
        try {
            builder.append(this)
        } finally {
            builder.pop(styleIndex)
        }
    }
    return builder.toAnnotatedString()
}
fun String.formatAddress(full: Boolean, forBulk: Boolean, countryName: String, adminArea: String): String {
    val partsAddressLine = StringBuilder("")
    // Splits on any of the three separators, with ", " preferred over "," at the same position.
    // For example, "Street 1 - Block 2, Dubai, UAE" with country "UAE" ends up as "Street 1, Block
    // 2, Dubai".
    val parts = this.split(" - ", ", ", ",")
    if (parts.isNullOrEmpty()) return ""
    // Only the last part is compared with countryName, trimmed and ignoring case.
    val adjustedSize = if (parts.last().trim().equals(countryName, ignoreCase = true)) {
        parts.size - 1
    } else {
        parts.size
    }
    for (i in 0 until adjustedSize) {
        if (!isExcludedAddressPart(parts[i])) {
            partsAddressLine.append(parts[i].trim()).append(", ")
        }
    }
    // Every kept part is followed by ", ", so this strips the final one. The else branch only runs
    // when nothing was kept, and then falls back to "adminArea, countryName".
    return if (partsAddressLine.toString().endsWith(", ")) {
        partsAddressLine.substring(0, partsAddressLine.length - 2)
    } else {
        if (partsAddressLine.trim().isNullOrBlank()) {
            partsAddressLine.append(adminArea)
            partsAddressLine.append(", ")
            partsAddressLine.append(countryName)
        }
        partsAddressLine.toString()
    }
}
fun removeLineBreaks(text: String?): String {
    return (text?.trim()?.replace("\n", "")?.replace("\r", "")?.replace("\t", "")) ?: ""
}
fun isNullOrBlank(text: String?): Boolean {
    // The literal text "null", in any case, also counts as blank.
    return text.isNullOrBlank() || text.trim().equals("null", ignoreCase = true)
}
fun dropFirstChar(text: String?): String {
    // Trims before dropping, so " x5" gives "5"; null gives an empty string.
    return text?.trim()?.drop(1) ?: ""
}
fun parsePositiveDouble(text: String?): Double {
    return try {
        // Zero, negatives, blank, null and unparseable text all give 0.0; "2.5" gives 2.5.
        if (!text.isNullOrBlank() && text.toDouble() > 0.0) text.toDouble() else 0.0
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0.0
    }
}
fun trimOrEmpty(text: String?): String {
    return text?.trim() ?: ""
}

/**
 * The address helpers above under one name, as the address screens call them.
 */
object TextUtils2 {
    fun formatAddress(text: String, full: Boolean, forBulk: Boolean, countryName: String, adminArea: String): String =
        text.formatAddress(full, forBulk, countryName, adminArea)

    /**
     * Fully qualified so the call reaches the top-level function; an unqualified call would
     * resolve to this member of the same name and recurse.
     */
    fun removeLineBreaks(text: String?): String = com.cysanex.base.utils.removeLineBreaks(text)

    fun isNullOrBlank(text: String?): Boolean = com.cysanex.base.utils.isNullOrBlank(text)

    fun parsePositiveDouble(text: String?): Double = com.cysanex.base.utils.parsePositiveDouble(text)

    fun toSafeString(value: Any?): String = value.toSafeString()
}
