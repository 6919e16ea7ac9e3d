/*
 * Five preset levels pair a level number with a block size of 32, an iteration count rising by 5
 * from 5 to 25, and a default OID. A static map finds a preset by its number.
 */
package crypto.kdf;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.q_2;

import oids.DefaultParams;

public class KdfLevel {
    public static final KdfLevel LEVEL_5 = new KdfLevel(5, 32, 5, DefaultParams.DEFAULT_OID);

    public static final KdfLevel LEVEL_6 = new KdfLevel(6, 32, 10, DefaultParams.DEFAULT_OID);

    public static final KdfLevel LEVEL_7 = new KdfLevel(7, 32, 15, DefaultParams.DEFAULT_OID);

    public static final KdfLevel LEVEL_8 = new KdfLevel(8, 32, 20, DefaultParams.DEFAULT_OID);

    public static final KdfLevel LEVEL_9 = new KdfLevel(9, 32, 25, DefaultParams.DEFAULT_OID);

    /**
     * This initializer runs after the five constants in textual order, so every put sees a
     * non-null instance. Keys are autoboxed Integers.
     */
    private static Map<Object, KdfLevel> levelsByKey = new HashMap<Object, KdfLevel>() {
        {
            put(LEVEL_5.level, LEVEL_5);
            put(LEVEL_6.level, LEVEL_6);
            put(LEVEL_7.level, LEVEL_7);
            put(LEVEL_8.level, LEVEL_8);
            put(LEVEL_9.level, LEVEL_9);
        }
    };

    private final int level;

    private final q_2 oid;

    private final int iterations;

    private final int blockSize;

    /**
     * Protected, so instances outside this class come only from subclasses or this package.
     */
    protected KdfLevel(int level, int blockSize, int iterations, q_2 oid) {
        this.level = level;
        this.blockSize = blockSize;
        this.iterations = iterations;
        this.oid = oid;
    }

    /**
     * Looks up by autoboxed level: 7 returns LEVEL_7 with 15 iterations. Any number outside 5 to 9
     * returns null.
     */
    static KdfLevel fromLevel(int level) {
        return levelsByKey.get(level);
    }

    public q_2 getOid() {
        return oid;
    }

    public int getIterations() {
        return iterations;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public int getLevel() {
        return level;
    }
}
