/*
 * Contract for objects that produce an IconBuilder, or null.
 */
package app.icons

interface IconSource {
    fun createBuilder(): IconBuilder?
}
