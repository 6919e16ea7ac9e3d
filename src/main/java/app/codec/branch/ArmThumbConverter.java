/*
 * Scans in 2-byte steps for a halfword pair whose second bytes start with the bits 11110 and
 * 11111. It joins their 11-bit halves into a 22-bit halfword offset, shifts that by the stream
 * position (plus 4) in either direction, and splits it back with the marker bits restored.
 */
package app.codec.branch;

/**
 * Branch converter for ARM Thumb BL instruction pairs.
 */
public final class ArmThumbConverter implements BranchConverter {
    private final boolean isEncoding;
    private int pos;

    public ArmThumbConverter(boolean isEncoding, int pos) {
        this.isEncoding = isEncoding;
        this.pos = pos + 4;
    }

    @Override
    public int convert(byte[] buffer, int off, int length) {
        int src;
        length = (off + length) - 4;
        int i;
        for (i = off; i <= length; i += 2) {
            if ((buffer[i + 1] & 248) == 240 && (buffer[i + 3] & 248) == 248) {
                src = (((((buffer[i + 1] & 7) << 19) | ((buffer[i] & 255) << 11)) | ((buffer[i + 3] & 7) << 8)) | (buffer[i + 2] & 255)) << 1;
                int dest = this.isEncoding ? src + ((this.pos + i) - off) : src - ((this.pos + i) - off);
                dest >>>= 1;
                buffer[i + 1] = (byte) ((dest >>> 19) & 7 | 240);
                buffer[i] = (byte) (dest >>> 11);
                buffer[i + 3] = (byte) ((dest >>> 8) & 7 | 248);
                buffer[i + 2] = (byte) dest;
                // With the loop step this skips the whole 4-byte pair, so its second halfword is
                // never tested as the start of another pair.
                i += 2;
            }
        }
        src = i - off;
        this.pos += src;
        return src;
    }
}
