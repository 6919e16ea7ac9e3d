/*
 * Wraps a SecureRandom as an entropy source of a fixed bit size, rounding that size up to whole
 * bytes.
 */
package drbg;

import java.security.SecureRandom;

public class SecureRandomSourceFactory implements EntropySourceFactory {

    private final SecureRandom random;
    private final boolean seedMode;

    public SecureRandomSourceFactory(SecureRandom random, boolean seedMode) {
        this.random = random;
        this.seedMode = seedMode;
    }

    @Override
    public EntropySource get(final int bits) {
        return new EntropySource() {
            @Override
            public byte[] getSeedBytes() {
                // A DRBG-backed random is read through nextBytes instead of generateSeed
                if (!(random instanceof DrbgSecureRandom)) {
                    // Rounding up means 257 bits asks for (257 + 7) / 8 = 33 bytes, so no
                    // requested bit is dropped.
                    return random.generateSeed((bits + 7) / 8);
                }
                byte[] rv = new byte[(bits + 7) / 8];
                random.nextBytes(rv);
                return rv;
            }

            @Override
            public int getBitLength() {
                return bits;
            }
        };
    }
}
