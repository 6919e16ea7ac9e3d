package locale

/**
 * The locales of a LocaleProvider in preference order.
 */
class LocaleList2(val localeList: List<LocaleInfoHolder>) : List<LocaleInfoHolder> by localeList {

    override fun equals(other: Any?): Boolean = other is LocaleList2 && localeList == other.localeList

    override fun hashCode(): Int = localeList.hashCode()

    companion object {
        val Empty = LocaleList2(emptyList())
    }
}
