package app.tokens

/** The remote localization strings, by key, that GrowthBook supplies for the whole app. */
class Shapes(val strings: Map<String, Any?>) {
    companion object {
        fun default() = Shapes(emptyMap())
    }
}
