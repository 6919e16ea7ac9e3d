package com.cysanex.base.utils

/**
 * Phone number input may hold digits, spaces, "+", "-", "(" and ")"; anything else is invalid.
 */
object InputValidator {

    private val INVALID = Regex("[^0-9+\\-() \\u0660-\\u0669\\u06F0-\\u06F9]")

    @JvmStatic
    fun containsInvalidCharacters(input: String): Boolean = INVALID.containsMatchIn(input)

    @JvmStatic
    fun hasInvalidCharacters(input: String): Boolean = containsInvalidCharacters(input)
}
