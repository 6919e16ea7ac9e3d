/*
 * Callback that receives the text produced by speech recognition.
 */
package app.voice

interface SpeechResultListener {
    fun onTextRecognized(text: String)
}
