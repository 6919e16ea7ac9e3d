/*
 * Adds writeFinal, a doFinal variant that also takes an output length.
 */
package app.crypto;

public interface ExtendedDigest
    extends Digest
{
    int writeFinal(byte[] out, int outOff,int len);
}
