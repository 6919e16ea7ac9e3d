/*
 * A FrameLayout that shows a profile-completion bar with a title and a percentage subtitle. The
 * layout is inflated through its binding in the constructor. Each setter updates the bar or a text
 * and then reruns the colour rule. This keeps both text colours matched to the bar's current
 * progress, whichever setter ran last.
 */
package com.jalladex.carrefouruae.feature.more.profile.view.activity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.databinding3.ProfileCompletionBindingBase

import com.jalladex.carrefouruae.R
import com.cysanex.base.utils.StringUtils

class MafCompletionProgressBar(context: Context, attrs: AttributeSet) : FrameLayout(context,
        attrs) {

    private val binding: ProfileCompletionBindingBase

    init {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout as this view's child.
        binding = ProfileCompletionBindingBase.inflate(li, this, true)
        // Colours the texts for the progress set in the layout itself, before any setter has run.
        updateTextColors()
    }

    private fun updateTextColors() {
        val percent = binding.progressBar.progress
        // The title switches to the bg-dark colour from 20, but the subtitle switches only from
        // 90. For example, at 50 the title uses profile_progress_bg_dark_color and the subtitle
        // uses profile_progress_dark_color.
        if (percent >= 20) {
            binding.titleText.setTextColor(ContextCompat.getColor(context,
                    R.color.profile_progress_bg_dark_color))
        } else {
            binding.titleText.setTextColor(ContextCompat.getColor(context,
                    R.color.profile_progress_dark_color))
        }
        if (percent >= 90) {
            binding.subtitleText.setTextColor(ContextCompat.getColor(context,
                    R.color.profile_progress_bg_dark_color))
        } else {
            binding.subtitleText.setTextColor(ContextCompat.getColor(context,
                    R.color.profile_progress_dark_color))
        }
    }


    fun setPercentage(percentage: Int) {
        binding.progressBar.progress = percentage
        // The number fills the progress_percentage_text format string.
        binding.subtitleText.text = context.getString(R.string.progress_percentage_text,
                percentage)
        updateTextColors()
    }

    fun setProgressBarTitle(title: String) {
        // The colour rule is rerun here even though only the title text changed.
        binding.titleText.text = StringUtils.formatText(title)
        updateTextColors()
    }

}
