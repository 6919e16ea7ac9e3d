/*
 * Lays out selectable labels as wrapping chips in a RecyclerView driven by a Flexbox layout
 * manager. Construction inflates the layout and then looks up the RecyclerView. setLabels first
 * marks the initial selection on the label objects. It then installs a new layout manager and an
 * adapter built from the caller's list and styling options.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import subscription2.SelectableLabel
import subscription2.SelectableLabelAdapter

class SelectableLabelsView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), LifecycleOwner {
    /**
     * Null if the inflated layout has no view with that id; in that case setLabels stores the
     * labels but shows nothing.
     */
    private var recyclerView: RecyclerView? = null
    private var labels: List<SelectableLabel>? = null
    /**
     * Kept so the adapter inflates its items with the same inflater as the view.
     */
    private lateinit var inflater: LayoutInflater

    init {
        inflateLayout()
        // Must run after inflation, because the RecyclerView exists among the children only once
        // the layout is attached.
        findViews()
    }

    private fun findViews() {
        recyclerView = findViewById(R.id.selectable_labels_recycler_view)
    }

    private fun inflateLayout() {
        inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_selectable_labels_view, this, true)
    }

    fun setLabels(
        labels: List<SelectableLabel>,
        selectedPosition: Int,
        onLabelSelectedListener: (SelectableLabel) -> Unit,
        marginStart: Int = 0,
        marginEnd: Int = 0,
        roundedCorners: Boolean = false,
    ) {
        // A position at or past the end selects nothing. Labels already marked selected on the
        // same objects are not cleared here.
        if (selectedPosition < labels.size) {
            labels[selectedPosition].setSelected(true)
        }
        this.labels = labels
        // Rows fill from the start and wrap onto a new line when a label does not fit.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.flexWrap = FlexWrap.WRAP
        recyclerView?.layoutManager = layoutManager
        // A new adapter is built on every call, replacing any previous one along with its state.
        recyclerView?.adapter = SelectableLabelAdapter(
            inflater,
            labels,
            onLabelSelectedListener,
            marginStart,
            marginEnd,
            roundedCorners,
        )
    }

    /**
     * Requires an AppCompatActivity context; other contexts make this throw ClassCastException.
     */
    override fun getLifecycle(): Lifecycle = (context as AppCompatActivity).lifecycle
}
