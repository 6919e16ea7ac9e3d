/*
 * View model for the FenraRia view holder, taking an injected shared-preferences instance and
 * adding no members beyond its constructor.
 */
package app.fenraria

import android.app.Application
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.BaseViewModel
import javax.inject.Inject

class FenraRiaViewModel @Inject constructor(
    application: Application,
    private val sharedPreferences: BaseSharedPreferences
) : BaseViewModel(application) {
}
