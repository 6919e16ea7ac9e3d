/*
 * Chooses a camera preview size. Subclasses score each size against the viewfinder, sortPreviews
 * orders the list by that score, and pickBest logs that order and returns the top entry.
 */
package app.camera.preview;

import android.graphics.Rect;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.journeyapps.barcodescanner.Size;

@Instrumented
public abstract class PreviewSizePicker {
    private static final String logTag = "l";

    /**
     * Sorts the caller's list in place, highest score first, and returns that same list. With a
     * null viewfinder the list keeps its original order, so pickBest then returns the first size
     * as given.
     */
    public List<Size> sortPreviews(List<Size> previews, final Size viewfinderSize) {
        if (viewfinderSize == null) {
            return previews;
        }

        Collections.sort(previews, new Comparator<Size>() {
            public int compare(Size preview, Size another) {
                float pa = scoreSize(preview, viewfinderSize);
                float aa = scoreSize(another, viewfinderSize);

                // The arguments are swapped to sort in descending order. scoreSize runs again on
                // every comparison, so subclasses should keep it cheap and free of side effects.
                return Float.compare(aa, pa);
            }
        });

        return previews;
    }

    public Size pickBest(List<Size> previews, Size viewfinderSize) {
        final List<Size> sizes = sortPreviews(previews, viewfinderSize);

        LogInstrumentation.i(logTag, "Viewfinder size: " + viewfinderSize);
        LogInstrumentation.i(logTag, "Preview in order of preference: " + sizes);
        // The list must hold at least one size, because the first entry is read without a check.
        return sizes.get(0);
    }

    protected abstract float scoreSize(Size previewSize, Size viewfinderSize);

    public abstract Rect previewBounds(Size originalPreviewSize, Size originalViewSize);
}
