package app.crypto;

/**
 * Digest
 */
public interface Digest
{
    /**
     * Return the algorithm name
     *
     * @return the algorithm name
     */
    public String getAlgorithmName();

    /**
     * Return the size, in bytes, of the digest produced by this message digest.
     *
     * @return the size, in bytes, of the digest produced by this message digest.
     */
    public int getDigestSize();

    /**
     * Update Digest with single byte data
     * @param in byte
     */
    public void update(byte in);

    /**
     * Update Digest with data buffer
     * @param in data buffer
     * @param inOff data buffer offset
     * @param len input len
     */
    public void update(byte[] in, int inOff, int len);

    /**
     * Get Digest result
     * @param out digest result
     * @param outOff offset of output result
     * @return digest length
     */
    public int doFinal(byte[] out, int outOff);

}
