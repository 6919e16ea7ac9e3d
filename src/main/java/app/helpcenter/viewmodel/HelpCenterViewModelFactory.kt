/*
 * Supplies ViewModelProvider with HelpCenterViewModel instances built from the application,
 * scheduler provider and help center API it was given.
 */
package app.helpcenter.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.remote.api.HelpCenterApi
import com.cysanex.base.utils.SchedulerProvider

class HelpCenterViewModelFactory(private val application: Application, private val schedulerProvider: SchedulerProvider, private val helpCenterService: HelpCenterApi) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself; any other requested
        // class reaches the exception below.
        if (modelClass.isAssignableFrom(HelpCenterViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HelpCenterViewModel(
                application,
                schedulerProvider,
                helpCenterService
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
