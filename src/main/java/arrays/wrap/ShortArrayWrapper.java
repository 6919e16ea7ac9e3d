/*
 * Wraps a short array, passing it through ArrayCopy.copyShorts on store and on read, and passes
 * true to ArrayWrapper.
 */
package arrays.wrap;

import base.ArrayWrapper;

public class ShortArrayWrapper extends ArrayWrapper
{
    final short[] shorts;
    
    public ShortArrayWrapper(final short[] shorts) {
        super(true);
        this.shorts = util.ArrayCopy.copyShorts(shorts);
    }
    
    public short[] getShorts() {
        return util.ArrayCopy.copyShorts(this.shorts);
    }
}
