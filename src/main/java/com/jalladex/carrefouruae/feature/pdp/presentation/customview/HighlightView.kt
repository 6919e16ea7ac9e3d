/*
 * Shows highlight text that is clamped to a fixed number of lines, with a show-more toggle when
 * the text overflows. setupView calls hide for null or empty text. Otherwise it sets the spanned
 * text with no line limit and posts a check that runs after layout. If the text fits, the check
 * hides the toggle; if not, it clamps the text and lets the toggle switch between full and
 * clamped, passing each new state to the registered listener.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.pdp.binding.ShowMoreTextBinding
import app.ui.binding.hide
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.utils.SeeMore
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView
import com.cysanex.base.utils.toSpanned

class HighlightView(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    /**
     * Set to false each time overflow is found, so a new text always starts collapsed.
     */
    private var expanded: Boolean = false
    /**
     * Text of 12 lines or fewer gets no toggle; 13 or more is cut to 12.
     */
    private val maxCollapsedLines = 12
    private var viewMoreListener: ((SeeMore, Boolean) -> Unit)? = null

    private val binding = DataBindingUtil.inflate<ShowMoreTextBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.highlight_view,
        this,
        true,
    )

    fun setViewMoreListener(listener: (SeeMore, Boolean) -> Unit) {
        this.viewMoreListener = listener
    }

    fun setupView(text: String?) {
        if (text.isNullOrEmpty()) {
            hide()
            return
        }

        visibility = View.VISIBLE
        val textView = binding.descriptionView
        textView.text = text.toSpanned()
        // Clears any earlier clamp so the posted check counts every line, not a previous limit.
        binding.descriptionView.maxLines = Integer.MAX_VALUE
        scheduleLineCheck()
    }

    // Line count is only known after layout, so the check runs on the next frame.
    private fun scheduleLineCheck() {
        val textView = binding.descriptionView
        textView.post { collapseIfOverflow(textView) }
    }

    private fun collapseIfOverflow(textView: MafTextView) {
        val totalLines = textView.lineCount
        if (totalLines <= maxCollapsedLines) {
            binding.showMoreView.visibility = View.GONE
            return
        }
        binding.descriptionView.maxLines = maxCollapsedLines
        binding.showMoreView.visibility = View.VISIBLE
        expanded = false
        // setOnClickListener replaces any earlier handler, so repeated setupView calls don't stack
        // clicks.
        binding.showMoreView.setOnClickListener {
            // The first tap flips false to true and removes the limit; a second tap restores 12
            // lines.
            val nowExpanded = flipExpanded()
            // Reports the state after the flip; without a registered listener nothing is sent.
            viewMoreListener?.invoke(SeeMore.HIGHLIGHT, nowExpanded)
            nowExpanded
        }
    }

    private fun flipExpanded(): Boolean {
        expanded = !expanded
        setMaxHeight(expanded)
        return expanded
    }

    private fun setMaxHeight(isExpanded: Boolean) {
        if (isExpanded) {
            binding.descriptionView.maxLines = Int.MAX_VALUE
        } else {
            binding.descriptionView.maxLines = maxCollapsedLines
        }
    }

}
