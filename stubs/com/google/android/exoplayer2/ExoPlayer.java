// Stands in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central). It holds
// no decoder: playing a media item reports STATE_BUFFERING, then a decoding PlaybackException to
// the listeners on the main thread, the way the real player reports a media it cannot decode.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public final class ExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private MediaItem mediaItem;
    private boolean prepared;
    private boolean released;

    private ExoPlayer() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    public void prepare() {
        prepared = mediaItem != null;
    }

    public void play() {
        if (!prepared || released) return;
        handler.post(() -> {
            if (released) return;
            for (Listener listener : new ArrayList<>(listeners)) listener.onPlaybackStateChanged(STATE_BUFFERING);
            PlaybackException error = new PlaybackException(
                    "No decoder for " + mediaItem.uri, null, PlaybackException.ERROR_CODE_DECODING_FAILED);
            for (Listener listener : new ArrayList<>(listeners)) listener.onPlayerError(error);
        });
    }

    @Override
    public void release() {
        released = true;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
