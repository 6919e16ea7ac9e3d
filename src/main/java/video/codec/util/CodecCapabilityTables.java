/*
 * Holds fixed lookup tables, filled once in the static initializer, that relate CodecParamKey bit
 * depths and encodings to accepted profile and level values. They also map internal profile and
 * level numbers to codec ones and give a per-MIME integer for each key. Queries index the maps by
 * the key's getBitDepth() or getEncoding(). Absent entries yield -1, an empty set or false, while
 * the toCodec converters reject unmapped input.
 */
package video.codec.util;

import android.media.MediaFormat;

import androidx.camera.core.impl.o1_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.util.pool.Checks;

import camera.CodecParamKey;

public class CodecCapabilityTables {

    /**
     * Keyed by CodecParamKey.getBitDepth(); each set lists the b() values of a config that
     * isSupported accepts for that depth.
     */
    public static final Map<Integer, Set<Integer>> profileCompatibility = new HashMap<>();
    public static final Map<Integer, Set<Integer>> levelCompatibility = new HashMap<>();

    /**
     * Identity for 8 and 10; any other input makes toCodecProfile fail its argument check.
     */
    public static final Map<Integer, Integer> profileMapping = new HashMap<>();
    /**
     * Moves internal levels 0 to 4 onto 1, 3, 4, 5 and 6. Each mapped value is a
     * levelCompatibility key whose set holds exactly the original level, e.g. 2 maps to 4 and
     * levelCompatibility.get(4) is {2}.
     */
    public static final Map<Integer, Integer> levelMapping = new HashMap<>();

    /**
     * Holds, per MIME type, the integer that getCodecParam returns for each CodecParamKey. Only
     * the four video MIME types filled below have entries.
     */
    private static final Map<String, Map<CodecParamKey, Integer>> keyValuesByMime = new HashMap<>();

    static {
        // Keyed by bit depth; 0 accepts both 8 and 10.
        profileCompatibility.put(8, new HashSet<>(Collections.singletonList(8)));
        profileCompatibility.put(10, new HashSet<>(Collections.singletonList(10)));
        profileCompatibility.put(0, new HashSet<>(Arrays.asList(8, 10)));

        // Keyed by encoding; 0 accepts 0 to 4.
        levelCompatibility.put(0, new HashSet<>(Arrays.asList(0, 1, 2, 3, 4)));
        levelCompatibility.put(1, new HashSet<>(Collections.singletonList(0)));
        levelCompatibility.put(2, new HashSet<>(Arrays.asList(1, 2, 3, 4)));
        levelCompatibility.put(3, new HashSet<>(Collections.singletonList(1)));
        levelCompatibility.put(4, new HashSet<>(Collections.singletonList(2)));
        levelCompatibility.put(5, new HashSet<>(Collections.singletonList(3)));
        levelCompatibility.put(6, new HashSet<>(Collections.singletonList(4)));

        profileMapping.put(8, 8);
        profileMapping.put(10, 10);

        levelMapping.put(0, 1);
        levelMapping.put(1, 3);
        levelMapping.put(2, 4);
        levelMapping.put(3, 5);
        levelMapping.put(4, 6);

        // Mime -> CodecParamKey -> codec profile
        Map<CodecParamKey, Integer> hevcParams = new HashMap<>();
        hevcParams.put(CodecParamKey.SDR, 1);
        hevcParams.put(CodecParamKey.HLG_10_BIT, 2);
        hevcParams.put(CodecParamKey.HDR10_10_BIT, 4096);
        hevcParams.put(CodecParamKey.HDR10_PLUS_10_BIT, 8192);

        Map<CodecParamKey, Integer> av01Params = new HashMap<>();
        av01Params.put(CodecParamKey.SDR, 1);
        av01Params.put(CodecParamKey.HLG_10_BIT, 2);
        av01Params.put(CodecParamKey.HDR10_10_BIT, 4096);
        av01Params.put(CodecParamKey.HDR10_PLUS_10_BIT, 8192);

        Map<CodecParamKey, Integer> vp9Params = new HashMap<>();
        vp9Params.put(CodecParamKey.SDR, 1);
        // VP9 differs from HEVC and AV1 only in HLG_10_BIT (4 instead of 2) and HDR10_PLUS_10_BIT
        // (16384 instead of 8192).
        vp9Params.put(CodecParamKey.HLG_10_BIT, 4);
        vp9Params.put(CodecParamKey.HDR10_10_BIT, 4096);
        vp9Params.put(CodecParamKey.HDR10_PLUS_10_BIT, 16384);

        Map<CodecParamKey, Integer> dolbyParams = new HashMap<>();
        // Dolby Vision has only these two keys, so asking it for SDR or any HDR10 key yields -1
        // from getCodecParam.
        dolbyParams.put(CodecParamKey.DOLBY_VISION_10_BIT, 256);
        dolbyParams.put(CodecParamKey.DOLBY_VISION_8_BIT, 512);

        keyValuesByMime.put(MediaFormat.MIMETYPE_VIDEO_HEVC, hevcParams);
        keyValuesByMime.put(MediaFormat.MIMETYPE_VIDEO_AV1, av01Params);
        keyValuesByMime.put(MediaFormat.MIMETYPE_VIDEO_VP9, vp9Params);
        keyValuesByMime.put(MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION, dolbyParams);
    }

    // Returns -1 when the mime type or key has no entry.
    public static int getCodecParam(String mime, CodecParamKey key) {
        Map<CodecParamKey, Integer> map = keyValuesByMime.get(mime);
        // A missing MIME type and a missing key both end as null here, so both give -1; e.g. VP9
        // with HLG_10_BIT gives 4.
        Integer value = (map != null) ? map.get(key) : null;
        return (value != null) ? value : -1;
    }

    public static Set<Integer> getCompatibleProfiles(CodecParamKey key) {
        Set<Integer> result = profileCompatibility.get(key.getBitDepth());
        // An unknown bit depth yields an immutable empty set rather than null. For known depths
        // the caller gets the table's own HashSet, not a copy.
        return (result != null) ? result : Collections.emptySet();
    }

    public static Set<Integer> getCompatibleLevels(CodecParamKey key) {
        Set<Integer> result = levelCompatibility.get(key.getEncoding());
        return (result != null) ? result : Collections.emptySet();
    }

    private static boolean isProfileSupported(int profile, CodecParamKey key) {
        Set<Integer> map = profileCompatibility.get(key.getBitDepth());
        // Unlike getCompatibleProfiles, an unknown bit depth ends in false without producing a
        // set.
        return map != null && map.contains(profile);
    }

    private static boolean isLevelSupported(int level, CodecParamKey key) {
        Set<Integer> map = levelCompatibility.get(key.getEncoding());
        return map != null && map.contains(level);
    }

    /**
     * Both checks must pass: b() is tested against the key's bit-depth set and g() against its
     * encoding set. For example, a key with bit depth 0 and encoding 2 accepts b() = 10 with g() =
     * 3, while bit depth 8 rejects b() = 10.
     */
    public static boolean isSupported(o1_2.c_2 configProfile, CodecParamKey key) {
        return isProfileSupported(configProfile.b(), key)
                && isLevelSupported(configProfile.g(), key);
    }

    public static int toCodecProfile(int internalProfile) {
        // Checks.checkArgument rejects internal profiles other than 8 and 10 before the lookup.
        // requireNonNull then only unboxes, since the map holds no null values.
        Checks.checkArgument(profileMapping.containsKey(internalProfile));
        Integer value = profileMapping.get(internalProfile);
        return Objects.requireNonNull(value);
    }

    public static int toCodecLevel(int internalLevel) {
        // Only levels 0 to 4 pass the argument check; e.g. 3 returns 5.
        Checks.checkArgument(levelMapping.containsKey(internalLevel));
        Integer value = levelMapping.get(internalLevel);
        return Objects.requireNonNull(value);
    }

}
