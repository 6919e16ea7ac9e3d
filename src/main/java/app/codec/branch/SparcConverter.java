/*
 * Converts 4-byte big-endian words matching one of two patterns: first byte 64 with the next two
 * bits 00, or 127 with the next two bits 11. It shifts each word's offset by the stream position
 * in either direction.
 */
package app.codec.branch;

/**
 * Branch converter for SPARC call instructions.
 */
public final class SparcConverter implements BranchConverter {
    private final boolean isEncoding;
    private int pos;

    public SparcConverter(boolean isEncoding, int pos) {
        this.isEncoding = isEncoding;
        this.pos = pos;
    }

    @Override
    public int convert(byte[] buffer, int off, int length) {
        length = (off + length) - 4;
        int i;
        for (i = off; i <= length; i += 4) {
            if ((buffer[i] == (byte) 64 && (buffer[i + 1] & 192) == 0) || (buffer[i] == (byte) 127 && (buffer[i + 1] & 192) == 192)) {
                // Shifting left by 2 drops the word's top two bits and scales the remaining word
                // offset to bytes.
                int src = (((((buffer[i] & 255) << 24) | ((buffer[i + 1] & 255) << 16)) | ((buffer[i + 2] & 255) << 8)) | (buffer[i + 3] & 255)) << 2;
                int dest = this.isEncoding ? src + ((this.pos + i) - off) : src - ((this.pos + i) - off);
                dest >>>= 2;
                // Bit 22 is copied up through bit 29 and bit 30 is set, so the first byte comes
                // out as 64 or 127 and the word still matches the test.
                dest = (((0 - ((dest >>> 22) & 1)) << 22) & 1073741823) | ((dest & 4194303) | 1073741824);
                buffer[i] = (byte) (dest >>> 24);
                buffer[i + 1] = (byte) (dest >>> 16);
                buffer[i + 2] = (byte) (dest >>> 8);
                buffer[i + 3] = (byte) dest;
            }
        }
        length = i - off;
        this.pos += length;
        return length;
    }
}
