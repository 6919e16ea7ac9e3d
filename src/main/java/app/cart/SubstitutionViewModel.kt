/*
 * Keeps two pieces of cart screen state in LiveData: the entries picked for substitution and
 * whether the basket allows substitution. Screens write through the setters and observe the
 * read-only views. Both values live only in memory for the view model's lifetime.
 */
package app.cart

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cart.api.CartRxApi
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel

/**
 * The cart screen's substitution choices: the entries picked for substitution and whether
 * substitution is allowed for the basket.
 */
class SubstitutionViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val preferences: BaseSharedPreferences,
    private val cartApi: CartRxApi
) : DataViewModel(application, schedulerProvider) {

    private val selectedItems = MutableLiveData<List<String>?>()
    private val substitutionAllowed = MutableLiveData<Boolean>()

    fun getSelectedItems(): LiveData<List<String>?> = selectedItems

    fun getSubstitutionAllowed(): LiveData<Boolean> = substitutionAllowed

    fun setSelectedItems(items: List<String>?) {
        // setValue must run on the main thread. Null is a valid value, and observers receive it as
        // a cleared selection.
        selectedItems.value = items
    }

    fun setSubstitutionAllowed(allowed: Boolean) {
        substitutionAllowed.value = allowed
    }
}
