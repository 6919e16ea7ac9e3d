/*
 * Returns a new, unconfigured Android AudioTrack.Builder on each call.
 */
package audio.platform;

import android.media.AudioTrack;

public final class AudioTrackBuilders {
    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }
}
