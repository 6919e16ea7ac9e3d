/*
 * Abstracts setting a named string key on a crash or diagnostics logger.
 */
package app.analytics

interface CustomKeyLogger {

    fun setCustomKey(customKeyName: String, customKeyValue: String)
}
