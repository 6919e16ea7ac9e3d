/*
 * Holds the shared preferences that the tabs view holder reads to choose the starting tab from the
 * delivery type.
 */
package tabs

import android.app.Application
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.BaseViewModel
import javax.inject.Inject

class TabsViewModel @Inject constructor(
    application: Application,
    val sharedPreferences: BaseSharedPreferences,
) : BaseViewModel(
    application
)
