/*
 * Events the assistant recipe UI reports: close, retry, send, listening, voice mode.
 */
package app.ui.callbacks

interface AssistantRecipeCallbacks {
    fun onClose()
    fun onRetry()
    fun onVoiceModeChanged( voiceMode: Boolean)
    fun onSend()
    fun onStartListening()
    fun onStopListening()
}
