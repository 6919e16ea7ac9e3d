/*
 * Holds one static helper taking a Media3 AudioSink and a start time.
 */
package audio.platform;

import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioSinkUtils {
    public static void setStartTimeUs(AudioSink sink, long startTimeUs) {
    }
}
