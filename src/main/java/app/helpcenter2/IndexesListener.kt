/*
 * Callback that receives an updated list of integer indexes.
 */
package app.helpcenter2

interface IndexesListener {
    fun onIndexesChanged(indexes: ArrayList<Int>)
}
