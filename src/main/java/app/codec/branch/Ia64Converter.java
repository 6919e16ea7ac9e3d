/*
 * Walks 16-byte bundles; the low five bits of each bundle's first byte index BRANCH_TABLE for a
 * mask naming which of three 41-bit slots to inspect. A slot whose bits 37-40 equal 5 and bits
 * 9-11 are zero has its 21-bit immediate (20 bits from bit 13 plus a sign bit at 36) shifted by
 * the stream position in 16-byte units and written back in place.
 */
package app.codec.branch;

/**
 * Branch converter for IA-64 instruction bundles.
 */
public final class Ia64Converter implements BranchConverter {
    private static final int[] BRANCH_TABLE = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 4, 6, 6, 0, 0, 7, 7, 4, 4, 0, 0, 4, 4, 0, 0};
    private final boolean isEncoding;
    private int pos;

    public Ia64Converter(boolean isEncoding, int pos) {
        this.isEncoding = isEncoding;
        this.pos = pos;
    }

    @Override
    public int convert(byte[] buffer, int off, int length) {
        int i;
        length = (off + length) - 16;
        for (i = off; i <= length; i += 16) {
            int instrTemplate = buffer[i] & 31;
            int mask = BRANCH_TABLE[instrTemplate];
            // From here instrTemplate holds the slot's bit offset in the bundle: 5, then 46, then
            // 87.
            instrTemplate = 5;
            for (int slot = 0; slot < 3; slot++) {
                if (((mask >>> slot) & 1) != 0) {
                    // Example: slot 1 starts at bit 46, so six bytes are read from byte 5 and
                    // shifted right by 6 to align the slot at bit 0.
                    int bitPos = instrTemplate >>> 3;
                    int bitRes = instrTemplate & 7;
                    long instr = 0;
                    for (int j = 0; j < 6; j++) {
                        instr |= ((long) (buffer[(i + bitPos) + j] & 255)) << (j * 8);
                    }
                    long instNorm = instr >>> bitRes;
                    if (((instNorm >>> 37) & 15) == 5 && ((instNorm >>> 9) & 7) == 0) {
                        int src = ((((int) (instNorm >>> 36)) & 1) << 20) | ((int) ((instNorm >>> 13) & 1048575));
                        src <<= 4;
                        long dest = (this.isEncoding ? src + ((this.pos + i) - off) : src - ((this.pos + i) - off)) >>> 4;
                        instNorm = (instNorm & ~0x11ffffe000L) | (((dest & 1048575) << 13) | ((dest & 1048576) << 16));
                        // Bits below bitRes belong to the previous slot or the template and are
                        // copied back unchanged.
                        instr = (instNorm << bitRes) | (((1 << bitRes) - 1) & instr);
                        for (instNorm = 0; instNorm < 6; instNorm++) {
                            buffer[(i + bitPos) + ((int) instNorm)] = (byte) ((int) (instr >>> ((int) (8 * instNorm))));
                        }
                    }
                }
                instrTemplate += 41;
            }
        }
        int processed = i - off;
        this.pos += processed;
        return processed;
    }
}
