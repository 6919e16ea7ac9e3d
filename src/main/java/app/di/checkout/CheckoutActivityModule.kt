/*
 * Exposes one CheckoutActivity under three types: as LifecycleOwner, as Context and through its
 * support FragmentManager, so dependents share that single activity.
 */
package app.di.checkout

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity

class CheckoutActivityModule {

    fun provideLifecycleOwner(activity: CheckoutActivity): LifecycleOwner = activity

    fun provideContext(activity: CheckoutActivity): Context = activity

    fun provideFragmentManager(activity: CheckoutActivity): FragmentManager = activity.supportFragmentManager

}
