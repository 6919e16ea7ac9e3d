package crypto.kdf;

import app.crypto.c_2;

/**
 * Feeds a fixed sequence to the digest: prefix, blockIndex as four big-endian bytes, the low 16
 * bits of iteration, a 0xFF byte, then suffix. b then writes the result into the caller's buffer.
 * The caller sets blockIndex and iteration first. processBlock then advances iteration between
 * blocks.
 */
class IterativeMac {

    private final c_2 digest;
    private final byte[] prefix;
    private final byte[] suffix;
    private int iteration;
    private int blockIndex;

    public IterativeMac(byte[] prefix, byte[] suffix, c_2 hash) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.digest = hash;
    }

    /**
     * Iteration advances only when more blocks follow. Over three blocks starting from 0, the
     * values used are 0, 1 and 2.
     */
    public void processBlock(byte[] output, boolean expectingMore, int offset) {
        // Output from this MAC is the next digested output, starting at 'offset'.
        doFinal(output, offset);
        if (expectingMore) {
            ++iteration;
        }
    }

    public byte[] doFinal(byte[] output, int offset) {
        // The size check compares the whole array length with d(), not the room left after offset.
        if (output.length < digest.d()) {
            throw new IllegalArgumentException("target length is less than digest size.");
        }

        // Pick the right iteration and key material for processing into the underlying hash.
        digest.e(prefix, 0, prefix.length);
        digest.c((byte) (blockIndex >>> 24));
        digest.c((byte) (blockIndex >>> 16));
        digest.c((byte) (blockIndex >>> 8));
        digest.c((byte) blockIndex);
        digest.c((byte) (iteration >>> 8));
        digest.c((byte) iteration);
        digest.c((byte) 0xFF);
        digest.e(suffix, 0, suffix.length);

        digest.b(output, offset);
        return output;
    }

    public void setIteration(int iteration) {
        this.iteration = iteration;
    }

    public void setBlockIndex(int blockIndex) {
        this.blockIndex = blockIndex;
    }
}
