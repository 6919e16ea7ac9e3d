package com.cysanex.base.utils

import app.country.CountryConfigManager
import app.font.FontFamilyBuilder
import app.color.Color2
import app.typography.SpanStyleBuilderImpl

private fun isExcludedAddressPart(part: String): Boolean {
    return CountryConfigManager.getSavedFeatures()?.any { part.contains(it, ignoreCase = true) } == true
}
fun String.highlightQuery(query: String): p3.d_2 {
    val builder = p3.d_2.a_2()
    val span = SpanStyleBuilderImpl()
        .withFontDetail(fontFamily = FontFamilyBuilder().build().fontFamily())
        .withFontWeight(u3.c0_2.c.g())
    val startIndex = this.indexOf(query, ignoreCase = true)

    val queryLength = query.length
    if (startIndex != -1) {
        val before = this.subSequence(0, startIndex).toString()
        val matched = this.subSequence(startIndex, startIndex + queryLength).toString()
        val after = this.subSequence(startIndex + queryLength, this.length).toString()

        if (before.isNotBlank()) {
            val styleIndex = builder.o(span.withColor(Color2.secondary).build())
            try {
                builder.g(before)
            } finally {
                builder.l(styleIndex)
            }
        }

        if (matched.isNotBlank()) {
            val styleIndex = builder.o(span.withColor(Color2.black).build())
            try {
                builder.g(matched)
            } finally {
                builder.l(styleIndex)
            }
        }
        if (after.isNotBlank()) {
            val styleIndex = builder.o(span.withColor(Color2.secondary).build())
            try {
                builder.g(after)
            } finally {
                builder.l(styleIndex)
            }
        }
    } else {
        val styleIndex = builder.o(span.withColor(Color2.secondary).build())
        try {
            builder.g(this)
        } finally {
            builder.l(styleIndex)
        }
    }
    return builder.p()
}
fun String.formatAddress(full: Boolean, forBulk: Boolean, countryName: String, adminArea: String): String {
    val partsAddressLine = StringBuilder("")
    val parts = this.split(" - ", ", ", ",")
    if (parts.isNullOrEmpty()) return ""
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
    return text.isNullOrBlank() || text.trim().equals("null", ignoreCase = true)
}
fun dropFirstChar(text: String?): String {
    return text?.trim()?.substring(1) ?: ""
}
fun parsePositiveDouble(text: String?): Double {
    return try {
        if (!text.isNullOrBlank() && text.toDouble() > 0.0) text.toDouble() else 0.0
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0.0
    }
}
fun trimOrEmpty(text: String?): String {
    return text?.trim() ?: ""
}
