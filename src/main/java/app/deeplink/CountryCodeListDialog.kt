/*
 * Builds its list once in initiView, from CountryConfigManager when guest countries exist, and
 * keeps the sorted full list in allCountries. Each search edit builds a new filtered list from
 * that full list, so deleting the query restores every country, and showCountries switches between
 * the RecyclerView and sortTitle depending on whether anything matched.
 */
package app.deeplink

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.country.CountryConfigManager
import app.country2.GuestCountry
import app.databinding3.SearchListBinding3
import com.jalladex.carrefouruae.R
import com.cysanex.base.presentation.BaseBottomSheetFragment

/**
 * Bottom sheet listing guest countries sorted by name and filtered by the search text. Picking one
 * calls countryCodeSelected and dismisses the sheet. A sheet the framework recreates has no
 * callback, so a pick there only dismisses it.
 */
class CountryCodeListDialog(
    val countryCodeSelected: (GuestCountry) -> Unit = {}
) : BaseBottomSheetFragment<SearchListBinding3>() {

    companion object CountryCodeListDialogFactory {
        fun create(countryCodeSelected: (GuestCountry) -> Unit): CountryCodeListDialog {
            return CountryCodeListDialog(countryCodeSelected)
        }
    }

    private var adapter: CountryCodeAdapter? = null
    // Sorted master list; showCountries(allCountries) hands this same object to the adapter, which
    // holds it until a filter result replaces it.
    private val allCountries = ArrayList<GuestCountry>()
    // String.compareTo is case-sensitive, so for example "bahamas" would sort after "Zambia".
    private val nameComparator = Comparator<GuestCountry> { country1, country2 ->
        country1.name.compareTo(country2.name)
    }

    override val layout: Int
        get() = R.layout.fragment_country_calling_code_list

    override fun getTheme(): Int {
        return com.cysanex.base.R.style.BottomSheetDialogTheme
    }

    override fun initiView() {
        binding.resultsList.layoutManager = LinearLayoutManager(context)
        // itemClickListener is declared further down but is initialized during construction, so it
        // is already set when initiView runs.
        adapter = CountryCodeAdapter(itemClickListener)
        binding.resultsList.adapter = adapter

        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->

        }

        // Setup search functionality
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                filterCountries(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Load countries from CountryConfigManager
        if (CountryConfigManager.hasGuestCountries(requireContext())) {
            CountryConfigManager.getGuestCountries(requireContext())?.let { countries ->
                setAllCountries(countries)
            }
        }
    }

    fun setAllCountries(countries: ArrayList<GuestCountry>) {
        this.allCountries.clear()
        // Sorts the caller's list in place before copying it, so the passed ArrayList is reordered
        // too.
        countries.sortWith(nameComparator)
        this.allCountries.addAll(countries)
        showCountries(allCountries)
    }

    private fun filterCountries(query: String) {
        val filteredCountries = ArrayList<GuestCountry>()
        for (country in allCountries) {
            // Case-insensitive substring match: query "an" keeps "Japan" and "Andorra", and an
            // empty query keeps every country.
            if (country.name.contains(query, ignoreCase = true)) {
                filteredCountries.add(country)
            }
        }
        showCountries(filteredCountries)
    }

    fun showCountries(countries: ArrayList<GuestCountry>) {
        // With no matches the adapter keeps its previous rows, but the list is hidden and
        // sortTitle shown instead.
        if (countries.isEmpty()) {
            binding.resultsList?.visibility = View.GONE
            binding.sortTitle.visibility = View.VISIBLE
        } else {
            binding.resultsList?.visibility = View.VISIBLE
            binding.sortTitle.visibility = View.GONE
            adapter?.setCountries(countries)
            adapter?.notifyDataSetChanged()
        }
    }

    // The callback runs first, then the sheet dismisses itself.
    private val itemClickListener: (GuestCountry) -> Unit = { country ->
        // Apply the callback
        countryCodeSelected(country)
        dismiss()
    }
}
