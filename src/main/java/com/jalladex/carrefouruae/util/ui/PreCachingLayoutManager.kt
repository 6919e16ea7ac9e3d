/*
 * Lays items out like a vertical LinearLayoutManager but asks RecyclerView to prepare extra space
 * beyond the viewport, and logs instead of rethrowing layout exceptions.
 */
package com.jalladex.carrefouruae.util.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger2

class PreCachingLayoutManager(
    private var context: Context,
    private var extraLayoutSpace: Int
) :
    LinearLayoutManager(context) {

    private val defaultExtraLayoutSpace = 600

    protected override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // A zero or negative setting falls back to 600, so 0 gives 600 while 900 gives 900.
        return if (extraLayoutSpace <= 0) defaultExtraLayoutSpace else extraLayoutSpace
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            Logger2.error(e.message)
        }
    }
}
