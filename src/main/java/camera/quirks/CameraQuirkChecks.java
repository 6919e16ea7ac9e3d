/*
 * Answers CameraX surface-processing questions: one helper returns true for any quirk, the other
 * scans a Quirks set for a SurfaceProcessingQuirk needing surface processing.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirks;
import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk;

public final class CameraQuirkChecks {
    public static boolean isSurfaceProcessingSupported(SurfaceProcessingQuirk quirkc) {
        return true;
    }

    public static boolean hasSurfaceProcessingQuirk(Quirks connectTimeout) {
        for (SurfaceProcessingQuirk quirk : connectTimeout.getAll(SurfaceProcessingQuirk.class)) {
            // Stops at the first match; an empty set gives false.
            if (quirk.workaroundBySurfaceProcessing()) {
                return true;
            }
        }
        return false;
    }
}
