/*
 * Declares a read-only persistent list and a SubList view. SubList reads through to its root list
 * by index offset without copying elements. Bounds are checked through ListIndexChecks in the
 * constructor, in subList and in get.
 */
package app.persistent

import kotlin.collections.AbstractList
import listimpl.ListIndexChecks

public interface PersistentList<out E> : PersistentCollection<E>, List<E> {

    class SubList<E>(
            private val root: PersistentList<E>,
            private val offset: Int,
            private val end: Int
    ) : AbstractList<E>(), PersistentList<E> {

        private var currentSize: Int = 0

        init {
            ListIndexChecks.checkRange(offset, end, root.size)
            currentSize = end - offset
        }

        override val size: Int
            get() = currentSize

        override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
            ListIndexChecks.checkRange(fromIndex, toIndex, currentSize)
            // Nested views point straight at the root: offset 2 with subList(1, 3) gives
            // SubList(root, 3, 5).
            return SubList(root, offset + fromIndex, offset + toIndex)
        }

        override fun get(index: Int): E {
            ListIndexChecks.checkIndex(index, currentSize)
            return root[offset + index]
        }
    }
}
