/*
 * Scans byte by byte for opcodes 232 or 233. It rewrites the following 4-byte little-endian
 * operand by the stream position plus 5, and only when the operand's top byte is 0 or 255.
 * prevMask remembers which of the previous three bytes held such opcodes that were not converted,
 * and carries this across calls. Where nearby opcodes make an operand ambiguous, the opcode is
 * skipped or the result is re-adjusted.
 */
package app.codec.branch;

/**
 * Branch converter for x86 E8/E9 instructions.
 */
public final class X86Converter implements BranchConverter {
    private static final boolean[] MASK_ALLOWED = new boolean[]{true, true, true, false, true, false, false, false};
    private static final int[] MASK_BIT_INDEX = new int[]{0, 1, 2, 2, 3, 3, 3, 3};
    private final boolean isEncoding;
    private int pos;
    private int prevMask = 0;

    public X86Converter(boolean isEncoding, int pos) {
        this.isEncoding = isEncoding;
        this.pos = pos + 5;
    }

    private static boolean isEdgeByte(byte b) {
        int value = b & 255;
        return value == 0 || value == 255;
    }

    @Override
    public int convert(byte[] buffer, int off, int length) {
        int prevPos = off - 1;
        // The operand occupies i+1 to i+4, so the last four bytes of a call are never examined and
        // are left out of the returned length.
        int limit = (off + length) - 5;
        int i;
        for (i = off; i <= limit; i++) {
            if ((buffer[i] & 254) != 232) {
                continue;
            }
            int distance = i - prevPos;
            // A distance of 4 or more means no earlier opcode is in range, so the mask clears.
            if ((distance & -4) != 0) {
                this.prevMask = 0;
            } else {
                this.prevMask = (this.prevMask << (distance - 1)) & 7;
                // A nonzero mask is skipped when it is not an allowed pattern or the operand byte
                // it points at is 0 or 255; this opcode then joins the mask.
                if (this.prevMask != 0 && (!MASK_ALLOWED[this.prevMask] || isEdgeByte(buffer[(i + 4) - MASK_BIT_INDEX[this.prevMask]]))) {
                    this.prevMask = (this.prevMask << 1) | 1;
                    prevPos = i;
                    continue;
                }
            }
            if (isEdgeByte(buffer[i + 4])) {
                int src = (buffer[i + 1] & 255) | ((buffer[i + 2] & 255) << 8) | ((buffer[i + 3] & 255) << 16) | ((buffer[i + 4] & 255) << 24);
                int dest;
                while (true) {
                    dest = this.isEncoding ? src + ((this.pos + i) - off) : src - ((this.pos + i) - off);
                    if (this.prevMask == 0) {
                        break;
                    }
                    int destByte = MASK_BIT_INDEX[this.prevMask] * 8;
                    if (!isEdgeByte((byte) (dest >>> (24 - destByte)))) {
                        break;
                    }
                    // Flips the low 24, 16 or 8 bits of dest, which include the checked byte, and
                    // converts again until that byte is neither 0 nor 255.
                    src = dest ^ ((1 << (32 - destByte)) - 1);
                }
                buffer[i + 1] = (byte) dest;
                buffer[i + 2] = (byte) (dest >>> 8);
                buffer[i + 3] = (byte) (dest >>> 16);
                // The top byte becomes 255 if bit 24 is set and 0 otherwise, sign-extending the
                // result.
                buffer[i + 4] = (byte) (~(((dest >>> 24) & 1) - 1));
                prevPos = i;
                // With the loop's increment this steps past the whole 5-byte instruction.
                i += 4;
            } else {
                this.prevMask = (this.prevMask << 1) | 1;
                prevPos = i;
            }
        }
        int distance = i - prevPos;
        // Ages the mask by the bytes between the last opcode and the scan end, so the next call
        // continues the same history.
        this.prevMask = (distance & -4) != 0 ? 0 : this.prevMask << (distance - 1);
        length = i - off;
        this.pos += length;
        return length;
    }
}
