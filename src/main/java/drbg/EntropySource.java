/*
 * Supplies seed bytes together with the entropy size they represent in bits.
 */
package drbg;

public interface EntropySource {

    byte[] getSeedBytes();

    int getBitLength();
}
