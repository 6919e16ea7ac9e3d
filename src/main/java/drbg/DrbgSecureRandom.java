/*
 * Adapts a DRBG engine to the SecureRandom interface, creating the engine from its factory and the
 * entropy source on the first nextBytes call. Seed requests are served straight from the entropy
 * source, while setSeed only passes seeds on to the separate seeding random and leaves the
 * engine's state untouched.
 */
package drbg;

import engine.DrbgEngine;

import java.security.SecureRandom;

public class DrbgSecureRandom extends SecureRandom {

    private final boolean predictionResistance;
    private final EntropySource entropy;
    private final RandomEngineFactory engineFactory;
    private final SecureRandom seedRandom;
    private DrbgEngine engine;

    DrbgSecureRandom(SecureRandom seedRandom, EntropySource entropy, RandomEngineFactory engineFactory, boolean predictionResistance) {
        this.seedRandom = seedRandom;
        this.entropy = entropy;
        this.engineFactory = engineFactory;
        this.predictionResistance = predictionResistance;
    }

    @Override
    public byte[] generateSeed(int length) {
        return SeedGenerator.fillSeed(entropy, length);
    }

    @Override
    public String getAlgorithm() {
        return engineFactory.getAlgorithm();
    }

    @Override
    public void nextBytes(byte[] bytes) {
        // Locking on this makes lazy creation and generation one atomic step for threads sharing
        // an instance.
        synchronized (this) {
            if (engine == null) {
                engine = engineFactory.createEngine(entropy);
            }

            // A negative result means the engine needs a reseed before generating again
            if (engine.generate(bytes, null, predictionResistance) < 0) {
                // Reseeds with no additional input, then retries the same request once.
                engine.reseed(null);
                engine.generate(bytes, null, predictionResistance);
            }
        }
    }

    @Override
    public void setSeed(long seed) {
        synchronized (this) {
            // Without a seeding random the seed is ignored.
            if (seedRandom != null) {
                seedRandom.setSeed(seed);
            }
        }
    }

    @Override
    public void setSeed(byte[] seed) {
        synchronized (this) {
            if (seedRandom != null) {
                seedRandom.setSeed(seed);
            }
        }
    }

}
