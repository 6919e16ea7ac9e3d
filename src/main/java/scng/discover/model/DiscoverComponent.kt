/*
 * Holds one section of discover content: its type, texts, media, colour and paragraphs. The
 * position and visible values are private, so outside code meets them only through toString, copy
 * and equality.
 */
package scng.discover.model

data class DiscoverComponent(
    val type: String,
    val title: String?,
    private val position: Int,
    val subtitle: String?,
    private val visible: Boolean,
    val videoURL: String?,
    val image: String?,
    val backgroundColor: String?,
    val desc: List<DiscoverParagraph>?
) {
    override fun toString(): String =
        "ScngDiscoverComponent(type=$type, title=$title, position=$position, subtitle=$subtitle, visible=$visible, videoURL=$videoURL, image=$image, backgroundColor=$backgroundColor, desc=$desc)"
}
