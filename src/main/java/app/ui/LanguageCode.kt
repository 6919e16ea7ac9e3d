package app.ui

/** The app's languages as LanguageSetting maps them. */
enum class LanguageCode {
    Arabic,
    English
}
