package app.util.pool

import android.util.LongSparseArray
import kotlin.collections.LongIterator

/**
 * Returns an [LongIterator] over the keys in this sparse array.
 */
fun <T> LongSparseArray<T>.keyIterator(): LongIterator = object : LongIterator() {
    private var index = 0

    // Reads the key at the current index, then advances. Keys come in the array's ascending order.
    override fun nextLong() = keyAt(index++)

    override fun hasNext() = index < size()
}
