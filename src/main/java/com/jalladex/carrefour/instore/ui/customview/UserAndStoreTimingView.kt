/*
 * Frame layout that inflates the user and store info binding into itself and then hands itself to
 * InStoreHelper.setupView.
 */
package com.jalladex.carrefour.instore.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.instore.databinding.UserInfoOnStoreBinding
import com.jalladex.carrefour.instore.util.InStoreHelper

class UserAndStoreTimingView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val binding: UserInfoOnStoreBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = UserInfoOnStoreBinding.inflate(inflater, this, true)
        // This runs after inflation, so setupView sees the inflated children.
        InStoreHelper.setupView(this)
    }
}
