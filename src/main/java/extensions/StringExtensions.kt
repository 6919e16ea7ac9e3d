package extensions

/**
 * The text without leading and trailing blanks, each run of inner blanks cut to at most
 * [maxBlanks] of them: "  Fresh   deals \n" with 1 gives "Fresh deals". (The banners' titles
 * come from the CMS as typed.)
 */
fun String.trimmed(maxBlanks: Int): String =
    trim().replace(Regex("\\s{${maxBlanks + 1},}")) { it.value.take(maxBlanks) }
