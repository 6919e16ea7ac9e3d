/*
 * Draws an arrow and label that switch between a show-more and a show-less look. The caller passes
 * a function to setOnClickListener. Each click on the arrow or the label calls it, and its Boolean
 * result picks the look: true gives show-less, false gives show-more. The view keeps no expanded
 * flag of its own, so that function owns the state. Default texts and icons come from resources,
 * and the setters can replace them.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.jalladex.carrefouruae.feature.pdp.R
import app.pdp.binding.ShowMoreArrowBaseBinding
import app.impression.getContextString

class ShowMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * lateinit because LinearLayout's constructor can call setGravity before init assigns it.
     */
    private lateinit var binding: ShowMoreArrowBaseBinding
    /**
     * Read from resources when the view is built; setShowMoreText and setShowLessText replace
     * them.
     */
    private var showMoreText = context.getContextString(R.string.pdp_show_more)
    private var showLessText = context.getContextString(R.string.pdp_show_less)
    private var showMoreIcon = com.jalladex.carrefouruae.landeria.R.drawable.ic_arrow_down
    private var showLessIcon = R.drawable.ic_arrow_up

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.show_more_layout, this, true)
        // gravity here is the value the superclass constructor stored on this layout while binding
        // was still unset.
        binding.container.gravity = gravity
    }

    private fun onShowMoreClick(function: () -> Boolean) {
        setArrowIcon(function)
    }

    private fun onShowLessClick(function: () -> Boolean) {
        setArrowIcon(function)
    }

    private fun showLessState() {
        binding.arrowView.setImageResource(showLessIcon)
        binding.showMoreText.text = showLessText
    }

    private fun showMoreState() {
        binding.arrowView.setImageResource(showMoreIcon)
        binding.showMoreText.text = showMoreText
    }

    /**
     * The function runs on every click, so any side effect it has, such as expanding content,
     * happens here.
     */
    private fun setArrowIcon(function: () -> Boolean) {
        if (function()) {
            showLessState()

        } else
            showMoreState()
    }

    /**
     * Gravity goes to the inner container, not to this layout. A layout file's gravity arrives from
     * LinearLayout's constructor, before binding is set: this layout holds it until init hands it
     * on to the container.
     */
    override fun setGravity(gravity: Int) {
        if (::binding.isInitialized) binding.container.gravity = gravity else super.setGravity(gravity)
    }

    /**
     * Resets to the show-more look, then sends clicks on both the arrow and the label through the
     * caller's function.
     */
    fun setOnClickListener(function: () -> Boolean) {
        showMoreState()
        binding.arrowView.setOnClickListener { onShowMoreClick(function) }
        binding.showMoreText.setOnClickListener { onShowLessClick(function) }

    }

    /**
     * Only stored; the new icon appears the next time the show-less look is drawn.
     */
    fun setShowLessIcon(icon: Int) {
        this.showLessIcon = icon
    }

    fun setShowLessText(text: String) {
        this.showLessText = text
    }

    /**
     * Sets the arrow right away, whichever look is currently shown.
     */
    fun setShowMoreIcon(icon: Int) {
        this.showMoreIcon = icon
        binding.arrowView.setImageResource(icon)
    }

    /**
     * Updates the label right away, whichever look is currently shown.
     */
    fun setShowMoreText(text: String) {
        this.showMoreText = text
        binding.showMoreText.text = text
    }

}
