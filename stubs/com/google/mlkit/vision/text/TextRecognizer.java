// Stand-in for ML Kit's TextRecognizer (com.google.mlkit:text-recognition) with no recognition
// model: every image reads as holding no text.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

public final class TextRecognizer {

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        return Tasks.forResult(new Text(""));
    }

    /** Holds no model, so there is nothing to release. */
    public void close() {
    }
}
