/*
 * Callback with no arguments, invoked after a ChangeNotifyingList is modified.
 */
package app.observable

interface ChangeListener {

    fun onChanged ( )

}
