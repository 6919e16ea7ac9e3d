/*
 * Wraps a LocaleInfo and can also be built from a language tag, which is parsed by the shared
 * provider. currentLocale is the first entry of the provider's current list.
 */
package locale

class LocaleInfoHolder(
    val delegate: LocaleInfo,
) {
    constructor(
        languageTag: String
    ) : this(
        delegate = LocaleManager.provider.parseLocale(languageTag)
    )

    val language: String
        get() = delegate.getLanguage()

    fun getLanguageTag(): String {
        return delegate.getLanguageTag()
    }

    /**
     * Equality and hashCode both depend only on the language tag, so holders with different
     * delegates but the same tag are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleInfoHolder) return false
        if (this === other) return true
        return getLanguageTag() == other.getLanguageTag()
    }

    override fun hashCode(): Int {
        return getLanguageTag().hashCode()
    }

    companion object {
        val currentLocale: LocaleInfoHolder
            get() = LocaleManager.provider.getCurrent()[0]
    }

    override fun toString(): String {
        return getLanguageTag()
    }
}
