package video.codec.util;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.util.LruCache;

import androidx.camera.video.internal.encoder.InvalidConfigException;

import java.io.IOException;

import encoder.EncoderConfig;

/**
 * Factory static methods which request video codec info and create encoder.
 */
public final class EncoderFactory {

    /**
     * Both failures of createEncoderByType, no encoder for the MIME type or an unusable type
     * string, reach callers as the one checked InvalidConfigException.
     */
    private static MediaCodec createCodec(String mimeType) throws InvalidConfigException {
        try {
            return MediaCodec.createEncoderByType(mimeType);
        } catch (IOException e) {
            throw new InvalidConfigException(e);
        } catch (IllegalArgumentException e) {
            throw new InvalidConfigException(e);
        }
    }

    /**
     * Create {@link MediaCodec} encoder with {@link EncoderConfig}
     */
    public static MediaCodec createEncoder(
            EncoderConfig encoderConfig) throws InvalidConfigException {
        return createCodec(encoderConfig.getMimeType());
    }

    // Codec info cached by MIME type.
    private static final LruCache<String, MediaCodecInfo> codecInfoCache =
            new LruCache<>(10);

    /**
     * Gets {@link MediaCodecInfo} with {@link EncoderConfig}
     */
    public static MediaCodecInfo getCodecInfo(
            EncoderConfig encoderConfig) throws InvalidConfigException {
        String mime = encoderConfig.getMimeType();
        MediaCodecInfo codecInfo;
        // Lookup and insert lock separately, so two threads missing the same MIME type may each
        // build a temporary encoder; the later put just replaces an equal entry.
        synchronized (codecInfoCache) {
            codecInfo = codecInfoCache.get(mime);
        }

        if (codecInfo == null) {
            MediaCodec tempEncoder = null;
            try {
                tempEncoder = createCodec(mime);
                codecInfo = tempEncoder.getCodecInfo();
                synchronized (codecInfoCache) {
                    codecInfoCache.put(mime, codecInfo);
                }
            } finally {
                if (tempEncoder != null) {
                    // No configure or start for temporary encoder, only need to release.
                    tempEncoder.release();
                }
            }
        }
        return codecInfo;
    }
}
