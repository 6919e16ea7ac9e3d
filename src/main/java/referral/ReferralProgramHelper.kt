package referral

import app.base.AppComponentHolder

/**
 * The referral program's state for the running app: set up once (with the "referral_program"
 * toggle on), cleared when the country changes.
 */
object ReferralProgramHelper {

    private var holder: AppComponentHolder? = null

    @JvmStatic
    fun isInitialized(): Boolean = holder != null

    @JvmStatic
    fun init(componentHolder: AppComponentHolder) {
        holder = componentHolder
    }

    @JvmStatic
    fun reset() {
        holder = null
    }
}
