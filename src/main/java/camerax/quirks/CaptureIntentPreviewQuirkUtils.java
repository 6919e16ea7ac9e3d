package camerax.quirks;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.core.impl.Quirks;

public final class CaptureIntentPreviewQuirkUtils {
  /**
   * Ignores its argument and always returns true.
   */
  public static boolean shouldApplyQuirk(CaptureIntentPreviewQuirk q) {
    return true;
  }

  public static boolean hasActivePreviewQuirk(Quirks config) {
    // Returns true at the first quirk whose workaroundByCaptureIntentPreview() holds. No quirks, or none that hold, gives false.
    for (CaptureIntentPreviewQuirk quirk : config.getAll(CaptureIntentPreviewQuirk.class)) {
      if (quirk.workaroundByCaptureIntentPreview()) {
        return true;
      }
    }
    return false;
  }
}
