/*
 * Supplies a name in Arabic and in English, and either one may be null.
 */
package scng.substitute

interface LocalizedName {
    fun ar(): String?
    fun en(): String?
}
