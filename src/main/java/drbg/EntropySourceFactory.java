/*
 * Creates entropy sources that deliver a requested number of bits.
 */
package drbg;

public interface EntropySourceFactory {

    EntropySource get(int bits);
}
