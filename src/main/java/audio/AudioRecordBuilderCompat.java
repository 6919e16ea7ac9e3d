/*
 * Forwards a Context to an AudioRecord.Builder through one static call, with no checks.
 */
package audio;

import android.content.Context;
import android.media.AudioRecord;

public final class AudioRecordBuilderCompat {
    public static void setBuilderContext(AudioRecord.Builder builder, Context context) {
      builder.setContext(context);
    }
}
