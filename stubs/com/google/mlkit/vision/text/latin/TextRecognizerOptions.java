// Stand-in for ML Kit's TextRecognizerOptions (com.google.mlkit:text-recognition): Latin script.
package com.google.mlkit.vision.text.latin;

public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
