package di

import android.app.Application

import app.referral3.ReferralViewModel

/**
 * The dependencies property hands out a ReferralViewModel; inject takes the Application.
 */
interface AppComponent {

    val dependencies: ReferralViewModel

    fun inject(application: Application)

}
