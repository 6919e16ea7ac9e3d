package content

import android.app.Application
import app.base.AppComponentHolder
import app.userprefs.UserSession
import com.cysanex.base.utils.BaseSharedPreferences
import elbelia.FtgCartRepository
import elbelia.FtgHomeRepository
import elbelia.FtgOrdersRepository
import elbelia.ProductRepository
import elbelia.StoreRepository
import javax.inject.Inject

/**
 * What the food-to-go view models work with: the application, the user's session and the
 * repositories of the FTG products, cart, stores, home and orders (the FTG component builds one).
 */
class ContentController @Inject constructor(
    private val application: Application,
    private val userSession: UserSession,
    private val repository: ProductRepository,
    val cartRepository: FtgCartRepository,
    val storesRepository: StoreRepository,
    private val ftgService: FtgHomeRepository,
    val orderRepository: FtgOrdersRepository
) {
    fun getApplication(): Application = application

    fun getUserSession(): UserSession = userSession

    fun getRepository(): ProductRepository = repository

    fun getFtgService(): FtgHomeRepository = ftgService

    /** The app's stored settings (language, currency...). */
    fun getAppSettings(): BaseSharedPreferences = AppComponentHolder.getInstance().getPreferences()

    fun getAppConfig(): BaseSharedPreferences = getAppSettings()
}
