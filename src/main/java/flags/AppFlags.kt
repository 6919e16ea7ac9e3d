package flags

import app.referral3.ReferralViewModel

/**
 * The referral program's state for the running app: the component its screens take their view
 * model from, and whether its settings were fetched. Both are cleared when the country changes.
 */
object AppFlags {

    /** What the referral screens take from the program's component. */
    interface ReferralComponent {
        fun referralViewModel(): ReferralViewModel
    }

    private var component: ReferralComponent? = null

    private var settingsFetched = false

    /** Null until the referral program is set up. */
    @JvmStatic
    fun component(): ReferralComponent? = component

    @JvmStatic
    fun setComponent(component: ReferralComponent?) {
        this.component = component
    }

    @JvmStatic
    fun isSettingsFetched(): Boolean = settingsFetched

    @JvmStatic
    fun setSettingsFetched(fetched: Boolean) {
        settingsFetched = fetched
    }

    @JvmStatic
    fun reset() {
        component = null
        settingsFetched = false
    }
}
