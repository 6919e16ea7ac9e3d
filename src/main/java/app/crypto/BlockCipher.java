package app.crypto;

import org.bouncycastle.crypto.DataLengthException;

/**
 * Block cipher java interface
 */
public interface BlockCipher {
	/**
     * Init BlockCipher
     * @param forEncryption is encryption or not
     * @param params init parameter
     * @throws IllegalArgumentException
     */
    public void init(
        boolean            forEncryption,
        CipherParameters    params)
        throws IllegalArgumentException;
    /**
     * Get algorithm name
     * @return algorithm name
     */
    public String getAlgorithmName();
    /**
     * Get block size
     * @return block size
     */
    public int getBlockSize();
    /**
     * Process block encryption/decryption
     * @param in data buffer
     * @param inOff data buffer offset
     * @param out output data buffer
     * @param outOff output data buffer offset
     * @return encrypt/decrypt text length
     * @throws DataLengthException
     * @throws IllegalStateException
     */
    public int processBlock(
        byte[]      in,
        int         inOff,
        byte[]      out,
        int         outOff)
        throws DataLengthException, IllegalStateException;
}
