package app.session

/** Puts the stored session token in the form analytics events carry it: null when no session is stored. */
object SessionTokenFormatter {

    fun format(token: String?): String? = token?.trim()?.takeIf { it.isNotEmpty() }
}
