package app.voice

import android.content.Context
import android.speech.SpeechRecognizer

/**
 * Manager for speech recognition using SpeechRecognizer
 */
class VoiceRecognizerManager(context: Context) {

    private var recognizer: SpeechRecognizer =
        SpeechRecognizer.createSpeechRecognizer(context)

    private val maxResults = 1
    private val completeSilenceMillis = 2000
    private val possiblyCompleteSilenceMillis = 2000
    private val minimumListeningMillis = 6000

    /**
     * Clean up resources when the recognizer is no longer needed
     */
    fun release() {
        // After destroy the recognizer cannot be reused; a new manager must be created instead.
        recognizer.destroy()
    }
}
