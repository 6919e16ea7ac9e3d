/*
 * Converts between short, int and byte arrays of one, two and three dimensions, and compares short
 * arrays element by element. Narrowing to byte keeps only the low 8 bits. Widening from byte masks
 * with 0xff. So a short survives a round trip through byte only if it lies in 0..255. The two- and
 * three-dimensional versions size every row from the first one, so they need at least one element
 * at each outer level and rows of equal length.
 */
package app.arrays;

import java.lang.reflect.Array;

public class ByteShortArrays {

    public static byte[] shortsToBytes(short[] input) {
        byte[] output = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            // The cast keeps the low 8 bits: 200 becomes -56 and 300 (0x012C) becomes 44.
            byte converted = (byte) input[i];
            output[i] = converted;
        }
        return output;
    }

    public static short[] bytesToShorts(byte[] input) {
        short[] output = new short[input.length];
        for (int i = 0; i < input.length; i++) {
            // Masking reads the byte as unsigned, so -56 comes back as 200 and every output lies
            // in 0..255.
            int converted = input[i] & 0xff;
            output[i] = (short) converted;
        }
        return output;
    }

    public static byte[][] shorts2DToBytes(short[][] input) {
        // Array.newInstance with a dimension list allocates one rectangular block sized from
        // input[0]. An empty input throws ArrayIndexOutOfBoundsException here.
        byte[][] output = (byte[][]) Array.newInstance(byte.class, new int[]{input.length, input[0].length});
        for (int i = 0; i < input.length; i++) {
            // Every row is walked to the length of row 0, so a shorter later row throws and a
            // longer one has its tail dropped.
            for (int j = 0; j < input[0].length; j++) {
                byte converted = (byte) input[i][j];
                output[i][j] = converted;
            }
        }
        return output;
    }

    public static short[][] bytes2DToShorts(byte[][] input) {

        short[][] output = (short[][]) Array.newInstance(short.class, new int[]{input.length, input[0].length});

        for (int i = 0; i < input.length; i++) {
            for (int j = 0; j < input[0].length; j++) {
                int converted = input[i][j] & 0xff;
                output[i][j] = (short) converted;
            }
        }
        return output;
    }

    public static byte[][][] shorts3DToBytes(short[][][] input) {
        byte[][][] output = (byte[][][]) Array.newInstance(byte.class, new int[]{input.length, input[0].length, input[0][0].length});
        for (int i = 0; i < input.length; i++) {
            for (int j = 0; j < input[0].length; j++) {
                for (int k = 0; k < input[0][0].length; k++) {
                    byte converted = (byte) input[i][j][k];
                    output[i][j][k] = converted;
                }
            }
        }

        return output;
    }


    public static short[][][] bytes3DToShorts(byte[][][] input) {
        short[][][] output = (short[][][]) Array.newInstance(short.class, new int[]{input.length, input[0].length, input[0][0].length});
        for (int i = 0; i < input.length; i++) {
            for (int j = 0; j < input[0].length; j++) {
                for (int k = 0; k < input[0][0].length; k++) {
                    int converted = input[i][j][k] & 0xff;
                    output[i][j][k] = (short) converted;
                }
            }
        }

        return output;
    }

    public static int[] bytesToInts(byte[] input) {
        int[] output = new int[input.length];
        for (int i = 0; i < input.length; i++) {
            // The mask gives 0..255, so -1 becomes 255.
            output[i] = input[i] & 0xff;
        }
        return output;
    }

    public static byte[] intsToBytes(int[] input) {
        byte[] output = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            // Only the low 8 bits remain: 256 becomes 0 and 255 becomes -1.
            output[i] = (byte) input[i];
        }
        return output;
    }

    /**
     * Returns false at once on a length mismatch. Otherwise it compares every pair from the last
     * index down, without stopping at the first difference. A null array throws
     * NullPointerException.
     */
    public static boolean arraysEqual(short[] thiis, short[] that) {
        if (thiis.length != that.length)
            return false;
        boolean verif = true;
        for (int i = thiis.length - 1; i >= 0; i--)
            verif &= (thiis[i] == that[i]);
        return verif;
    }

    /**
     * Rows go through arraysEqual, so rows of unequal length give false rather than an exception.
     */
    public static boolean arrays2DEqual(short[][] thiis, short[][] that) {
        if (thiis.length != that.length)
            return false;
        boolean verif = true;
        for (int i = thiis.length - 1; i >= 0; i--)
            verif &= arraysEqual(thiis[i], that[i]);
        return verif;
    }

    public static boolean arrays3DEqual(short[][][] thiis, short[][][] that) {
        if (thiis.length != that.length)
            return false;
        boolean verif = true;
        for (int i = thiis.length - 1; i >= 0; i--)
            verif &= (arrays2DEqual(thiis[i], that[i]));
        return verif;
    }
}
