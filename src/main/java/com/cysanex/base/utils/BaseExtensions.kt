package com.cysanex.base.utils

import android.os.Handler
import android.os.Looper
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.Locale
import java.util.concurrent.Executors

/*
 * Small helpers the screens share: threads, null-safe string checks, numbers, fragments.
 */

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
private val ioExecutor by lazy { Executors.newCachedThreadPool() }

/** Runs the block on the main thread: at once when already there, otherwise posted. */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/** Runs the block on a background thread. */
fun runOnIOThread(block: () -> Unit) {
    ioExecutor.execute(block)
}

fun String?.toSpanned(): Spanned = HtmlCompat.fromHtml(this.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String?.isValid(): Boolean = !this.isNullOrBlank()

fun String?.hasValue(): Boolean = !this.isNullOrBlank()

fun String?.isEmptyBlank(): Boolean = this.isNullOrBlank()

/** Spaces removed, so "050 123 4567" reads "0501234567". */
fun String.normalize(): String = this.replace(Regex("\\s+"), "")

/** Blank (when trimmed) or not a number, or zero. */
fun String?.isInvalidCoordinate(trim: Boolean): Boolean {
    val value = if (trim) this?.trim() else this
    if (value.isNullOrEmpty()) return true
    val number = value.toDoubleOrNull() ?: return true
    return number == 0.0
}

fun String?.orZero(): String = if (this.isNullOrBlank()) "0" else this

fun String?.toDoubleOrZero(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

fun Any?.toSafeString(): String = this?.toString().orEmpty()

/** The value to the nearest half, as "4" or "4.5". */
fun roundToHalf(value: Float): String {
    val rounded = Math.round(value * 2) / 2.0
    return if (rounded == Math.floor(rounded)) rounded.toLong().toString() else String.format(Locale.ENGLISH, "%.1f", rounded)
}

private val QUANTITY_UNITS = Regex("\\s*\\d+(?:[.,]\\d+)?\\s*(?:x\\s*\\d+(?:[.,]\\d+)?\\s*)?(?:kg|g|gm|gms|grams?|ml|l|ltr|litres?|liters?|pcs|pieces?|pc|cl|oz|lb)\\b\\.?", RegexOption.IGNORE_CASE)

/** The title without quantity units such as "500g" or "2 x 1.5 L". */
fun stripQuantityUnits(title: String?): CharSequence = QUANTITY_UNITS.replace(title.orEmpty(), "").trim()

/** Adds the fragment to the container and to the back stack under the given name. */
fun addFragment(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment, tag: String?, backStackName: String?) {
    fragmentManager.beginTransaction()
        .add(containerId, fragment, tag)
        .addToBackStack(backStackName)
        .commit()
}
