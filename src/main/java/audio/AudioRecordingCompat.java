/*
 * Wraps four platform audio methods in static calls that pass their arguments through unchanged. A
 * caller registers a recording callback with an executor, can read the record's active
 * configuration and whether its client is silenced, and must pass the same callback object to
 * unregister it.
 */
package audio;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;

import java.util.concurrent.Executor;

public final class AudioRecordingCompat {
    public static AudioRecordingConfiguration getActiveRecordingConfiguration(AudioRecord record) {
      return record.getActiveRecordingConfiguration();
    }

    public static boolean isClientSilenced(AudioRecordingConfiguration configuration) {
      return configuration.isClientSilenced();
    }

    public static void registerAudioRecordingCallback(AudioRecord record, Executor executor,
            AudioManager.AudioRecordingCallback callback) {
      record.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregisterAudioRecordingCallback(AudioRecord record,
            AudioManager.AudioRecordingCallback callback) {
      record.unregisterAudioRecordingCallback(callback);
    }
}
