package referral

import app.base.AppComponentHolder
import app.referral3.ReferralViewModel
import di.provider.ReferralModule
import flags.AppFlags

/**
 * The referral program's state for the running app: set up once (with the "referral_program"
 * toggle on), cleared when the country changes. It keeps its component in AppFlags, where the
 * referral screens take their view model from.
 */
object ReferralProgramHelper {

    @JvmStatic
    fun isInitialized(): Boolean = AppFlags.component() != null

    /**
     * Each view model the component hands out is a new one, on the referral service of the app's
     * RxJava Retrofit.
     */
    @JvmStatic
    fun init(componentHolder: AppComponentHolder) {
        val component = AppComponentHolder.getComponent()
        val module = ReferralModule()
        AppFlags.setComponent(object : AppFlags.ReferralComponent {
            override fun referralViewModel(): ReferralViewModel = module.provideReferralRepository(
                component.application(),
                component.dataSourceProvider(),
                module.provideBrideVikService(component.rxRetrofit()),
                componentHolder.getBaseSharedPreferences()
            )
        })
    }

    @JvmStatic
    fun reset() {
        AppFlags.reset()
    }
}
