/*
 * Frame layout that inflates the error layout binding into itself and exposes its icon, two
 * message views and retry button as properties for callers to fill in.
 */
package com.jalladex.carrefour.instore.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.instore.databinding.AbstractErrorLayoutBinding

class InStoreErrorLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    var binding: AbstractErrorLayoutBinding
    var errorImage: ImageView
    var errorMsgText: TextView
    var errorMsgTwoText: TextView
    var errorButton: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = AbstractErrorLayoutBinding.inflate(inflater, this, true)
        // These fields alias views from the binding; reassigning a field does not change what the
        // binding shows.
        this.errorImage = binding.errorIconView
        this.errorMsgText = binding.messageOneView
        this.errorMsgTwoText = binding.messageTwoView
        this.errorButton = binding.retryButton

        // Taps are listened for on the message container rather than on the retry button.
        binding.messageContainer.setOnClickListener { v ->
            onActionClicked(v)
        }
    }

    private fun onActionClicked(v: View) {
    }
}
