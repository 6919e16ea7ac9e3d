package camerax.quirks;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.core.impl.y2_2;

public final class CaptureIntentPreviewQuirkUtils {
  /**
   * Ignores its argument and always returns true.
   */
  public static boolean shouldApplyQuirk(CaptureIntentPreviewQuirk q) {
    return true;
  }

  public static boolean hasActivePreviewQuirk(y2_2 config) {
    // Returns true at the first quirk whose a() holds. No quirks, or none that hold, gives false.
    for (CaptureIntentPreviewQuirk quirk : config.c(CaptureIntentPreviewQuirk.class)) {
      if (quirk.a()) {
        return true;
      }
    }
    return false;
  }
}
