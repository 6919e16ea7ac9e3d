package app.di.fendetra

import com.jalladex.carrefouruae.feature.fendetra.activity.FendetraCardActivity
import di.AppComponent

/**
 * Adds FendetraCardActivity injection to everything AppComponent declares.
 */
interface FendetraCardComponent : AppComponent{
    fun inject(fendetraCardActivity: FendetraCardActivity)
}
