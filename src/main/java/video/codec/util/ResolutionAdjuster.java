package video.codec.util;

import android.util.Range;
import android.util.Size;

import androidx.camera.core.impl.o1_2;

import videoconfig.ResolutionCalculator;

/**
 * Adjusts video profiles to a given resolution, recalculating the bitrate.
 */
public class ResolutionAdjuster {

    /**
     * Adjust the video resolution of the specified video profile.
     * <p>
     * Creates a copy of the {@link o1_2.c_2} with the provided {@link Size} and a
     * bitrate recalculated for that size.
     *
     * @param profile  The video profile.
     * @param size     The target size.
     * @param fpsRange The range passed to the bitrate calculation.
     * @return The adjusted {@link o1_2.c_2}.
     */
    public static o1_2.c_2 adjustForEncoder(o1_2.c_2 profile,
                                           Size size, Range<Integer> fpsRange) {
        // Only the bitrate is recomputed, from the profile's own values, the target size and
        // fpsRange.
        int codecBitrate = ResolutionCalculator.scaleBitrate(profile.c(),
                profile.b(), profile.b(), profile.f(), profile.f(),
                size.getWidth(), profile.k(), size.getHeight(), profile.h(),
                fpsRange
        );

        // Builds a new object and leaves profile untouched; apart from width, height and bitrate,
        // every field is copied from it.
        return o1_2.c_2.a(
                profile.e(),
                profile.i(),
                codecBitrate,
                profile.f(),
                size.getWidth(),
                size.getHeight(),
                profile.j(),
                profile.b(),
                profile.d(),
                profile.g());
    }

    /**
     * Returns the first {@link o1_2.c_2} for the provided
     * {@link o1_2}, or {@code null} if no such configs exist.
     *
     * @param compat The profiles to read from, may be {@code null}.
     * @return The first video profile of the {@link o1_2},
     * or {@code null}.
     */
    public static o1_2.c_2 getFirstConfig(o1_2 compat) {
        // A null holder and an empty list both return null; entries after the first are ignored.
        if (compat != null && !compat.b().isEmpty()) {
            return (o1_2.c_2) compat.b().get(0);
        }
        return null;
    }
}
