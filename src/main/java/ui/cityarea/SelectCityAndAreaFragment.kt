/*
 * Shows a searchable list in a bottom sheet: first the cities of the loaded delivery areas, then
 * the areas of a tapped city. Tapping an area stores it in the preferences and closes the sheet,
 * and the change-city text brings the cities back.
 */
package ui.cityarea

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.AppComponentHolder
import app.cityarea.di.CityAreaModule
import app.cityarea.ui.CityAreaAdapter
import app.cityarea.ui.CityAreaListener
import app.databinding3.CitySelectionBinding
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.cityarea.AreaFeed

/**
 * Bottom sheet picking the delivery city, then one of its areas, from the store's delivery areas.
 * The chosen area's codes are stored as the delivery area and the sheet closes.
 */
class SelectCityAndAreaFragment : BaseBottomSheetFragment<CitySelectionBinding>(), CityAreaListener {

    companion object Factory {
        fun createFragment(): SelectCityAndAreaFragment {
            return SelectCityAndAreaFragment()
        }
    }

    lateinit var viewModel: CityAreaViewModel

    private val adapter = CityAreaAdapter(this)

    override val layout: Int
        get() = R.layout.fragment_select_city_and_area

    /**
     * Builds the view model by hand from the app component and a CityAreaModule bound to this
     * fragment, so it exists before initiView runs; both delivery-area APIs share one Retrofit.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = AppComponentHolder.getComponent()
        val module = CityAreaModule(this)
        viewModel = module.provideCityAreaViewModel(
            appComponent.application(),
            appComponent.dataSourceProvider(),
            module.provideDeliveryAreaApi(appComponent.rxRetrofit()),
            module.provideDeliverAreaApiQatar(appComponent.rxRetrofit())
        )
    }

    override fun initiView() {
        val list = binding.sectionHeader
        list.suggestionsList.layoutManager = LinearLayoutManager(context)
        list.suggestionsList.adapter = adapter
        // Every edit filters the adapter's current list, whether it shows cities or areas.
        list.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                adapter.filter.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // tv_change_city
        binding.valueText.setOnClickListener { showCities() }
        // Each delivery-area update returns to the city list, even while areas are shown.
        viewModel.deliveryAreaData.observe(viewLifecycleOwner) { showCities() }
        viewModel.getCityAreaList()
    }

    /** Cities of the cached delivery areas; the chosen-city row is hidden. */
    private fun showCities() {
        binding.container.visibility = View.GONE
        binding.labelText.setText(R.string.title_city)
        // Clearing the query fires the watcher, which filters with an empty query before the new
        // items arrive.
        binding.sectionHeader.searchInput.setText("")
        adapter.submitItems(viewModel.getCities(viewModel.deliveryAreaData.value?.data))
    }

    override fun onCitySelected(cityName: String) {
        binding.container.visibility = View.VISIBLE
        // The chosen city goes into its row, and the list swaps to that city's areas.
        binding.detailText.text = cityName
        binding.labelText.setText(R.string.title_area)
        binding.sectionHeader.searchInput.setText("")
        adapter.submitItems(viewModel.getAreas(cityName))
    }

    override fun onAreaSelected(area: AreaFeed) {
        val preferences = AppComponentHolder.getComponent().baseSharedPreferences()
        // Stores code, foodPos, nonFoodPos and zoneId as the delivery area with the last three
        // arguments null, then the code as the user area, before closing.
        preferences.saveDeliveryArea(area.code, area.foodPos, area.nonFoodPos, area.zoneId, null, null, null)
        preferences.setUserArea(area.code)
        dismiss()
    }
}
