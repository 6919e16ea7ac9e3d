package com.cysanex.base.utils

/**
 * Checks on form text.
 */
object ValidationUtils {

    private val PLACEHOLDER = Regex("[xX#*.\\- ]+")

    /** True when the text is only a mask (x, #, *, dots, dashes, spaces), as a hint typed back in. */
    @JvmStatic
    fun isPlaceholder(text: String?): Boolean = text != null && PLACEHOLDER.matches(text)
}
