/*
 * Holds one chat suggestion's text, image URL and search keyword, all nullable.
 */
package recipes

data class ChatSuggestionModel(
    val text: String?,
    val imageUrl: String?,
    val searchKeyWord: String?
) {
    override fun toString(): String {
        return "ChatSuggestionModel(text=$text, imageUrl=$imageUrl, searchKeyWord=$searchKeyWord)"
    }
}
