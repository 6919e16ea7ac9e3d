/*
 * Ranks camera preview sizes for the sorting in PreviewSizePicker, where a higher score means a
 * closer fit, and it always shows the chosen preview across the whole viewfinder.
 */
package app.camera.preview;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

/**
 * Scores preview sizes by how closely their width, height and aspect ratio match the viewfinder.
 */
public class AspectRatioPicker extends PreviewSizePicker {
    /**
     * Folds a ratio and its reciprocal onto one value, so 0.5 and 2 both give 2 and a mismatch
     * costs the same whichever side is larger.
     */
    private static float normalizeRatio(float ratio) {
        if (ratio < 1) return 1 / ratio; // keep range [1, infinity)
        else return ratio;
    }

    @Override
    protected float scoreSize(Size previewSize, Size viewfinderSize) {
        // A size with a zero or negative side scores 0, so it sorts last.
        if (previewSize.width <= 0 || previewSize.height <= 0) return 0;

        // Each factor is 1 for an exact match and shrinks as the sizes differ. For example,
        // 1280x720 against 1920x1080 gives 0.667 for width and 0.667 for height, with an aspect
        // factor of 1, for a score of about 0.444.
        float wDiff = 1 / normalizeRatio(previewSize.width * 1f / viewfinderSize.width);
        float hDiff = 1 / normalizeRatio(previewSize.height * 1f / viewfinderSize.height);

        float previewRatio = normalizeRatio((previewSize.width * 1f / previewSize.height) / (viewfinderSize.width * 1f / viewfinderSize.height));
        // Cubing the aspect factor makes an aspect mismatch cost more than a size mismatch of the
        // same ratio.
        float previewScore = 1 / previewRatio / previewRatio / previewRatio;

        return wDiff * hDiff * previewScore;
    }

    @Override
    public Rect previewBounds(Size previewSize, Size viewfinderSize) {
        // Use the whole viewfinder
        return new Rect(0, 0, viewfinderSize.width, viewfinderSize.height);
    }
}
