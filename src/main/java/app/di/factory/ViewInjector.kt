/*
 * Declares one member-injection method for NowOrderSummaryHostFragmentV2.
 */
package app.di.factory

import javax.inject.Singleton

import app.injection.members.NowOrderSummaryHostFragmentV2

@Singleton
interface ViewInjector {

    fun inject(nowOrderSummaryHostFragment: NowOrderSummaryHostFragmentV2)


}
