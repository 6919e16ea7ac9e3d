/*
 * An ArrayList that calls one optional listener after most mutating operations. Each override
 * first delegates to ArrayList, then notifies, then returns the superclass result, so the listener
 * always sees the list already updated.
 */
package app.observable

import java.util.function.Predicate

class ChangeNotifyingList<E > ( ) : ArrayList < E > ( ) {

    /**
     * Only one listener is held; setting another replaces it, and null stops notifications.
     */
    private var listener: ChangeListener? = null

    fun setListener ( listener: ChangeListener? ) {
        this . listener = listener
    }

    override fun add ( element: E ) : Boolean {
        val added = super . add ( element )
        listener ?. onChanged ( )
        return added
    }

    override fun addAll ( elements: Collection < E > ) : Boolean {
        // Notifies even when elements is empty and addAll returns false.
        val addedAll = super . addAll ( elements )
        listener ?. onChanged ( )
        return addedAll
    }

    override fun removeAt ( index: Int ) : E {
        return super . removeAt ( index )
    }

    override fun clear ( ) {
        super . clear ( )
        listener ?. onChanged ( )
    }


    override fun removeAll ( elements: Collection < E > ) : Boolean {
        val removedAll = super . removeAll ( elements )
        listener ?. onChanged ( )
        return removedAll
    }

    override fun removeIf ( filter: Predicate < in E > ) : Boolean {
        val removedIf = super . removeIf ( filter )
        listener ?. onChanged ( )
        return removedIf
    }

    override fun removeRange ( fromIndex: Int, toIndex: Int ) {
        super . removeRange ( fromIndex, toIndex )
        listener ?. onChanged ( )
    }

    override fun set ( index: Int, element: E ) : E {
        val updated = super . set ( index, element )
        listener ?. onChanged ( )
        // ArrayList.set returns the element previously at index, not the new one.
        return updated
    }

    override fun remove ( element: E ) : Boolean {
        // The listener is called even if element was absent and nothing was removed.
        val remove = super . remove ( element )
        listener ?. onChanged ( )
        return remove
    }
}
