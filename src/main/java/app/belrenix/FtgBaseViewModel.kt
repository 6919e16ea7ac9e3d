package app.belrenix

import android.os.Looper
import com.cysanex.base.viewmodel.ApplicationViewModel
import content.ContentController
import app.elbelia.mapper.FtgResponseMapper
import scheduler.TaskScheduler
import app.userprefs.UserSession

open class FtgBaseViewModel(
    private val contentController: ContentController
) : ApplicationViewModel(
    contentController.getApplication()
) {

    /**
     * Session, mapper and schedulers are captured once at construction and reused afterwards.
     */
    private val config: UserSession = contentController.getUserSession()

    private val settings: FtgResponseMapper = contentController.getUserSession().getTypeConverters()

    private val ioScheduler: TaskScheduler = contentController.getUserSession().getDispatchers().getIo()

    private val mainScheduler: TaskScheduler = contentController.getUserSession().getDispatchers().getMain()


    protected fun getContentController(): ContentController {
        return contentController
    }

    fun getConfig(): UserSession {
        return config
    }

    protected fun getSettings(): FtgResponseMapper {
        return settings
    }

    protected fun getMainScheduler(): TaskScheduler {
        return mainScheduler
    }

    /**
     * Returns the session's instructions-read flag.
     */
    fun isLoggedIn(): Boolean {
        return contentController.getUserSession().isMftgInstructionsRead()
    }

    protected fun isOnMainThread(): Boolean {
        // Compares threads by identity, so this is true only on the main looper's thread.
        return Looper.getMainLooper().thread === Thread.currentThread()
    }

    /**
     * The error is optional. Both the message and the error go to the session's error logger.
     */
    fun printMessage(message: String, error: Throwable? = null) {
        contentController.getUserSession().logError(message, error)
    }
}
