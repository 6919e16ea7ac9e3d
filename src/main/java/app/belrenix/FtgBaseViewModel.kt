/*
 * Base view model that takes its session, response mapper and dispatchers from a content
 * controller. It exposes the session as config and routes error logging through the session. In
 * the dispatcher pair, the first entry is used as the IO dispatcher and the second as the main
 * one.
 */
package app.belrenix

import android.os.Looper
import com.cysanex.base.viewmodel.ApplicationViewModel
import content.ContentController
import app.elbelia.mapper.FtgResponseMapper
import kotlinx.coroutines.CoroutineDispatcher
import app.userprefs.UserSession

open class FtgBaseViewModel(
    val contentController: ContentController
) : ApplicationViewModel(
    contentController.getApplication()
) {

    val config: UserSession = contentController.getUserSession()

    val settings: FtgResponseMapper = contentController.getUserSession().getTypeConverters()

    /**
     * Kept private, so subclasses can only reach the main dispatcher.
     */
    private val ioScheduler: CoroutineDispatcher = contentController.getUserSession().getDispatchers().first

    protected val mainScheduler: CoroutineDispatcher = contentController.getUserSession().getDispatchers().second


    /**
     * Derived from the session's instructions-read flag.
     */
    fun isLoggedIn(): Boolean {
        return contentController.getUserSession().isMftgInstructionsRead()
    }

    protected fun isOnMainThread(): Boolean {
        return Looper.getMainLooper().thread === Thread.currentThread()
    }

    fun printMessage(message: String, error: Throwable? = null) {
        contentController.getUserSession().logError(message, error)
    }
}
