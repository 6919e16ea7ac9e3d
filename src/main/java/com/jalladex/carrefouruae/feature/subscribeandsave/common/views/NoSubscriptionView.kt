/*
 * Displays a no-subscription guidance panel with a caller-supplied title and subtitle and an
 * action button that opens a category browsing screen. Construction inflates the layout and then
 * wires the button. Each setter pushes one value into the binding and flushes it at once.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.common.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.jalladex.carrefouruae.R
import app.databinding3.GuidelineBinding

class NoSubscriptionView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), LifecycleOwner {
    private lateinit var binding: GuidelineBinding

    /**
     * Fixed category passed with every navigation intent.
     */
    private val categoryId = "F1600000"

    init {
        initView()
    }

    private fun bindClickListeners() {
        binding.actionButton.setOnClickListener(::navigateToCategory)
    }

    private fun navigateToCategory(view: View) {
        // The intent is identified only by its action string, and startActivity throws
        // ActivityNotFoundException if no activity handles it. FLAG_ACTIVITY_CLEAR_TOP finishes
        // any activities above an existing instance of the target in the task.
        val browseCategoryIntent = Intent("CLPComponentActivity")
        browseCategoryIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        browseCategoryIntent.putExtra("categoryId", categoryId)
        browseCategoryIntent.putExtra(
            "page_component_type",
            24,
        )
        context.startActivity(browseCategoryIntent)
    }

    private fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.no_subscription_view,
            this,
            true,
        )
        // Must follow inflation, because the listener is attached to a view inside the binding.
        bindClickListeners()
    }

    /**
     * Requires the view's context to be an AppCompatActivity; any other context makes this getter
     * throw ClassCastException.
     */
    override val lifecycle: Lifecycle get() = (context as AppCompatActivity).lifecycle

    fun setSubscriptionAmountForFreeDelivery(amount: String?) {
        binding.setSubtitle(amount)
        binding.executePendingBindings()
    }

    fun setCurrencyCode(currency: String?) {
        // The currency value goes into the binding's title slot, while the free-delivery amount
        // goes into the subtitle.
        binding.setTitle(currency)
        binding.executePendingBindings()
    }
}
