/*
 * Fills a seed of the requested length from an entropy source, calling it once or repeatedly as
 * the length needs.
 */
package drbg;

public class SeedGenerator {

    public static byte[] fillSeed(EntropySource entropy, int bytes) {
        byte[] seed = new byte[bytes];

        if (bytes * 8 <= entropy.getBitLength()) {
            System.arraycopy(entropy.getSeedBytes(), 0, seed, 0, bytes);
        } else {
            // Concatenate several entropy blocks until the seed is filled
            int stepSize = entropy.getBitLength() / 8;
            for (int i = 0; i < bytes; i += stepSize) {
                byte[] entropyBytes = entropy.getSeedBytes();
                if (entropyBytes.length <= bytes - i) {
                    System.arraycopy(entropyBytes, 0, seed, i, entropyBytes.length);
                } else {
                    System.arraycopy(entropyBytes, 0, seed, i, bytes - i);
                }
            }
        }

        return seed;
    }
}
