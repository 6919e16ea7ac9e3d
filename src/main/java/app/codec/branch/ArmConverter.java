/*
 * Rewrites the 24-bit target field of each 4-byte little-endian word whose top byte is 235. When
 * encoding it adds the stream position plus 8, and when decoding it subtracts it. pos grows by the
 * bytes scanned, so successive calls continue one address sequence.
 */
package app.codec.branch;

/**
 * Branch converter for ARM BL instructions.
 */
public final class ArmConverter implements BranchConverter {
    private final boolean isEncoding;
    private int pos;

    public ArmConverter(boolean isEncoding, int pos) {
        this.isEncoding = isEncoding;
        this.pos = pos + 8;
    }

    @Override
    public int convert(byte[] buffer, int off, int length) {
        length = (off + length) - 4;
        int i;
        for (i = off; i <= length; i += 4) {
            if ((buffer[i + 3] & 255) == 235) {
                int src = ((((buffer[i + 2] & 255) << 16) | ((buffer[i + 1] & 255) << 8)) | (buffer[i] & 255)) << 2;
                int dest = this.isEncoding ? src + ((this.pos + i) - off) : src - ((this.pos + i) - off);
                dest >>>= 2;
                buffer[i + 2] = (byte) (dest >>> 16);
                buffer[i + 1] = (byte) (dest >>> 8);
                buffer[i] = (byte) dest;
            }
        }
        // Example: off 0 and length 10 scan the words at 0 and 4 and return 8, leaving the last
        // two bytes unexamined.
        off = i - off;
        this.pos += off;
        return off;
    }
}
