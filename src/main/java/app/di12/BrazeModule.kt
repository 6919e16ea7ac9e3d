/*
 * Hands out an AnalyticsTracker backed by BrazeEventTracker and an IdentityBrazeRepo backed by
 * IdentityBrazeRepoImp. Every call builds a new instance.
 */
package app.di12

import wf.BrazeEventTracker
import app.contentcards.AnalyticsTracker
import com.teldatec.identity.data.registration.IdentityBrazeRepo
import com.teldatec.identity.data.registration.IdentityBrazeRepoImp

class BrazeModule  {

    fun provideBrazeTracker(): AnalyticsTracker {
        return BrazeEventTracker()
    }

    fun provideIdentityBrazeRepo(): IdentityBrazeRepo {
        return IdentityBrazeRepoImp()
    }
}
