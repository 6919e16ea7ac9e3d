/*
 * Wraps a byte array, passing it through ArrayCopy.copyBytes on store and on read, and passes
 * false to ArrayWrapper.
 */
package arrays.wrap;

import base.ArrayWrapper;

public class ByteArrayWrapper extends ArrayWrapper
{
    final byte[] bytes;
    
    public ByteArrayWrapper(final byte[] bytes) {
        super(false);
        this.bytes = util.ArrayCopy.copyBytes(bytes);
    }
    
    public byte[] getBytes() {
        return util.ArrayCopy.copyBytes(this.bytes);
    }
}
