/*
 * Bottom sheet offering four sort orders in a radio group. The caller sets a StringCallback and
 * the current sort key through setSortSelection before the view is built, because initiView reads
 * both. initiView checks the radio button that matches the current key before attaching the change
 * listener, so that preset check does not count as a choice. A real choice logs an analytics event
 * chosen by sourceType, sends the option's key string to the callback and closes the sheet.
 */
package app.fendemex.sheets

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RadioGroup
import app.analytics.ScanGoEvents
import app.callbacks2.StringCallback
import app.databinding2.SortOptionsBaseBinding
import app.impression.getContextString
import com.jalladex.carrefour.instore.style.R.style
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R
import com.cysanex.base.presentation.BaseBottomSheetFragment
import analytics.AnalyticsTracker

/**
 * sourceType picks the analytics event: 1 for search, 2 for category, and any other value logs
 * nothing.
 */
class SortOptionsSheet(private val sourceType: Int) : BaseBottomSheetFragment<SortOptionsBaseBinding>() {
    override val layout: Int
        get() = R.layout.sort_basketlist

    override fun getTheme(): Int {
        return style.SCNGBottomSheetDialogTheme
    }

    /**
     * Stays null until setSortSelection is called; with no listener, a choice only dismisses the
     * sheet.
     */
    private var selectionListener: StringCallback? = null
    /**
     * Initial highlight when setSortSelection is never called.
     */
    private var selectedSortOption: String = DEFAULT_SORT_BY_PRICE_MIN_FIRST
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Each branch tracks the localized label of the option but sends the fixed key to the
     * callback. An id that matches no branch does nothing and leaves the sheet open.
     */
    private fun onRadioOptionChecked(context: Context, radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
            binding.sortByPriceMinFirst.id -> {
                trackSortOption(getContextString(context, R.string.price_low_to_high))
                applySortOption(DEFAULT_SORT_BY_PRICE_MIN_FIRST)
            }
            binding.sortByPriceMaxFirst.id -> {
                trackSortOption(getContextString(context, R.string.price_high_to_low))
                applySortOption(DEFAULT_SORT_BY_PRICE_MAX_FIRST)
            }
            binding.sortByNameAscending.id -> {
                trackSortOption(getContextString(context, R.string.name_ascending))
                applySortOption(DEFAULT_SORT_BY_NAME_ASC)
            }
            binding.sortByNameDescending.id -> {
                trackSortOption(getContextString(context, R.string.name_descending))
                applySortOption(DEFAULT_SORT_BY_NAME_DESC)
            }
        }
    }

    /**
     * The callback runs before dismiss, so the caller gets the key while the sheet is still
     * attached.
     */
    private fun applySortOption(option: String) {
        selectionListener?.onMessage(option)
        dismiss()
    }

    /**
     * Nothing is tracked once the sheet is detached (context is null), and nothing is tracked for
     * a sourceType other than 1 or 2.
     */
    private fun trackSortOption(option: String) {
        context?.let {
            when (sourceType) {
                1 -> {
                    AnalyticsTracker.getInstance(it as Activity)
                        .track(ScanGoEvents.sortEventForSearch(option))
                }
                2 -> {
                    AnalyticsTracker.getInstance(it as Activity)
                        .track(ScanGoEvents.sortEventForCategory(option))
                }
            }
        }
    }

    /**
     * Maps a key to its radio id. For example, "sortByNameAsc" checks view_sortByNameAscending,
     * and an unknown key checks nothing.
     */
    private fun highlightSelectedOption(selectedOption: String) {
        when (selectedOption) {
            DEFAULT_SORT_BY_PRICE_MIN_FIRST -> {
                binding.sortRadioGroup.check(R.id.view_sortByPriceMinFirst)
            }
            DEFAULT_SORT_BY_PRICE_MAX_FIRST -> {
                binding.sortRadioGroup.check(R.id.view_sortByPriceMaxFirst)
            }
            DEFAULT_SORT_BY_NAME_ASC -> {
                binding.sortRadioGroup.check(R.id.view_sortByNameAscending)
            }
            DEFAULT_SORT_BY_NAME_DESC -> {
                binding.sortRadioGroup.check(R.id.view_sortByNameDescending)
            }
        }
    }

    /**
     * Highlighting must come before bindRadioListener; otherwise the programmatic check would fire
     * onRadioOptionChecked, send the key back and dismiss the sheet at once.
     */
    override fun initiView() {
        highlightSelectedOption(selectedSortOption)
        context?.let {
            bindRadioListener(it)
            InStoreHelper.toTitleCase(getContextString(it, R.string.sort_by))
            // Opening the sheet logs the default_sort label under the same sourceType rule as a
            // real choice.
            trackSortOption(getContextString(it, R.string.default_sort))
        }
        binding.cancelIcon.setOnClickListener {
            onCloseClicked(it)
        }
    }

    fun bindRadioListener(context: Context) {
        binding.sortRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onRadioOptionChecked(context, group, checkedId)
        }
    }

    /**
     * Takes effect only if called before initiView runs; for example, passing
     * "sortByPriceMaxFirst" makes the sheet open with view_sortByPriceMaxFirst checked.
     */
    fun setSortSelection(sortOptionSelection: StringCallback, selectedSortOption: String) {
        this.selectionListener = sortOptionSelection
        this.selectedSortOption = selectedSortOption
    }

    /**
     * These keys are the only strings the callback receives and the only ones
     * highlightSelectedOption recognizes.
     */
    companion object {
        private const val DEFAULT_SORT_BY_PRICE_MIN_FIRST = "sortByPriceMinFirst"
        private const val DEFAULT_SORT_BY_PRICE_MAX_FIRST = "sortByPriceMaxFirst"
        private const val DEFAULT_SORT_BY_NAME_ASC = "sortByNameAsc"
        private const val DEFAULT_SORT_BY_NAME_DESC = "sortByNameDesc"
    }
}
