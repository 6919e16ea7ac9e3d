package countrycode

/**
 * One entry of the phone country-code picker: the country's flag drawable, its calling code
 * (shown as the entry's name unless one is given) and its ISO code.
 */
data class CountryCode(
    val flag: Int?,
    val dialCode: String,
    val name: String = dialCode,
    val code: String = ""
)
