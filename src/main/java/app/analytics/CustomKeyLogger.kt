package app.analytics

interface CustomKeyLogger {

    /**
     * Records one string key/value pair. Neither the name nor the value may be null.
     */
    fun setCustomKey2(customKeyName: String, customKeyValue: String)
}
