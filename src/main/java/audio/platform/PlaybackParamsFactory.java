/*
 * Creates a fresh Android PlaybackParams with default values on each call.
 */
package audio.platform;

import android.media.PlaybackParams;

public final class PlaybackParamsFactory {
    public static PlaybackParams createPlaybackParams() {
        return new PlaybackParams();
    }
}
