/*
 * Passes shorts and ints to c one byte at a time, most significant byte first, and whole arrays to
 * e.
 */
package crypto.kdf;

import app.crypto.c_2;

class ByteWriters {
    static void writeBytes(byte[] bytes, c_2 hash) {
        hash.e(bytes, 0, bytes.length);
    }
    static void writeShort(short s, c_2 hash) {
        hash.c((byte) (s >>> 8));
        hash.c((byte) s);
    }
    static void writeInt(int i, c_2 hash) {
        hash.c((byte) (i >>> 24));
        hash.c((byte) (i >>> 16));
        hash.c((byte) (i >>> 8));
        hash.c((byte) i);
    }
}
