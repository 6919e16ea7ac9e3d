/*
 * Immutable value holding a country's name, code and calling code.
 */
package app.country2

data class GuestCountry(
    val name: String,
    val code: String,
    val callingCode: String
)
