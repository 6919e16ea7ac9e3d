/*
 * Builds a frame view that inflates an error layout into itself when constructed. It exposes that
 * layout's image, its two message texts and its button text view as fields, so callers can fill
 * them in directly.
 */
package com.jalladex.carrefouruae.landeria

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.databinding.ErrorLayoutBinding

class ErrorLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var binding: ErrorLayoutBinding
    lateinit var errorImage: ImageView
    lateinit var errorMsgText: TextView
    lateinit var errorMsgTwoText: TextView
    lateinit var errorButton: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attach set to true makes the inflated views children of this frame, so
        // no separate addView call is needed.
        binding = ErrorLayoutBinding.inflate(inflater, this, true)
        errorImage = binding.errorImage
        errorMsgText = binding.errorMsgText
        errorMsgTwoText = binding.errorMsgTwoText
        errorButton = binding.errorButton;
    }
}
