/*
 * Base RecyclerView holder that inflates layoutRes using parent for layout params without
 * attaching it. Construction then runs, in order, view binding through onBindViews, listener
 * setup, data setup and onViewCreated. Subclasses supply those four hooks.
 */
package ui.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<B, VM>(
    layoutRes: Int,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
), LifecycleOwner {


    /**
     * Kept so that onViewCreated can be given the parent during init.
     */
    private val parentView: ViewGroup = parent

    /**
     * These calls reach subclass overrides before the subclass's own property initializers have
     * run, so overrides must not rely on those property values.
     */
    init {
        setupBaseViews()
        setupListeners()
        setupData()
        onViewCreated(parentView, itemView)
    }

    protected fun setupBaseViews() {
        onBindViews(itemView)
    }

    abstract fun onBindViews(itemView: View)
    abstract fun setupListeners()
    abstract fun setupData()
    abstract fun onViewCreated(parent: ViewGroup, itemView: View)

    companion object {
        const val DEFAULT_SPACING = 8
    }
}
