package app.codec.branch;

/**
 * Converts branch target addresses in a buffer in place and returns the number of bytes processed.
 */
public interface BranchConverter {
    /**
     * Returns the bytes consumed; a tail too short for one instruction is left for the next call.
     */
    int convert(byte[] data, int position, int length);
}
