/*
 * Builds a CategoriesViewModel by passing the application, the CMS API and shared preferences
 * straight to its constructor.
 */
package app.factory2

import android.app.Application
import network.api.CmsApi
import com.cysanex.base.utils.BaseSharedPreferences
import ui.CategoriesViewModel

class RepositoryFactory {
    fun createRepository(
        app: Application, service: CmsApi,
        baseSharedPrefs: BaseSharedPreferences
    ) = CategoriesViewModel(app, service, baseSharedPrefs)
}
