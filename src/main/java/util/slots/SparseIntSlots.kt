package util.slots

class SparseIntSlots {

    /**
     * Bit i is set once slot i is written; each getter below falls back to its default only while
     * that bit is clear.
     */
    private var presentMask: Int = 0

    private val slots: IntArray = IntArray(10)

    fun valueAt(i:Int) = slots[i]

    fun slot1OrMinusOne(): Int {
        return if ((presentMask and (1 shl 1)) != 0) slots[1] else -1
    }

    fun slot7OrUnsignedMax(): Int {
        return if ((presentMask and (1 shl 7)) != 0) slots[7] else 65535
    }

    fun slot4OrIntMax(): Int {
        return if ((presentMask and (1 shl 4)) != 0) slots[4] else Int.MAX_VALUE
    }

    fun slot5OrDefault(default: Int): Int {
        return if ((presentMask and (1 shl 5)) != 0) slots[5] else default
    }

    // Returns true if the value at `i` has been set.
    fun contains(i:Int): Boolean{
        return presentMask and (1 shl i) != 0
    }

    // Copies every slot that is set in `other` into this object.
    fun copyFrom(other: SparseIntSlots) {
        for(i in 0..9){
            if(other.contains(i)){
                set(i,other.valueAt(i))
            }
        }
    }

    fun set(i:Int,value:Int) : SparseIntSlots{

        // Indices outside 0..9 are ignored without error, and the object is still returned for
        // chaining.
        if((i in slots.indices)){
            presentMask = presentMask or (1 shl i)
            slots[i] = value
        }
        return this

    }

    // Number of set slots.
    fun count(): Int{
        return Integer.bitCount(presentMask)
    }

    companion object
}
