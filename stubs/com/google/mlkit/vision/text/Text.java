// Stand-in for ML Kit's Text (com.google.mlkit:text-recognition): the text found in an image.
package com.google.mlkit.vision.text;

public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
