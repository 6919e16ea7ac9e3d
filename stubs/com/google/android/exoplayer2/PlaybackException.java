// Stands in for ExoPlayer's PlaybackException (com.google.android.exoplayer2): the error a player
// reports to its listeners.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_DECODING_FAILED = 4003;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
