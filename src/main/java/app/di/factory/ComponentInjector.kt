/*
 * Declares four member-injection methods, each taking one fragment type, so an implementing
 * injector fills that fragment's injected members when called with the instance.
 */
package app.di.factory

import javax.inject.Singleton

import app.injection.members.DeliveredSummaryFragment
import app.injection.members.NowOrderDeliveryFailedFragment
import app.injection.members.NowOrderPwaSummaryFragment
import app.injection.members.NowOrderStatusFragment

@Singleton
interface ComponentInjector {
    fun injectHomeFeature(deliveredSummaryFragment: DeliveredSummaryFragment)
    fun injectCartFeature(nowOrderDeliveryFailedFragment: NowOrderDeliveryFailedFragment)
    fun injectCheckoutFeature(nowOrderStatusFragment: NowOrderStatusFragment)
    fun injectOrderFeature(nowOrderPwaSummaryFragment: NowOrderPwaSummaryFragment)
}
