/*
 * Rewrites branch words whose first byte's top six bits match 72 and whose last byte's low two
 * bits equal 1. It adds or subtracts the stream position on the 26-bit byte offset directly, with
 * no shift.
 */
package app.codec.branch;

/**
 * Branch converter for PowerPC branch instructions.
 */
public final class PowerPcConverter implements BranchConverter {
    private final boolean isEncoding;
    private int pos;

    public PowerPcConverter(boolean isEncoding, int pos) {
        this.isEncoding = isEncoding;
        this.pos = pos;
    }

    @Override
    public int convert(byte[] buffer, int off, int length) {
        int dest;
        length = (off + length) - 4;
        int i;
        for (i = off; i <= length; i += 4) {
            if ((buffer[i] & 252) == 72 && (buffer[i + 3] & 3) == 1) {
                int src = ((((buffer[i] & 3) << 24) | ((buffer[i + 1] & 255) << 16)) | ((buffer[i + 2] & 255) << 8)) | (buffer[i + 3] & 252);
                if (this.isEncoding) {
                    dest = src + ((this.pos + i) - off);
                } else {
                    dest = src - ((this.pos + i) - off);
                }
                // The opcode bits are forced back to 72 and the two low bits of the last byte are
                // kept, so a rewritten word still matches the test when decoded.
                buffer[i] = (byte) ((dest >>> 24) & 3 | 72);
                buffer[i + 1] = (byte) (dest >>> 16);
                buffer[i + 2] = (byte) (dest >>> 8);
                buffer[i + 3] = (byte) (dest | (buffer[i + 3] & 3));
            }
        }
        dest = i - off;
        this.pos += dest;
        return dest;
    }
}
