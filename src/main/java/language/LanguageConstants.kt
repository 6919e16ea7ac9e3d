package language

/** The ids LanguageSetting keeps for the app's two languages. */
class LanguageConstants {
    companion object {
        fun english(): Int = 0

        fun arabic(): Int = 1
    }
}
