/*
 * Registers one RecyclerSwipeStopListener as both item-touch and scroll listener of this
 * RecyclerView.
 */
package app.deeplink

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addTouchAndScrollListener(){
    val listener = RecyclerSwipeStopListener()
    addOnItemTouchListener(listener)
    addOnScrollListener(listener)
}
