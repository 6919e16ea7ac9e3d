/*
 * Builds a SubList view of the list from fromIndex up to toIndex.
 */
package app.persistent

object PersistentListFactory {
    @JvmStatic
    fun <E> subList(list: PersistentList<E>, fromIndex: Int, toIndex: Int): PersistentList<E> {
        return PersistentList.SubList(list,fromIndex, toIndex)

    }
}
