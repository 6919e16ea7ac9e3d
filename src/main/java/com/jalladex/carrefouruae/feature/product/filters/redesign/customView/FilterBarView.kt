/*
 * Shows the bar above a result listing, with a result count, a sort control, a filter control,
 * share and download buttons and a "now" switch. Each control forwards to one
 * AssistantRecipeCallbacks method on the listener set by setClickListner. The remaining methods
 * show, hide or restyle individual parts of the inflated layout. The CompositeDisposable is
 * disposed when the bar is detached from its window.
 */
package com.jalladex.carrefouruae.feature.product.filters.redesign.customView

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import app.databinding3.ListingOptionsBaseBinding
import app.ui.callbacks.AssistantRecipeCallbacks
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.impression.getContextString
import textstyles.SpanStyler
import app.ui.binding.hide

class FilterBarView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private var clickListener: AssistantRecipeCallbacks? = null
    private val disposables = CompositeDisposable()
    var currentCardType: Int = 8
    var binding: ListingOptionsBaseBinding
    val layoutInflater: LayoutInflater

    init {
        layoutInflater = LayoutInflater.from(context)
        binding = ListingOptionsBaseBinding.inflate(layoutInflater, this, true)

        // Each control forwards to one AssistantRecipeCallbacks method. Taps made before
        // setClickListner is called are ignored.
        binding.filterView.setOnClickListener {
            clickListener?.onSend()
        }

        binding.tvSort.setOnClickListener {
            clickListener?.onStopListening()
        }

        // Forwards the switch's new checked state. Android also fires this listener when the state
        // is changed in code.
        binding.swNow.setOnCheckedChangeListener { _, isChecked ->
            clickListener?.onVoiceModeChanged(isChecked)
        }

        binding.shareButton.setOnClickListener {
            clickListener?.onStartListening()
        }

        binding.downloadButton.setOnClickListener {
            clickListener?.onClose()
        }

        binding.filterButton.setOnClickListener {
            clickListener?.onRetry()
        }
    }

    fun hideSort() {
        binding.tvSort.setGone()
    }

    fun setShareButtonPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.shareButton.setPadding(left, top, right, bottom)
    }

    fun showSort() {
        binding.tvSort.setVisible()
    }

    /**
     * After dispose, any disposable later added to this CompositeDisposable is disposed at once.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }

    fun setClickListner(filterClickListener: AssistantRecipeCallbacks) {
        clickListener = filterClickListener
    }

    fun setFilterBarBackgroundColor(resId: Int) {
        binding.filterBarBackground.setBackgroundResource(resId)
    }

    fun setFilterIcon(resId: Int) {
        binding.filterIcon.setImageResource(resId)
    }

    fun setFilterVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.filterView.setVisible()
        } else {
            binding.filterView.setGone()
        }
    }

    fun setNowVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.llNow.setVisible()
        } else {
            binding.llNow.setGone()
        }
    }

    fun setResultCount(value: String) {
        binding.resultCountText.text = value
    }

    /**
     * Builds the count as bold text followed by the count-label resource string without its last
     * character. For example, count 12 gives a bold "12 " followed by that shortened string.
     */
    fun setResultCount(count: Int) {
        val context = binding.root.context
        val fullText = context.getContextString(
            R.string.items_search_count
        )
        binding.resultCountText.text = SpannableStringBuilder()
            .append(
                SpanStyler.bold(
                    "$count "
                )
            )
            .append(
                SpanStyler.range(
                    fullText,
                    0,
                    fullText.length - 1
                )
            )
        // Besides setting the text, this overload also passes parentContainer to hide and sets the
        // bar background to the zxing_transparent color.
        hide(binding.parentContainer)
        binding.filterBarBackground.setBackgroundColor(
            ContextCompat.getColor(
                getContext(),
                com.google.zxing.client.android.R.color.zxing_transparent
            )
        )
    }

    /**
     * INVISIBLE keeps the text's space in the layout, so neighbouring views do not shift.
     */
    fun setResultCountVisibility(isVisible: Boolean) {
        binding.resultCountText.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    /**
     * Showing the share/download group also passes the sort control to hide. Hiding the group
     * leaves the sort control as it is, so showSort is needed to bring it back.
     */
    fun setShareDownloadVisibility(isVisible: Boolean) {
        if (isVisible) {
            hide(binding.tvSort)
            binding.llSysaRix.setVisible()
        } else {
            binding.llSysaRix.setGone()
        }
    }


    fun setShareIcon(resId: Int) {
        binding.shareButton.setImageResource(resId)
    }

    /**
     * Disabling the switch keeps it visible but stops user toggles, so onVoiceModeChanged is not
     * sent from taps.
     */
    fun setSwNowSwitchEnable(isEnable: Boolean) {
        binding.swNow.isEnabled = isEnable
    }
}
