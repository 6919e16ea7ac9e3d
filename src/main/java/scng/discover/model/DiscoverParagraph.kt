/*
 * One paragraph of a discover component, with a header and body that may each be null.
 */
package scng.discover.model

data class DiscoverParagraph(
    val header: String?,
    val body: String?
) {
    override fun toString(): String = "ScngDiscoverParaContent(header=$header, body=$body)"
}
