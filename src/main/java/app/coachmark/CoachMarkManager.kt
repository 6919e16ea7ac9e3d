/*
 * Steps through a sequence of tooltips, each anchored to a target view and filled from the
 * CoachMarkItem at the same position. showDalmeDex stores the lists and the callback, then calls
 * showCurrent. showCurrent shows one tooltip and, when its button is pressed, advances
 * currentIndex, reports the matching value from indexesOfViews, and calls itself again for the
 * next mark. All state is held in this single object, so starting a new sequence replaces the
 * previous one.
 */
package app.coachmark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.impression.getContextString
import app.picker.toIntOrZero
import app.ui.popup.TooltipWindowManager
import com.jalladex.carrefouruae.landeria.R
import app.dalmedex.model.CoachMarkItem
import app.logging.Logger2

/**
 * This is a singleton holding one coach-mark sequence. showDalmeDex must run before showCurrent,
 * because indexesOfViews and onNextClicked are lateinit.
 */
object CoachMarkManager {
    /**
     * This is read by position alongside targets: the value at currentIndex is passed to
     * onNextClicked when that mark becomes current.
     */
    private lateinit var indexesOfViews: List<Int>
    private var currentIndex: Int = 0
    private lateinit var onNextClicked: (Int) -> Unit


    /**
     * This runs the caller's step first and dismisses the tooltip window afterwards.
     */
    private fun onNextButtonClicked(
        onNextClicked: () -> Unit, it: View
    ) {
        onNextClicked()
        TooltipWindowManager.dismiss()
    }

    private fun onCloseClicked(it: View) {
        TooltipWindowManager.dismiss()
    }

    fun dismiss() {
        TooltipWindowManager.dismiss()
    }

    fun showToolTip(
        targetView: View,
        titletext: String,
        descText: String,
        buttonText: String,
        indentWidth: Int?,
        onNextClicked: () -> Unit,
    ) {
        val inflater =
            targetView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_blue_tool_tip, null)

        val desc = view.findViewById<TextView>(R.id.desc)!!
        val title = view.findViewById<TextView>(R.id.title)!!
        val btn = view.findViewById<TextView>(R.id.btn)!!
        val closeIcon = view.findViewById<ImageButton>(R.id.close_icon)!!

        desc.text = descText
        title.text = titletext
        btn.text = buttonText
        // The fixed numbers are sizing values passed through unchanged; indentWidth can be null.
        TooltipWindowManager.show(
            targetView,
            view,
            220,
            138,
            R.color.color0E5AA7,
            com.cysanex.base.R.drawable.ic_triangle_blue,
            32,
            16,
            indentWidth

        )
        btn.setOnClickListener {
            onNextButtonClicked(onNextClicked, it)
        }
        closeIcon.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private var targets: List<View>? = null

    private var coachComponents: ArrayList<CoachMarkItem>? = null

    /**
     * The item and target lists are paired by index, and a sequence ends when either list runs
     * out.
     */
    fun showCurrent() {
        val item = coachComponents?.getOrNull(currentIndex)
        val target = targets?.getOrNull(currentIndex)

        // This also returns when showDalmeDex has not run yet, since coachComponents is still
        // null, so the lateinit fields below are read only after they have been assigned.
        if (item == null || target == null) return
        // With three targets, size minus one is 2, so indexes 0 and 1 get the next label and index
        // 2 gets done.
        val canGoToNext = currentIndex < targets?.size?.minus(1).toIntOrZero()
        var buttonTextId: Int = if (canGoToNext) {
            com.jalladex.components.R.string.next_coach_mark
        } else {
            com.cysanex.base.R.string.done
        }
        // Only the first mark reports its index here; every later index is reported from the
        // button handler below.
        if (currentIndex == 0) {
            indexesOfViews.takeIf { it.isNotEmpty() }
                ?.let { onNextClicked(it[0]) }
        }
        Logger2.debug("Show tool tip ${item}")
        showToolTip(
            targetView = target,
            titletext = item.title ?: "",
            descText = item.description ?: "",
            buttonText = getContextString(target.context, buttonTextId),
            indentWidth = 4,
            onNextClicked = {
                currentIndex++
                if (currentIndex < indexesOfViews.size) {
                    // With indexesOfViews [5, 7, 9], a press on mark 0 moves to index 1 and
                    // reports 7. A press on the last mark moves to index 3, which is out of range,
                    // so nothing is reported.
                    onNextClicked(indexesOfViews[currentIndex])
                }
                if (canGoToNext) {
                    // canGoToNext was fixed when this tooltip was built, so pressing done on the
                    // last mark does not call showCurrent again.
                    showCurrent()
                }
            }
        )
    }


    fun showDalmeDex(
        targets: List<View>,
        coachComponents: ArrayList<CoachMarkItem>,
        onNextClicked: (Int) -> Unit,
        indexesOfViews: List<Int>,
    ) {
        // These fields are assigned before showCurrent, which reads all of them. currentIndex is
        // reset so each sequence starts at its first mark.
        this.currentIndex = 0
        this.coachComponents = coachComponents
        this.targets = targets
        this.onNextClicked = onNextClicked
        this.indexesOfViews = indexesOfViews
        showCurrent()
    }
}
