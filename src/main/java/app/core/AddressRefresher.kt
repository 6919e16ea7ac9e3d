/*
 * Reloads the address each time the app returns to the foreground, if address refresh is enabled
 * in preferences. refreshAddress starts a coroutine on the IO dispatcher that collects foreground
 * changes and passes the stored store ID and current language to AddressViewModel.getAddress.
 */
package app.core

import app.analytics4.AppForegroundObserver
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

object AddressRefresher {

    fun refreshAddress(
        baseSharedPreferences: BaseSharedPreferences,
        addressViewModel: AddressViewModel
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // collectLatest cancels unfinished handling of an earlier value when a newer one
            // arrives.
            AppForegroundObserver.observeForeground().collectLatest { isForeground ->
                if (isForeground) {
                    if (baseSharedPreferences.isAddressRefreshEnabled()) {
                        val storeId = baseSharedPreferences.tryToGetStoreID()
                        val lang = baseSharedPreferences.getCurrentLanguage()
                        addressViewModel.getAddress(storeId, lang)
                    }
                }
            }
        }
    }
}
