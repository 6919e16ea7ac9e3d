/*
 * A Dagger-injected fragment shows a searchable list of countries and hands the tapped one to the
 * view model with navigation. Both adapters are created in onCreate before initiView attaches
 * them, and they share one tap callback. The full adapter is filled from the view model's
 * supported countries, and later from non-empty successful languageAndCountryEvent results. Search
 * text swaps the RecyclerView to a filter adapter built from a snapshot of the full list.
 * isSearching then tells updateUI which adapter's count decides between the list and the not-found
 * message.
 */
package com.teldatec.identity.ui.location.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.callback2.ItemListener
import app.ui.binding.bindTextInput
import app.ui.binding.hide
import app.ui.binding.show
import com.jalladex.persistence.data.switchcountry.Country
import com.cysanex.base.presentation.BaseDaggerFragment
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.identity.R
import com.teldatec.identity.databinding.FragmentSelectCountryBinding
import com.teldatec.identity.ui.location.adapter.CountryAdapter
import com.teldatec.identity.ui.location.di.component.CountrySelectorComponent
import com.teldatec.identity.ui.location.viewmodel.CountryLanguageSelectorViewModel
import javax.inject.Inject

class SelectCountryFragment : BaseDaggerFragment<FragmentSelectCountryBinding>() {
    @Inject
    lateinit var countryLanguageSelectorViewModel: CountryLanguageSelectorViewModel

    /**
     * True only while the search term is non-empty; updateUI uses it to choose which adapter's
     * item count to check.
     */
    private var isSearching: Boolean = false

    private lateinit var adapter: CountryAdapter
    private lateinit var filterAdapter: CountryAdapter

    private val compositeDisposable = CompositeDisposable()

    private val countrySelectCallback = object : ItemListener<Country> {
        // Called by either adapter after its data changes, so the empty-state view follows the
        // list currently shown.
        override fun onItemsUpdated() {
            updateUI()
        }

        override fun onItemTapped(item: Country, position: Int) {
            countryLanguageSelectorViewModel.selectCountry(item, navigate = true)
            hideKeyboard()
        }
    }

    private fun showError() {
        binding.rvCountries.hide()
        binding.tvErrorCountryNotFound.show()
    }

    private fun showList() {
        binding.rvCountries.show()
        binding.tvErrorCountryNotFound.hide()
    }

    private fun updateUI() {
        // For example, while searching a term with no matches, filterAdapter has 0 items, so
        // hasItems is false and the not-found text replaces the list.
        val hasItems = if (isSearching) filterAdapter.itemCount > 0 else adapter.itemCount > 0

        if (hasItems)
            showList()
        else
            showError()

    }

    override fun getLayout(): Int {
        return R.layout.fragment_select_country
    }

    /**
     * If component is null, nothing is injected, and the first use of the lateinit view model
     * throws UninitializedPropertyAccessException.
     */
    override fun initDagger() {
        component?.let {
            (it as CountrySelectorComponent).inject(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initiView() {
        binding.rvCountries.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCountries.adapter = adapter

        // Index 2 of the relative compound drawables is the end drawable; alpha 0 keeps the clear
        // icon invisible until text is entered.
        binding
            .etCountrySearch
            .getCompoundDrawablesRelative()[2]
            .alpha = 0

        countryLanguageSelectorViewModel
            .languageAndCountryEvent.observe(viewLifecycleOwner) { result ->
                if (result is UiResult.MessageSuccess && !(result.data as Collection<*>?).isNullOrEmpty()) {
                    adapter.addCountries((result.data as List<Country>?) ?: ArrayList(), true)
                }
            }

        binding
            .etCountrySearch
            .bindTextInput(lifecycleScope, minLength = 1) { searchTerm: String ->
                if (searchTerm.isEmpty()) {
                    // Clearing the search restores the full adapter and empties the filter adapter
                    // so stale matches are not kept.
                    isSearching = false
                    binding
                        .etCountrySearch
                        .getCompoundDrawablesRelative()[2]
                        .alpha = 0
                    binding.rvCountries.adapter = adapter
                    filterAdapter.clearData()
                    updateUI()
                } else {
                    isSearching = true
                    binding
                        .etCountrySearch
                        .getCompoundDrawablesRelative()[2]
                        .alpha = 255
                    binding.rvCountries.adapter = filterAdapter
                    // Filtering reads the full adapter's current countries, so results reflect the
                    // latest list the observer loaded.
                    filterAdapter.loadFilteredCountries(adapter.getAllCountries(), searchTerm)
                    updateUI()
                }
            }

        // Seeds the list right away; a later event from the observer above may replace these
        // countries.
        adapter.addCountries(countryLanguageSelectorViewModel.supportedCountries, true)
        binding.rvCountries.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change, including the start of a drag, dismisses the keyboard.
                hideKeyboard()
            }
        })
        // Tapping the end drawable of the search field clears the search text
        binding
            .etCountrySearch
            .setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // With no end drawable the width is 0, so the check below never clears the
                    // text.
                    val endWidth = binding.etCountrySearch.compoundDrawablesRelative[2]?.bounds?.width() ?: 0
                    val isRtl = binding.etCountrySearch.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    // For example, with a field 400 px wide and a 48 px icon, a left-to-right
                    // layout clears on x ≥ 352, and a right-to-left layout clears on x ≤ 48.
                    if (endWidth > 0 && (if (isRtl) event.x <= endWidth else event.x >= (binding.etCountrySearch.width - endWidth))) {
                        binding.etCountrySearch.setText("")
                    }
                }
                // Returning false lets the EditText still handle the touch, for focus and cursor
                // placement.
                false
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both adapters must exist here because initiView assigns them to the RecyclerView and
        // reads them when filtering.
        adapter = CountryAdapter(requireContext())
        filterAdapter = CountryAdapter(requireContext())
        adapter.setCallback(countrySelectCallback)
        filterAdapter.setCallback(countrySelectCallback)
    }

    override fun onDestroyView() {
        compositeDisposable.dispose()
        countryLanguageSelectorViewModel.languageAndCountryEvent.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }
}
