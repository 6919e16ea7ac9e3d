/*
 * UI flags for the assistant screen plus a message history that stays null until the first message
 * arrives.
 */
package app.assistant2

data class AssistantDataModel(
    val isListening: Boolean = false,
    val isFetching: Boolean = false,
    val isTextMode: Boolean = false,
    val isVoiceMode: Boolean = false,
    val error: Boolean = false,
    var messages: MutableList<AssistantHistoryItem>? = null,
) {

    /**
     * Creates the list on first use, so the first message never meets null.
     */
    fun addMessage(message: AssistantHistoryItem) {
        if (messages == null) {
            messages = mutableListOf()
        }
        messages?.add(message)
    }
}
