/*
 * Bottom sheet offering two actions on a card. Tapping the subtitle view dismisses the sheet and
 * reports id 101 to the click callback, and tapping the title view does the same with id 102.
 */
package app.payment.option

import android.view.View
import app.payment.databinding.BookmarkActionBinding
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.teldatec.features.payment.R

internal class CardMoreOptionsBottomSheet(
    private val restrictSecondOption: Boolean,
    private val clickListner: (Int) -> Unit
) : BaseBottomSheetFragment<BookmarkActionBinding>() {

    override val layout: Int
        get() = R.layout.bottomsheet_card_more_option

    override fun getTheme(): Int = R.style.NoBackgroundDialogTheme

    override fun initiView() {
        binding.setBookmarked(restrictSecondOption)
        binding.subtitleView.setOnClickListener(::onOptionOneClick)
        binding.titleView.setOnClickListener(::onOptionTwoClick)
    }

    private fun onOptionOneClick(view: View) {
        dismiss()
        clickListner.invoke(OPTION_ONE_ID)
    }

    private fun onOptionTwoClick(view: View) {
        // While restrictSecondOption is true, this tap does nothing and the sheet stays open; the
        // same flag is given to the binding as its bookmarked state.
        if (!restrictSecondOption) {
            dismiss()
            clickListner.invoke(OPTION_TWO_ID)
        }
    }

    companion object {
        val OPTION_ONE_ID = 101
        private val OPTION_TWO_ID = 102
    }
}
