/*
 * Marks a chat entry's sender as user input or the agent.
 */
package app.assistant2

sealed class MessageSender(private val name: String) {
    class InputSender() : MessageSender("Input")
    class AgentSender() : MessageSender("Agent")
}
