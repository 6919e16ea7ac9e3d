/*
 * Copies length bytes from startIndex into destination at destinationOffset and returns
 * destination; with startIndex 2 and length 3, indices 2 to 4 are copied.
 */
package app.util.bytes

fun ByteArray.copyRange(
    startIndex: Int,
    destination: ByteArray,
    destinationOffset: Int,
    length: Int
): ByteArray {
    return copyInto(
        destination,
        destinationOffset,
        startIndex,
        startIndex + length
    )
}
