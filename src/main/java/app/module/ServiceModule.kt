/*
 * Builds a BarcodeSearchViewModel by handing the given Application and DataSourceProvider straight
 * to its constructor, keeping no state.
 */
package app.module

import android.app.Application
import barcodesearch.BarcodeSearchViewModel
import com.cysanex.base.utils.DataSourceProvider

class ServiceModule {
    fun createBarcodeSearchViewModel(
        application: Application,
        schedulerProvider: DataSourceProvider
    ): BarcodeSearchViewModel {
        return BarcodeSearchViewModel(application, schedulerProvider)
    }
}
