/*
 * Builds DrbgSecureRandom instances that generate through a CTR-DRBG engine over a given block
 * cipher. The factory's SecureRandom serves both as the entropy source, through
 * SecureRandomSourceFactory, and as the target of setSeed calls on each result. Every created
 * random gets a fresh entropy source sized by seedBits plus an engine factory holding cipher, key
 * size, nonce, personalization and block size, and the engine itself is built only on first use.
 */
package drbg;

import app.crypto.BlockCipher;

import engine.CtrDrbgEngine;
import engine.DrbgEngine;

import java.security.SecureRandom;

public class DrbgRandomFactory {

    private final SecureRandom random;
    private final EntropySourceFactory sourceFactory;

    private byte[] personalization;
    private int blockBits = 256;
    private int seedBits = 256;

    public DrbgRandomFactory(SecureRandom random, boolean forverySmallSeeds) {
        this.random = random;
        this.sourceFactory = new SecureRandomSourceFactory(random, forverySmallSeeds);
    }

    public DrbgSecureRandom createRandom(BlockCipher blockCipher, int keyBits, byte[] nonce, boolean predictionResistance) {
        return new DrbgSecureRandom(
                random,
                sourceFactory.get(seedBits),
                new CtrDrbgEngineFactory(blockCipher, keyBits, nonce, personalization, blockBits),
                predictionResistance
        );
    }

    /**
     * Returns this so calls can chain, and only randoms created afterwards see the new size.
     */
    public DrbgRandomFactory setSeedBits(int seedBits) {
        this.seedBits = seedBits;
        return this;
    }

    private static class CtrDrbgEngineFactory implements RandomEngineFactory {

        private final BlockCipher cipherFactory;
        private final int keyBits;
        private final byte[] nonce;
        private final byte[] personalization;
        private final int blockBits;

        public CtrDrbgEngineFactory(BlockCipher cipherFactory, int keyBits, byte[] nonce, byte[] personalization, int blockBits) {
            this.cipherFactory = cipherFactory;
            this.keyBits = keyBits;
            this.nonce = nonce;
            this.personalization = personalization;
            this.blockBits = blockBits;
        }

        @Override
        public DrbgEngine createEngine(EntropySource entropy) {
            return new CtrDrbgEngine(cipherFactory, keyBits, blockBits, entropy, personalization, nonce);
        }

        @Override
        public String getAlgorithm() {
            // The key size is appended with no separator, so a 256-bit key gives a name ending in
            // 256.
            return "CTR-DRBG-" + cipherFactory.getAlgorithmName() + keyBits;
        }
    }
}
