/*
 * Fetches personalization placements from the repository and publishes their category ids once, as
 * a one-shot event. loadCategories launches a job only when the network is connected and loaded is
 * false. A successful response publishes toCategoryIds and sets loaded, so later calls do nothing
 * until setLoaded(false) is called. A non-success response leaves loaded false, so the next call
 * tries again.
 */
package carousel2

import android.app.Application
import androidx.lifecycle.LiveData
import app.base.AppComponentHolder
import app.personalization.service.CategoriesRepository2
import com.cysanex.base.model.data.Response
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import personalization.PersonalizationRoot
import network.NetworkUtils

class PersonalizationCategoriesViewModel(application: Application, val repository: CategoriesRepository2) :
    ApplicationViewModel(application) {

    private val categoryIds = SingleLiveEvent2<List<String>>()
    private var loaded = false

    // Takes the category id of the first creative of every placement
    private fun PersonalizationRoot.toCategoryIds(): List<String> {
        val categoryIds = mutableListOf<String>()
        // Null placements add nothing, and so does a placement with no creatives or a null first
        // category id; e.g. three placements whose first creatives carry "a", none and a null id
        // give ["a"].
        this.placements?.forEach { placement ->
            if (placement.creative?.isNotEmpty() == true) {
                placement.creative[0].categoryId?.let {
                    categoryIds.add(it)
                }
            }
        }
        return categoryIds
    }

    fun loadCategories() {
        if (NetworkUtils.isNetworkConnected(AppComponentHolder.getApplication()) && !loaded) {
            launchJob {
                val response = repository.getCategories()
                if (response is Response.Success) {
                    categoryIds.setValue(response.data.toCategoryIds())
                    setLoaded(true)
                }
            }
        }
    }

    fun getCategoryIds(): LiveData<List<String>> {
        return categoryIds
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    companion object
}
