/*
 * Loads filter facets for a category and streams them to subscribers as CategoryFilterSuccess
 * states. loadCategoryFilters reads the store id and language from the app-wide preferences and
 * runs the facet request through the inherited execute helper. The callback passes any non-empty
 * facet list to the filter factory, whose mapped results are pushed onto filtersSubject.
 */
package app.plp

import android.app.Application
import app.searchstate.CategoryFilterState
import com.jalladex.carrefouruae.api.model.product.CategoriesFilterResponse
import com.jalladex.carrefouruae.api.model.product.CategoriesFiltersResponseWrapper
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import product.filters.FilterModelFactory
import network.api2.CategoryApi
import app.base.AppComponentHolder
import io.reactivex.rxjava3.subjects.PublishSubject

class CategoryFilterViewModel(
	application: Application,
	private val schedulerProvider: DataSourceProvider,
	private val categoryServiceV4Api: CategoryApi,
	private val filterManager: FilterModelFactory,
	private val baseSharedPreferences: BaseSharedPreferences
) : ScopedDisposableViewModel(application, schedulerProvider) {

	 val isLoading = SingleLiveEvent2<Boolean>()
	 /**
	  * A PublishSubject delivers only items emitted after a subscriber attaches, so observers must
	  * subscribe before loadCategoryFilters delivers its result.
	  */
	 val filtersSubject: PublishSubject<CategoryFilterState> = PublishSubject.create()

	fun loadCategoryFilters(categoryId: String) {
		val prefs = AppComponentHolder.getInstance().getBaseSharedPreferences()
		val storeId: String = prefs.tryToGetStoreID()
		val langCode: String = prefs.getCurrentLanguage()
		execute(false, categoryServiceV4Api.getCategoryFacets(
			storeId,
			langCode,
			categoryId), ::onFacetsLoaded)
	}

	private fun onFacetsLoaded(dataWrapper: DataWrapper<CategoriesFiltersResponseWrapper>) {
		// A missing body, null facets or an empty list publish nothing, so subscribers receive no
		// state for that category.
		dataWrapper.data?.facets?.let {
			if (it.isEmpty().not()) {
				publishFilters(it)
			}
		}
	}

	private fun publishFilters(it: List<CategoriesFilterResponse>) {
		val disposable = filterManager.observeCategoryFilters(it, schedulerProvider)
			.subscribe { list ->
				if (list != null) {
					filtersSubject.onNext(CategoryFilterState.CategoryFilterSuccess(list))
				}
			}
		disposeOnClear(disposable)
	}
}
